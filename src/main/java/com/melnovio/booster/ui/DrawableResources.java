/*
 * Maps each drawable name to a fixed int identifier through public static final fields, so other
 * code can pass a name instead of a raw number. Most fields get their value in the declaration and
 * are compile-time constants, which Java copies into each caller's bytecode. The rest are blank
 * finals set in the static initializer, so reading one initializes this class and fetches the
 * value at run time. Within each list the names run alphabetically and the values rise with them,
 * and merging the two lists by name gives one ascending sequence.
 */
package com.melnovio.booster.ui;

/**
 * Nothing here computes a value; each field is read directly, e.g. DrawableResources.bg_btn yields
 * 2131230880. Because the constant fields are inlined at compile time, changing one of their
 * numbers here does not reach classes compiled earlier until those are recompiled, whereas a
 * changed assignment in the static block is seen by every caller once this class is loaded again.
 */
public final class DrawableResources
{
    /**
     * The 122 fields from here through bg_ad hold consecutive values 2131230756 to 2131230877, one
     * more per name, so a value can be checked against its neighbours:
     * abc_ab_share_pack_mtrl_alpha is 2131230756 and the next name,
     * abc_action_bar_item_background_material, is 2131230757.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230756;
    public static final int abc_action_bar_item_background_material = 2131230757;
    public static final int abc_btn_borderless_material = 2131230758;
    public static final int abc_btn_check_material = 2131230759;
    public static final int abc_btn_check_material_anim = 2131230760;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230761;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230762;
    public static final int abc_btn_colored_material = 2131230763;
    public static final int abc_btn_default_mtrl_shape = 2131230764;
    public static final int abc_btn_radio_material = 2131230765;
    public static final int abc_btn_radio_material_anim = 2131230766;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230768;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230769;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230770;
    public static final int abc_cab_background_internal_bg = 2131230771;
    public static final int abc_cab_background_top_material = 2131230772;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230773;
    public static final int abc_control_background_material = 2131230774;
    public static final int abc_dialog_material_background = 2131230775;
    public static final int abc_edit_text_material = 2131230776;
    public static final int abc_ic_ab_back_material = 2131230777;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230778;
    public static final int abc_ic_clear_material = 2131230779;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230780;
    public static final int abc_ic_go_search_api_material = 2131230781;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230782;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230783;
    public static final int abc_ic_menu_overflow_material = 2131230784;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230785;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230786;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230787;
    public static final int abc_ic_search_api_material = 2131230788;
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
    public static final int abc_list_divider_mtrl_alpha = 2131230799;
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
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static final int abc_popup_background_mtrl_mult = 2131230811;
    public static final int abc_ratingbar_indicator_material = 2131230812;
    public static final int abc_ratingbar_material = 2131230813;
    public static final int abc_ratingbar_small_material = 2131230814;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static final int abc_seekbar_thumb_material = 2131230820;
    public static final int abc_seekbar_tick_mark_material = 2131230821;
    public static final int abc_seekbar_track_material = 2131230822;
    public static final int abc_spinner_mtrl_am_alpha = 2131230823;
    public static final int abc_spinner_textfield_background_material = 2131230824;
    public static final int abc_switch_thumb_material = 2131230825;
    public static final int abc_switch_track_mtrl_alpha = 2131230826;
    public static final int abc_tab_indicator_material = 2131230827;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230828;
    public static final int abc_text_cursor_material = 2131230829;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230830;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230833;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230834;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230835;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;
    public static final int abc_vector_test = 2131230841;
    public static final int applovin_ic_check_mark = 2131230842;
    public static final int applovin_ic_disclosure_arrow = 2131230843;
    public static final int applovin_ic_mediation_adcolony = 2131230844;
    public static final int applovin_ic_mediation_admob = 2131230845;
    public static final int applovin_ic_mediation_amazon = 2131230846;
    public static final int applovin_ic_mediation_applovin = 2131230847;
    public static final int applovin_ic_mediation_chartboost = 2131230848;
    public static final int applovin_ic_mediation_facebook = 2131230849;
    public static final int applovin_ic_mediation_fyber = 2131230850;
    public static final int applovin_ic_mediation_google_ad_manager = 2131230851;
    public static final int applovin_ic_mediation_hyprmx = 2131230852;
    public static final int applovin_ic_mediation_inmobi = 2131230853;
    public static final int applovin_ic_mediation_ironsource = 2131230854;
    public static final int applovin_ic_mediation_line = 2131230855;
    public static final int applovin_ic_mediation_maio = 2131230856;
    public static final int applovin_ic_mediation_mintegral = 2131230857;
    public static final int applovin_ic_mediation_mopub = 2131230858;
    public static final int applovin_ic_mediation_mytarget = 2131230859;
    public static final int applovin_ic_mediation_nend = 2131230860;
    public static final int applovin_ic_mediation_ogury_presage = 2131230861;
    public static final int applovin_ic_mediation_pangle = 2131230862;
    public static final int applovin_ic_mediation_placeholder = 2131230863;
    public static final int applovin_ic_mediation_smaato = 2131230864;
    public static final int applovin_ic_mediation_snap = 2131230865;
    public static final int applovin_ic_mediation_tapjoy = 2131230866;
    public static final int applovin_ic_mediation_tiktok = 2131230867;
    public static final int applovin_ic_mediation_unity = 2131230868;
    public static final int applovin_ic_mediation_verizon = 2131230869;
    public static final int applovin_ic_mediation_vungle = 2131230870;
    public static final int applovin_ic_mediation_yandex = 2131230871;
    public static final int applovin_ic_share = 2131230872;
    public static final int applovin_ic_white_small = 2131230873;
    public static final int applovin_ic_x_mark = 2131230874;
    public static final int avd_hide_password = 2131230875;
    public static final int avd_show_password = 2131230876;
    /**
     * bg_ad is 2131230877 and the next field here, bg_btn, is 2131230880; the two values between,
     * 2131230878 and 2131230879, belong to bg_battery and bg_boost, which the static block
     * assigns, so the merged sequence has no break.
     */
    public static final int bg_ad = 2131230877;
    /**
     * bg_btn and its seven bg_btn_ variants take 2131230880 to 2131230887; since all eight are
     * constants, a switch statement can use them as case labels, which would not compile with
     * bg_battery or bg_boost.
     */
    public static final int bg_btn = 2131230880;
    public static final int bg_btn_battery = 2131230881;
    public static final int bg_btn_boost = 2131230882;
    public static final int bg_btn_clean = 2131230883;
    public static final int bg_btn_cool = 2131230884;
    public static final int bg_btn_none = 2131230885;
    public static final int bg_btn_notification = 2131230886;
    public static final int bg_btn_optimize = 2131230887;
    /**
     * bg_circle_overlay (2131230888) and bg_corners (2131230891) leave 2131230889 and 2131230890
     * for bg_clean and bg_cool from the static block; the same happens just below, where
     * 2131230893, one less than bg_green_medium, is bg_green, and 2131230901, one less than
     * bg_prompt, is bg_optimize.
     */
    public static final int bg_circle_overlay = 2131230888;
    public static final int bg_corners = 2131230891;
    public static final int bg_dialog = 2131230892;
    public static final int bg_green_medium = 2131230894;
    public static final int bg_hit = 2131230895;
    public static final int bg_notif_boost = 2131230896;
    public static final int bg_notif_clean = 2131230897;
    public static final int bg_notif_cool = 2131230898;
    public static final int bg_notif_notification = 2131230899;
    public static final int bg_notif_optimize = 2131230900;
    public static final int bg_prompt = 2131230902;
    public static final int bg_red_circle = 2131230903;
    public static final int bg_splash = 2131230904;
    public static final int bg_sub = 2131230905;
    public static final int bg_text_overlay = 2131230906;
    public static final int bg_tv_ad = 2131230907;
    /**
     * Each resting state here sits next to its transition animation, e.g.
     * btn_checkbox_checked_mtrl at 2131230908 and btn_checkbox_checked_to_unchecked_mtrl_animation
     * at 2131230909, because the values follow name order.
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
     * From here to design_snackbar_background the run is gapless, 2131230916 through 2131230963:
     * 48 names take 48 consecutive values.
     */
    public static final int com_facebook_auth_dialog_background = 2131230916;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230917;
    public static final int com_facebook_auth_dialog_header_background = 2131230918;
    public static final int com_facebook_button_background = 2131230919;
    public static final int com_facebook_button_icon = 2131230920;
    public static final int com_facebook_button_like_background = 2131230921;
    public static final int com_facebook_button_like_icon_selected = 2131230922;
    public static final int com_facebook_button_send_background = 2131230923;
    public static final int com_facebook_button_send_icon_blue = 2131230924;
    public static final int com_facebook_button_send_icon_white = 2131230925;
    public static final int com_facebook_close = 2131230926;
    public static final int com_facebook_favicon_blue = 2131230927;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230928;
    public static final int com_facebook_profile_picture_blank_square = 2131230929;
    public static final int com_facebook_send_button_icon = 2131230930;
    public static final int com_facebook_tooltip_black_background = 2131230931;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230932;
    public static final int com_facebook_tooltip_black_topnub = 2131230933;
    public static final int com_facebook_tooltip_black_xout = 2131230934;
    public static final int com_facebook_tooltip_blue_background = 2131230935;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230936;
    public static final int com_facebook_tooltip_blue_topnub = 2131230937;
    public static final int com_facebook_tooltip_blue_xout = 2131230938;
    public static final int common_full_open_on_phone = 2131230939;
    public static final int common_google_signin_btn_icon_dark = 2131230940;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230941;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230942;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230943;
    public static final int common_google_signin_btn_icon_disabled = 2131230944;
    public static final int common_google_signin_btn_icon_light = 2131230945;
    public static final int common_google_signin_btn_icon_light_focused = 2131230946;
    public static final int common_google_signin_btn_icon_light_normal = 2131230947;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230948;
    public static final int common_google_signin_btn_text_dark = 2131230949;
    public static final int common_google_signin_btn_text_dark_focused = 2131230950;
    public static final int common_google_signin_btn_text_dark_normal = 2131230951;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230952;
    public static final int common_google_signin_btn_text_disabled = 2131230953;
    public static final int common_google_signin_btn_text_light = 2131230954;
    public static final int common_google_signin_btn_text_light_focused = 2131230955;
    public static final int common_google_signin_btn_text_light_normal = 2131230956;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230957;
    public static final int design_bottom_navigation_item_background = 2131230958;
    public static final int design_fab_background = 2131230959;
    public static final int design_ic_visibility = 2131230960;
    public static final int design_ic_visibility_off = 2131230961;
    public static final int design_password_eye = 2131230962;
    public static final int design_snackbar_background = 2131230963;
    public static final int dot_background = 2131230964;
    public static final int googleg_disabled_color_18 = 2131230965;
    public static final int googleg_standard_color_18 = 2131230966;
    /**
     * The ia_ names fill 2131230967 through 2131230984, eighteen values in a row; the next
     * constant, ic_apps at 2131230990, skips the five values 2131230985 to 2131230989 that the
     * static block gives to ic_advantage_ad through ic_apk.
     */
    public static final int ia_close = 2131230967;
    public static final int ia_collapse = 2131230968;
    public static final int ia_expand = 2131230969;
    public static final int ia_ib_background = 2131230970;
    public static final int ia_ib_close = 2131230971;
    public static final int ia_ib_left_arrow = 2131230972;
    public static final int ia_ib_refresh = 2131230973;
    public static final int ia_ib_right_arrow = 2131230974;
    public static final int ia_ib_unleft_arrow = 2131230975;
    public static final int ia_ib_unright_arrow = 2131230976;
    public static final int ia_mute = 2131230977;
    public static final int ia_play = 2131230978;
    public static final int ia_progress_bar_drawable = 2131230979;
    public static final int ia_round_overlay_bg = 2131230980;
    public static final int ia_round_overlay_bg_with_close = 2131230981;
    public static final int ia_sel_expand_collapse = 2131230982;
    public static final int ia_sel_mute = 2131230983;
    public static final int ia_unmute = 2131230984;
    public static final int ic_apps = 2131230990;
    /**
     * ic_baseline_arrow_back_black_24 is 2131230991 and ic_baseline_close_24 is 2131230993;
     * 2131230992 is ic_baseline_arrow_back_white_24, set in the static block, so the black arrow
     * is inlined into callers while the white one is read from this class at run time.
     */
    public static final int ic_baseline_arrow_back_black_24 = 2131230991;
    public static final int ic_baseline_close_24 = 2131230993;
    public static final int ic_baseline_home_24 = 2131230994;
    public static final int ic_baseline_mood_bad_24 = 2131230995;
    public static final int ic_baseline_more_24 = 2131230996;
    public static final int ic_baseline_settings_24 = 2131230997;
    public static final int ic_battery_charge = 2131230998;
    public static final int ic_battery_status = 2131230999;
    /**
     * ic_broom_black_24dp at 2131231001 follows ic_battery_status at 2131230999; the skipped
     * 2131231000 is ic_broom from the static block.
     */
    public static final int ic_broom_black_24dp = 2131231001;
    public static final int ic_check = 2131231002;
    public static final int ic_daw = 2131231003;
    public static final int ic_freeze = 2131231004;
    /**
     * ic_launcher_foreground is 2131231006 while ic_freeze is 2131231004; no field in this class
     * holds 2131231005.
     */
    public static final int ic_launcher_foreground = 2131231006;
    public static final int ic_list = 2131231007;
    /**
     * This value, 2131231009, follows ic_list at 2131231007; the skipped 2131231008 is ic_logs
     * from the static block.
     */
    public static final int ic_mopub_close_button = 2131231009;
    public static final int ic_mopub_skip_button = 2131231010;
    public static final int ic_mtrl_checked_circle = 2131231011;
    public static final int ic_mtrl_chip_checked_black = 2131231012;
    public static final int ic_mtrl_chip_checked_circle = 2131231013;
    public static final int ic_mtrl_chip_close_circle = 2131231014;
    public static final int ic_notification = 2131231015;
    /**
     * ic_notification (2131231015) and ic_optimization (2131231026) bracket the ten values
     * 2131231016 to 2131231025 held by the ic_notification_about_ and ic_notification_ fields of
     * the static block; because the block assigns them in ascending order, any of them can be
     * found by counting from 2131231016.
     */
    public static final int ic_optimization = 2131231026;
    public static final int ic_outline_about_24 = 2131231027;
    public static final int ic_outline_clear_notification_24 = 2131231028;
    public static final int ic_outline_crown = 2131231029;
    public static final int ic_outline_game_24 = 2131231030;
    public static final int ic_outline_gamepad_24 = 2131231031;
    public static final int ic_outline_message_24 = 2131231032;
    public static final int ic_outline_settings_24 = 2131231033;
    /**
     * ic_speed at 2131231041 follows ic_outline_settings_24 at 2131231033; the seven values
     * 2131231034 to 2131231040 go to ic_permission, ic_permission_notification_manager and the
     * five ic_prompt_ fields.
     */
    public static final int ic_speed = 2131231041;
    public static final int ic_union = 2131231042;
    /**
     * From material_ic_calendar_black_24dp at 2131231043 to the last constant,
     * worm_dot_stroke_background at 2131231120, the run has no gaps: 78 names take 78 consecutive
     * values, and ic_union at 2131231042 leads straight into it.
     */
    public static final int material_ic_calendar_black_24dp = 2131231043;
    public static final int material_ic_clear_black_24dp = 2131231044;
    public static final int material_ic_edit_black_24dp = 2131231045;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231046;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231047;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231048;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231049;
    /**
     * The media2_ names take 22 consecutive values, 2131231050 to 2131231071, followed at once by
     * the five media_session_ names at 2131231072 to 2131231076.
     */
    public static final int media2_widget_custom_progress = 2131231050;
    public static final int media2_widget_custom_progress_thumb = 2131231051;
    public static final int media2_widget_ic_audiotrack = 2131231052;
    public static final int media2_widget_ic_check = 2131231053;
    public static final int media2_widget_ic_chevron_left = 2131231054;
    public static final int media2_widget_ic_chevron_right = 2131231055;
    public static final int media2_widget_ic_default_album_image = 2131231056;
    public static final int media2_widget_ic_forward_30 = 2131231057;
    public static final int media2_widget_ic_fullscreen = 2131231058;
    public static final int media2_widget_ic_fullscreen_exit = 2131231059;
    public static final int media2_widget_ic_launch = 2131231060;
    public static final int media2_widget_ic_pause_circle_filled = 2131231061;
    public static final int media2_widget_ic_play_circle_filled = 2131231062;
    public static final int media2_widget_ic_replay_circle_filled = 2131231063;
    public static final int media2_widget_ic_rewind_10 = 2131231064;
    public static final int media2_widget_ic_settings = 2131231065;
    public static final int media2_widget_ic_skip_next = 2131231066;
    public static final int media2_widget_ic_skip_previous = 2131231067;
    public static final int media2_widget_ic_speed = 2131231068;
    public static final int media2_widget_ic_subtitle_off = 2131231069;
    public static final int media2_widget_ic_subtitle_on = 2131231070;
    public static final int media2_widget_title_bar_gradient = 2131231071;
    public static final int media_session_service_notification_ic_music_note = 2131231072;
    public static final int media_session_service_notification_ic_pause = 2131231073;
    public static final int media_session_service_notification_ic_play = 2131231074;
    public static final int media_session_service_notification_ic_skip_to_next = 2131231075;
    public static final int media_session_service_notification_ic_skip_to_previous = 2131231076;
    public static final int messenger_bubble_large_blue = 2131231077;
    public static final int messenger_bubble_large_white = 2131231078;
    public static final int messenger_bubble_small_blue = 2131231079;
    public static final int messenger_bubble_small_white = 2131231080;
    public static final int messenger_button_blue_bg_round = 2131231081;
    public static final int messenger_button_blue_bg_selector = 2131231082;
    public static final int messenger_button_send_round_shadow = 2131231083;
    public static final int messenger_button_white_bg_round = 2131231084;
    public static final int messenger_button_white_bg_selector = 2131231085;
    public static final int mtrl_dialog_background = 2131231086;
    public static final int mtrl_dropdown_arrow = 2131231087;
    public static final int mtrl_ic_arrow_drop_down = 2131231088;
    public static final int mtrl_ic_arrow_drop_up = 2131231089;
    public static final int mtrl_ic_cancel = 2131231090;
    public static final int mtrl_ic_error = 2131231091;
    public static final int mtrl_popupmenu_background = 2131231092;
    public static final int mtrl_popupmenu_background_dark = 2131231093;
    public static final int mtrl_tabs_default_indicator = 2131231094;
    /**
     * mute_to_unmute (2131231095) and unmute_to_mute (2131231118) are far apart because values
     * follow name order, not meaning; code that switches between them has to name both fields
     * rather than add an offset to one.
     */
    public static final int mute_to_unmute = 2131231095;
    public static final int navigation_empty_icon = 2131231096;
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
    public static final int ripple_btn_operations = 2131231109;
    public static final int rounded_button = 2131231110;
    public static final int rounded_text_view_border = 2131231111;
    /**
     * splash is 2131231112 while bg_splash is 2131230904; the names share a word but hold
     * different identifiers, so using one in place of the other changes the value a caller passes.
     */
    public static final int splash = 2131231112;
    public static final int spring_dot_background = 2131231113;
    public static final int spring_dot_stroke_background = 2131231114;
    public static final int test_custom_background = 2131231115;
    public static final int tooltip_frame_dark = 2131231116;
    public static final int tooltip_frame_light = 2131231117;
    public static final int unmute_to_mute = 2131231118;
    public static final int worm_dot_background = 2131231119;
    public static final int worm_dot_stroke_background = 2131231120;
    
