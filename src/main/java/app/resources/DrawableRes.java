/*
 * Holds named int identifiers for drawable entries as public static final fields, with no methods.
 * Some fields get their value in the declaration; the rest are blank finals that the static block
 * at the end fills in. Once the class is initialized, every field holds exactly one value. Callers
 * only read these values, and nothing here changes them afterwards. Within each run the numbers
 * rise by one in declaration order, and the static-block values fill the slots skipped above, so
 * both halves must be kept in step when an entry is added or moved.
 */
package app.resources;

/**
 * Declared final so the table cannot be subclassed; all members are static, so no instance is
 * needed to read a value.
 */
public final class DrawableRes {
    /**
     * Blank final: its value, 2131230756, comes from the static block, and the compiler rejects
     * the class unless that block assigns it exactly once.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized with a constant expression, so this is a compile-time constant. javac copies it
     * into every class that reads it, and it may appear as a switch case label, so changing the
     * number means recompiling those readers.
     */
    public static final int abc_action_bar_item_background_material = 2131230757;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 frames take 2131230761 and 2131230762, right after
     * abc_btn_check_material_anim gets 2131230760 in the static block, so declared and
     * block-assigned values form one unbroken sequence.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230761;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230762;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230768;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230769;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230770;
    /**
     * These three blank finals take 2131230771 through 2131230773 in the static block, so the next
     * initialized field, abc_control_background_material, continues at 2131230774.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230774;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230778;
    public static final int abc_ic_clear_material = 2131230779;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230781;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230784;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230788;
    /**
     * The six star entries run from 2131230789 to 2131230794 with no gaps: full stars first at 16,
     * 36 and 48, then half stars in the same size order.
     */
    public static final int abc_ic_star_black_16dp = 2131230789;
    public static final int abc_ic_star_black_36dp = 2131230790;
    public static final int abc_ic_star_black_48dp = 2131230791;
    public static final int abc_ic_star_half_black_16dp = 2131230792;
    public static final int abc_ic_star_half_black_36dp = 2131230793;
    public static final int abc_ic_star_half_black_48dp = 2131230794;
    public static final int abc_ic_voice_search_api_material = 2131230795;
    public static final int abc_item_background_holo_dark = 2131230796;
    public static final int abc_item_background_holo_light = 2131230797;
    public static final int abc_list_divider_material = 2131230798;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230800;
    public static final int abc_list_longpressed_holo = 2131230801;
    public static final int abc_list_pressed_holo_dark = 2131230802;
    public static final int abc_list_pressed_holo_light = 2131230803;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static final int abc_list_selector_background_transition_holo_light = 2131230805;
    public static final int abc_list_selector_disabled_holo_dark = 2131230806;
    public static final int abc_list_selector_disabled_holo_light = 2131230807;
    public static final int abc_list_selector_holo_dark = 2131230808;
    public static final int abc_list_selector_holo_light = 2131230809;
    /**
     * Both _mult entries and the three rating-bar entries below are blank finals numbered
     * 2131230810 through 2131230814, which closes the gap between abc_list_selector_holo_light
     * (2131230809) and abc_scrubber_control_off_mtrl_alpha (2131230815).
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
    /**
     * The seekbar, spinner, switch and tab-indicator blank finals from here take 2131230820
     * through 2131230827 in the static block, just after abc_scrubber_track_mtrl_alpha at
     * 2131230819.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230828;
    /**
     * The cursor, select-handle and text-field blank finals from here take 2131230829 through
     * 2131230840, the whole stretch between the two initialized fields around them.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * At 2131230841 this is the last of the unbroken run that starts at 2131230756 with
     * abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_vector_test = 2131230841;
    /**
     * Numbering jumps here from 2131230841 to 2131230908, so no field in this class uses the
     * values in between; the eight button fields that follow are all initialized in place.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230908;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230909;
    public static final int btn_checkbox_unchecked_mtrl = 2131230910;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230911;
    public static final int btn_radio_off_mtrl = 2131230912;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230913;
    public static final int btn_radio_on_mtrl = 2131230914;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230915;
    /**
     * Another jump, from 2131230915 to 2131231097; the notification entries then run unbroken to
     * 2131231108.
     */
    public static final int notification_action_background = 2131231097;
    public static final int notification_bg = 2131231098;
    public static final int notification_bg_low = 2131231099;
    public static final int notification_bg_low_normal = 2131231100;
    public static final int notification_bg_low_pressed = 2131231101;
    public static final int notification_bg_normal = 2131231102;
    public static final int notification_bg_normal_pressed = 2131231103;
    public static final int notification_icon_background = 2131231104;
    public static final int notification_template_icon_bg = 2131231105;
    public static final int notification_template_icon_low_bg = 2131231106;
    public static final int notification_tile_bg = 2131231107;
    public static final int notify_panel_notification_icon_bg = 2131231108;
    /**
     * The two tooltip frames resume at 2131231116 after a gap that follows 2131231108.
     */
    public static final int tooltip_frame_dark = 2131231116;
    public static final int tooltip_frame_light = 2131231117;