    /**
     * Each field declared without a value must be assigned exactly once in the static initializer,
     * or the class does not compile, so a field added here also needs a line in the block. None
     * can serve as a case label or annotation value, and each access compiles to a field read that
     * first initializes this class.
     */
    public static final int bg_battery;
    public static final int bg_boost;
    public static final int bg_clean;
    public static final int bg_cool;
    public static final int bg_green;
    public static final int bg_optimize;
    public static final int ic_advantage_ad;
    public static final int ic_advantage_notifications;
    public static final int ic_advantage_work_background;
    public static final int ic_advertisement;
    public static final int ic_apk;
    public static final int ic_baseline_arrow_back_white_24;
    public static final int ic_broom;
    public static final int ic_logs;
    public static final int ic_notification_about_battery;
    public static final int ic_notification_about_boost;
    public static final int ic_notification_about_junk;
    public static final int ic_notification_about_overheat;
    public static final int ic_notification_about_trash;
    public static final int ic_notification_battery;
    public static final int ic_notification_boost;
    public static final int ic_notification_junk;
    public static final int ic_notification_overheat;
    public static final int ic_notification_trash;
    public static final int ic_permission;
    public static final int ic_permission_notification_manager;
    public static final int ic_prompt_boost;
    public static final int ic_prompt_clean;
    public static final int ic_prompt_cpu;
    public static final int ic_prompt_optimize;
    public static final int ic_prompt_premium;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Assignments follow the declarations in ascending order, from 2131230878 to 2131231040;
        // the order does not change any result because no assignment reads another field, but it
        // keeps each value's place in the merged sequence easy to check.
        bg_battery = 2131230878;
        bg_boost = 2131230879;
        bg_clean = 2131230889;
        bg_cool = 2131230890;
        bg_green = 2131230893;
        bg_optimize = 2131230901;
        ic_advantage_ad = 2131230985;
        ic_advantage_notifications = 2131230986;
        ic_advantage_work_background = 2131230987;
        ic_advertisement = 2131230988;
        ic_apk = 2131230989;
        ic_baseline_arrow_back_white_24 = 2131230992;
        ic_broom = 2131231000;
        ic_logs = 2131231008;
        // The ten notification icons count up from 2131231016 with the _about_ names first,
        // matching alphabetical order: ic_notification_about_trash is 2131231020 and
        // ic_notification_battery, the next name, is 2131231021.
        ic_notification_about_battery = 2131231016;
        ic_notification_about_boost = 2131231017;
        ic_notification_about_junk = 2131231018;
        ic_notification_about_overheat = 2131231019;
        ic_notification_about_trash = 2131231020;
        ic_notification_battery = 2131231021;
        ic_notification_boost = 2131231022;
        ic_notification_junk = 2131231023;
        ic_notification_overheat = 2131231024;
        ic_notification_trash = 2131231025;
        ic_permission = 2131231034;
        ic_permission_notification_manager = 2131231035;
        ic_prompt_boost = 2131231036;
        ic_prompt_clean = 2131231037;
        ic_prompt_cpu = 2131231038;
        ic_prompt_optimize = 2131231039;
        // ic_prompt_premium, 2131231040, is the highest value set in this block; ic_speed in the
        // constant list is exactly one more.
        ic_prompt_premium = 2131231040;
    }
}