    /**
     * Runs once, when the class is first initialized. These fields are not compile-time constants,
     * so a read of one from another class triggers this block first, while reads of the
     * initialized fields are inlined and do not. Assignments follow declaration order and rising
     * value, which makes a skipped or doubled number easy to spot.
     */
    static
    {
        abc_ab_share_pack_mtrl_alpha = 2131230756;
        abc_btn_borderless_material = 2131230758;
        abc_btn_check_material = 2131230759;
        abc_btn_check_material_anim = 2131230760;
        abc_btn_colored_material = 2131230763;
        abc_btn_default_mtrl_shape = 2131230764;
        abc_btn_radio_material = 2131230765;
        abc_btn_radio_material_anim = 2131230766;
        abc_cab_background_internal_bg = 2131230771;
        abc_cab_background_top_material = 2131230772;
        abc_cab_background_top_mtrl_alpha = 2131230773;
        abc_dialog_material_background = 2131230775;
        abc_edit_text_material = 2131230776;
        abc_ic_ab_back_material = 2131230777;
        abc_ic_commit_search_api_mtrl_alpha = 2131230780;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230782;
        abc_ic_menu_cut_mtrl_alpha = 2131230783;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230785;
        abc_ic_menu_selectall_mtrl_alpha = 2131230786;
        abc_ic_menu_share_mtrl_alpha = 2131230787;
        abc_list_divider_mtrl_alpha = 2131230799;
        abc_menu_hardkey_panel_mtrl_mult = 2131230810;
        abc_popup_background_mtrl_mult = 2131230811;
        abc_ratingbar_indicator_material = 2131230812;
        abc_ratingbar_material = 2131230813;
        abc_ratingbar_small_material = 2131230814;
        abc_seekbar_thumb_material = 2131230820;
        abc_seekbar_tick_mark_material = 2131230821;
        abc_seekbar_track_material = 2131230822;
        abc_spinner_mtrl_am_alpha = 2131230823;
        abc_spinner_textfield_background_material = 2131230824;
        abc_switch_thumb_material = 2131230825;
        abc_switch_track_mtrl_alpha = 2131230826;
        abc_tab_indicator_material = 2131230827;
        abc_text_cursor_material = 2131230829;
        abc_text_select_handle_left_mtrl_dark = 2131230830;
        abc_text_select_handle_left_mtrl_light = 2131230831;
        abc_text_select_handle_middle_mtrl_dark = 2131230832;
        abc_text_select_handle_middle_mtrl_light = 2131230833;
        abc_text_select_handle_right_mtrl_dark = 2131230834;
        abc_text_select_handle_right_mtrl_light = 2131230835;
        abc_textfield_activated_mtrl_alpha = 2131230836;
        abc_textfield_default_mtrl_alpha = 2131230837;
        abc_textfield_search_activated_mtrl_alpha = 2131230838;
        abc_textfield_search_default_mtrl_alpha = 2131230839;
        // The last assignment, 2131230840, is one below the 2131230841 given to abc_vector_test in
        // its declaration, which ends the combined run.
        abc_textfield_search_material = 2131230840;
    }
}
