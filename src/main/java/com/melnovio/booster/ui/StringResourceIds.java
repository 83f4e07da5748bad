/*
 * Holds a flat table of int constants, each binding a name to a fixed literal value, with no
 * methods, no mutable state and no call order to respect. Every field is static, final and
 * initialised from a literal, so each is a compile-time constant that javac copies into any class
 * reading it; callers see a changed value only after they are recompiled too. Values rise as the
 * names rise in ASCII order, where uppercase sorts before lowercase and '_' sorts before lowercase
 * letters but after digits, and no two fields share a value. The four fields at the bottom break
 * the textual order but still follow that name-to-value rule.
 */
package com.melnovio.booster.ui;

/**
 * Final, so it cannot be subclassed; everything is read statically, for example
 * StringResourceIds.app_name, and an instance would carry no data of its own.
 */
public final class StringResourceIds {

    public static final int MediaControlView_ad_remaining_time = 2131820544;

    public static final int MediaControlView_ad_skip_wait_time = 2131820545;

    public static final int MediaControlView_ad_text = 2131820546;

    public static final int MediaControlView_audio_track_none_text = 2131820547;

    /**
     * Comes after the _none_ field because "none" and "number" first differ at 'o' versus 'u',
     * giving 2131820547 then 2131820548, with the shorter audio_track_text at 2131820549.
     */
    public static final int MediaControlView_audio_track_number_text = 2131820548;

    public static final int MediaControlView_audio_track_text = 2131820549;

    /**
     * "custom" sorts before "playback" ('c' before 'p'), so this takes 2131820550 and the two
     * playback_speed_ fields follow at 2131820551 and 2131820552.
     */
    public static final int MediaControlView_custom_playback_speed_text = 2131820550;

    public static final int MediaControlView_playback_speed_normal = 2131820551;

    public static final int MediaControlView_playback_speed_text = 2131820552;

    public static final int MediaControlView_subtitle_off_text = 2131820553;

    /**
     * Before subtitle_track_number_text because after the shared "number_" the next letters are
     * 'a' and 't'; so 2131820554 here and 2131820555 for the shorter name.
     */
    public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131820554;

    public static final int MediaControlView_subtitle_track_number_text = 2131820555;

    public static final int MediaControlView_time_placeholder = 2131820556;

    public static final int MediaControlView_video_quality_auto_text = 2131820557;

    /**
     * The abc_ block starts at 2131820558, exactly one after the last MediaControlView_ value,
     * since lowercase names follow all uppercase-initial ones.
     */
    public static final int abc_action_bar_home_description = 2131820558;

    public static final int abc_action_bar_up_description = 2131820559;

    public static final int abc_action_menu_overflow_description = 2131820560;

    /**
     * "menu" sorts before "mode" ('e' before 'o'), which puts the overflow description at
     * 2131820560 and this field at 2131820561.
     */
    public static final int abc_action_mode_done = 2131820561;

    public static final int abc_activity_chooser_view_see_all = 2131820562;

    /**
     * Follows abc_activity_chooser_view_see_all (2131820562) at 2131820563 because '_' (code 95)
     * sorts before 'c' (code 99) at the first differing position.
     */
    public static final int abc_activitychooserview_choose_application = 2131820563;

    /**
     * "off" precedes "on" because 'f' sorts before 'n', giving 2131820564 and 2131820565.
     */
    public static final int abc_capital_off = 2131820564;

    public static final int abc_capital_on = 2131820565;

    /**
     * The nine menu shortcut labels run alt, ctrl, delete, enter, function, meta, shift, space,
     * sym at 2131820566 to 2131820574, one apart in alphabetical order.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820566;

    public static final int abc_menu_ctrl_shortcut_label = 2131820567;

    public static final int abc_menu_delete_shortcut_label = 2131820568;

    public static final int abc_menu_enter_shortcut_label = 2131820569;

    public static final int abc_menu_function_shortcut_label = 2131820570;

    public static final int abc_menu_meta_shortcut_label = 2131820571;

    public static final int abc_menu_shift_shortcut_label = 2131820572;

    public static final int abc_menu_space_shortcut_label = 2131820573;

    public static final int abc_menu_sym_shortcut_label = 2131820574;

    public static final int abc_prepend_shortcut_label = 2131820575;

    /**
     * abc_search_hint (2131820576) precedes the abc_searchview_ group (2131820577 to 2131820581)
     * because '_' sorts before 'v'.
     */
    public static final int abc_search_hint = 2131820576;

    public static final int abc_searchview_description_clear = 2131820577;

    public static final int abc_searchview_description_query = 2131820578;

    public static final int abc_searchview_description_search = 2131820579;

    public static final int abc_searchview_description_submit = 2131820580;

    public static final int abc_searchview_description_voice = 2131820581;

    /**
     * A name that is a prefix of another sorts first, so share_with takes 2131820582 and
     * share_with_application 2131820583.
     */
    public static final int abc_shareactionprovider_share_with = 2131820582;

    public static final int abc_shareactionprovider_share_with_application = 2131820583;

    public static final int abc_toolbar_collapse_description = 2131820584;

    /**
     * about_title at 2131820586 is followed in the text by 2131820590; the three values 2131820587
     * to 2131820589 belong to the advantage_ fields declared at the end of the class.
     */
    public static final int about_policy = 2131820585;

    public static final int about_title = 2131820586;

    /**
     * Next value after this is 2131820592, because 2131820591 is held by agreement_title near the
     * bottom; "accept" sorts before "title".
     */
    public static final int agreement_accept = 2131820590;

    public static final int alert_btn_send_rating = 2131820592;

    public static final int alert_btn_try_premium = 2131820593;

    public static final int alert_desc_rating = 2131820594;

    public static final int alert_title_rating = 2131820595;

    public static final int analyse_title_animation = 2131820596;

    /**
     * "app_name" precedes "appbar_scrolling_view_behavior" since '_' (95) is lower than 'b' (98),
     * giving 2131820597 and 2131820598.
     */
    public static final int app_name = 2131820597;

    public static final int appbar_scrolling_view_behavior = 2131820598;

    /**
     * Sits at 2131820599 between appbar_ (2131820598) and apps_manager_title (2131820600), because
     * 'l' sorts before 's' after the shared "app".
     */
    public static final int applovin_list_item_image_description = 2131820599;

    public static final int apps_manager_title = 2131820600;

    public static final int bottom_sheet_behavior = 2131820601;

    /**
     * The three character_counter_ fields take 2131820602 to 2131820604 in the order content,
     * overflowed, pattern.
     */
    public static final int character_counter_content_description = 2131820602;

    public static final int character_counter_overflowed_content_description = 2131820603;

    public static final int character_counter_pattern = 2131820604;

    public static final int chip_text = 2131820605;

    public static final int clear_notification_title = 2131820606;

    /**
     * Value 2131820607; the next field jumps three, to 2131820610, so values here are not one
     * contiguous run and no code may assume value plus one is the next field.
     */
    public static final int clear_text_end_icon_content_description = 2131820607;

    public static final int com_facebook_device_auth_instructions = 2131820610;

    public static final int com_facebook_image_download_unknown_error = 2131820611;

    public static final int com_facebook_internet_permission_error_message = 2131820612;

    public static final int com_facebook_internet_permission_error_title = 2131820613;

    public static final int com_facebook_like_button_liked = 2131820614;

    public static final int com_facebook_like_button_not_liked = 2131820615;

    public static final int com_facebook_loading = 2131820616;

    public static final int com_facebook_loginview_cancel_action = 2131820617;

    public static final int com_facebook_loginview_log_in_button = 2131820618;

    public static final int com_facebook_loginview_log_in_button_continue = 2131820619;

    public static final int com_facebook_loginview_log_in_button_long = 2131820620;

    public static final int com_facebook_loginview_log_out_action = 2131820621;

    public static final int com_facebook_loginview_log_out_button = 2131820622;

    public static final int com_facebook_loginview_logged_in_as = 2131820623;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820624;

    public static final int com_facebook_send_button_text = 2131820625;

    public static final int com_facebook_share_button_text = 2131820626;

    public static final int com_facebook_smart_device_instructions = 2131820627;

    public static final int com_facebook_smart_device_instructions_or = 2131820628;

    public static final int com_facebook_smart_login_confirmation_cancel = 2131820629;

    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820630;

    public static final int com_facebook_smart_login_confirmation_title = 2131820631;

    public static final int com_facebook_tooltip_default = 2131820632;

    /**
     * 2131820633, the single step between the block above and the common_ block that begins at
     * 2131820634.
     */
    public static final int com_mopub_nativeads_sponsored_by = 2131820633;

    /**
     * The common_ block runs 2131820634 to 2131820651, ending with common_open_on_phone and the
     * two signin button fields.
     */
    public static final int common_google_play_services_enable_button = 2131820634;

    public static final int common_google_play_services_enable_text = 2131820635;

    public static final int common_google_play_services_enable_title = 2131820636;

    public static final int common_google_play_services_install_button = 2131820637;

    public static final int common_google_play_services_install_text = 2131820638;

    public static final int common_google_play_services_install_title = 2131820639;

    public static final int common_google_play_services_notification_channel_name = 2131820640;

    public static final int common_google_play_services_notification_ticker = 2131820641;

    public static final int common_google_play_services_unknown_issue = 2131820642;

    public static final int common_google_play_services_unsupported_text = 2131820643;

    public static final int common_google_play_services_update_button = 2131820644;

    public static final int common_google_play_services_update_text = 2131820645;

    public static final int common_google_play_services_update_title = 2131820646;

    public static final int common_google_play_services_updating_text = 2131820647;

    public static final int common_google_play_services_wear_update_text = 2131820648;

    public static final int common_open_on_phone = 2131820649;

    public static final int common_signin_button_text = 2131820650;

    public static final int common_signin_button_text_long = 2131820651;

    public static final int congratulation_btn_ok = 2131820652;

    public static final int congratulation_title = 2131820653;

    /**
     * Value 2131820654; the next field, define_fastadapter, is 2131820656, a step of two rather
     * than one.
     */
    public static final int default_notification_channel_name = 2131820654;

    public static final int define_fastadapter = 2131820656;

    public static final int email = 2131820657;

    public static final int error_icon_content_description = 2131820658;

    public static final int exposed_dropdown_menu_content_description = 2131820659;

    public static final int fab_transformation_scrim_behavior = 2131820660;

    public static final int fab_transformation_sheet_behavior = 2131820661;

    /**
     * Takes 2131820662, right after fab_transformation_sheet_behavior (2131820661), because the
     * third letters 'b' and 'c' decide the order.
     */
    public static final int facebook_app_id = 2131820662;

    public static final int fastadapter_lib_version = 2131820663;

    /**
     * Value 2131820664; greeting_btn_run on the next line is 2131820670, a step of six.
     */
    public static final int fb_login_protocol_scheme = 2131820664;

    /**
     * The greeting_ fields take 2131820670 to 2131820672 in the order run, skip, title.
     */
    public static final int greeting_btn_run = 2131820670;

    public static final int greeting_btn_skip = 2131820671;

    public static final int greeting_title = 2131820672;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820673;

    /**
     * The five home_btn_ fields run 2131820674 to 2131820678 in alphabetical order, and home_title
     * follows at 2131820679.
     */
    public static final int home_btn_battery = 2131820674;

    public static final int home_btn_boost = 2131820675;

    public static final int home_btn_clean = 2131820676;

    public static final int home_btn_cool = 2131820677;

    public static final int home_btn_optimize = 2131820678;

    public static final int home_title = 2131820679;

    public static final int ia_str_video_error = 2131820680;

    /**
     * Comes after ia_str_video_error (2131820680) because 's' sorts before 'v'; the ia_video_
     * fields then take 2131820681 to 2131820683.
     */
    public static final int ia_video_before_skip_format = 2131820681;

    public static final int ia_video_install_now_text = 2131820682;

    public static final int ia_video_skip_text = 2131820683;

    /**
     * icon_ (2131820684) follows the ia_ fields because 'a' sorts before 'c' after the shared 'i'.
     */
    public static final int icon_content_description = 2131820684;

    public static final int item_delete_app_delete = 2131820685;

    public static final int item_view_role_description = 2131820686;

    public static final int library_fastadapter_author = 2131820687;

    /**
     * Ordering is case-sensitive, so "author" sorts before "authorWebsite" as its prefix, and
     * isOpenSource (2131820689) lands before libraryDescription (2131820690).
     */
    public static final int library_fastadapter_authorWebsite = 2131820688;

    public static final int library_fastadapter_isOpenSource = 2131820689;

    /**
     * The four library… names sort by the letter after "library": D, N, V, W, giving 2131820690 to
     * 2131820693, with licenseId at 2131820694 because 'b' sorts before 'c'.
     */
    public static final int library_fastadapter_libraryDescription = 2131820690;

    public static final int library_fastadapter_libraryName = 2131820691;

    public static final int library_fastadapter_libraryVersion = 2131820692;

    public static final int library_fastadapter_libraryWebsite = 2131820693;

    public static final int library_fastadapter_licenseId = 2131820694;

    public static final int library_fastadapter_owner = 2131820695;

    public static final int library_fastadapter_repositoryLink = 2131820696;

    public static final int library_fastadapter_year = 2131820697;

    /**
     * "end" precedes "start", giving 2131820698 and 2131820699.
     */
    public static final int material_slider_range_end = 2131820698;

    public static final int material_slider_range_start = 2131820699;

    /**
     * The mcv2_ block spans 2131820700 to 2131820721 and comes after material_ because 'a' sorts
     * before 'c' after the shared 'm'.
     */
    public static final int mcv2_back_button_desc = 2131820700;

    public static final int mcv2_cc_is_off = 2131820701;

    public static final int mcv2_cc_is_on = 2131820702;

    public static final int mcv2_error_dialog_button = 2131820703;

    public static final int mcv2_ffwd_button_desc = 2131820704;

    public static final int mcv2_full_screen_button_desc = 2131820705;

    public static final int mcv2_launch_button_desc = 2131820706;

    public static final int mcv2_music_artist_unknown_text = 2131820707;

    public static final int mcv2_music_title_unknown_text = 2131820708;

    public static final int mcv2_next_button_desc = 2131820709;

    public static final int mcv2_non_music_title_unknown_text = 2131820710;

    public static final int mcv2_overflow_left_button_desc = 2131820711;

    public static final int mcv2_overflow_right_button_desc = 2131820712;

    public static final int mcv2_pause_button_desc = 2131820713;

    public static final int mcv2_play_button_desc = 2131820714;

    public static final int mcv2_playback_error_text = 2131820715;

    public static final int mcv2_previous_button_desc = 2131820716;

    public static final int mcv2_replay_button_desc = 2131820717;

    public static final int mcv2_rewind_button_desc = 2131820718;

    public static final int mcv2_seek_bar_desc = 2131820719;

    public static final int mcv2_settings_button_desc = 2131820720;

    public static final int mcv2_video_quality_button_desc = 2131820721;

    public static final int message_title = 2131820722;

    public static final int messenger_send_button_text = 2131820723;

    public static final int more_title = 2131820724;

    /**
     * The four non-picker mtrl_ fields take 2131820725 to 2131820728; the content_description
     * variant precedes _suffix because 'c' sorts before 's'.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820725;

    public static final int mtrl_chip_close_icon_content_description = 2131820726;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820727;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820728;

    /**
     * The picker block runs 2131820729 to 2131820759; "a11y" sorts before "announce" because the
     * digit '1' (49) is lower than 'n' (110).
     */
    public static final int mtrl_picker_a11y_next_month = 2131820729;

    public static final int mtrl_picker_a11y_prev_month = 2131820730;

    public static final int mtrl_picker_announce_current_selection = 2131820731;

    public static final int mtrl_picker_cancel = 2131820732;

    public static final int mtrl_picker_confirm = 2131820733;

    public static final int mtrl_picker_date_header_selected = 2131820734;

    public static final int mtrl_picker_date_header_title = 2131820735;

    public static final int mtrl_picker_date_header_unselected = 2131820736;

    /**
     * "date" sorts before "day" ('t' before 'y'), so the three date_header_ fields take 2131820734
     * to 2131820736 and this one 2131820737.
     */
    public static final int mtrl_picker_day_of_week_column_header = 2131820737;

    /**
     * The invalid_format fields take 2131820738 to 2131820740, shortest name first, and
     * invalid_range follows at 2131820741.
     */
    public static final int mtrl_picker_invalid_format = 2131820738;

    public static final int mtrl_picker_invalid_format_example = 2131820739;

    public static final int mtrl_picker_invalid_format_use = 2131820740;

    public static final int mtrl_picker_invalid_range = 2131820741;

    public static final int mtrl_picker_navigate_to_year_description = 2131820742;

    public static final int mtrl_picker_out_of_range = 2131820743;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820744;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820745;

    public static final int mtrl_picker_range_header_selected = 2131820746;

    public static final int mtrl_picker_range_header_title = 2131820747;

    public static final int mtrl_picker_range_header_unselected = 2131820748;

    public static final int mtrl_picker_save = 2131820749;

    /**
     * "date_hint" precedes "date_range_…" because 'h' sorts before 'r', so 2131820750 here and
     * 2131820751 and 2131820752 next.
     */
    public static final int mtrl_picker_text_input_date_hint = 2131820750;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820751;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820752;

    public static final int mtrl_picker_text_input_day_abbr = 2131820753;

    public static final int mtrl_picker_text_input_month_abbr = 2131820754;

    public static final int mtrl_picker_text_input_year_abbr = 2131820755;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820756;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820757;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820758;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820759;

    /**
     * Seven notification_about_btn_action_ fields run 2131820760 to 2131820766 with the suffixes
     * boost, boost_charge, junk, low_battery, overheat, reduction_energy, trash.
     */
    public static final int notification_about_btn_action_boost = 2131820760;

    public static final int notification_about_btn_action_boost_charge = 2131820761;

    public static final int notification_about_btn_action_junk = 2131820762;

    public static final int notification_about_btn_action_low_battery = 2131820763;

    public static final int notification_about_btn_action_overheat = 2131820764;

    public static final int notification_about_btn_action_reduction_energy = 2131820765;

    public static final int notification_about_btn_action_trash = 2131820766;

    /**
     * The same seven suffixes in the same order, at 2131820767 to 2131820773, so the btn and desc
     * fields for a suffix are always seven apart.
     */
    public static final int notification_about_desc_boost = 2131820767;

    public static final int notification_about_desc_boost_charge = 2131820768;

    public static final int notification_about_desc_junk = 2131820769;

    public static final int notification_about_desc_low_battery = 2131820770;

    public static final int notification_about_desc_overheat = 2131820771;

    public static final int notification_about_desc_reduction_energy = 2131820772;

    public static final int notification_about_desc_trash = 2131820773;

    /**
     * notification_btn_action_ repeats those seven suffixes at 2131820774 to 2131820780.
     */
    public static final int notification_btn_action_boost = 2131820774;

    public static final int notification_btn_action_boost_charge = 2131820775;

    public static final int notification_btn_action_junk = 2131820776;

    public static final int notification_btn_action_low_battery = 2131820777;

    public static final int notification_btn_action_overheat = 2131820778;

    public static final int notification_btn_action_reduction_energy = 2131820779;

    public static final int notification_btn_action_trash = 2131820780;

    /**
     * This block has eight fields, 2131820781 to 2131820788, because settings_box sits between
     * reduction_energy and trash; offsets to the seven-field blocks therefore differ for trash.
     */
    public static final int notification_desc_boost = 2131820781;

    public static final int notification_desc_boost_charge = 2131820782;

    public static final int notification_desc_junk = 2131820783;

    public static final int notification_desc_low_battery = 2131820784;

    public static final int notification_desc_overheat = 2131820785;

    public static final int notification_desc_reduction_energy = 2131820786;

    public static final int notification_desc_settings_box = 2131820787;

    public static final int notification_desc_trash = 2131820788;

    /**
     * The done_title_ fields take 2131820789 to 2131820795 with the seven common suffixes.
     */
    public static final int notification_done_title_boost = 2131820789;

    public static final int notification_done_title_boost_charge = 2131820790;

    public static final int notification_done_title_junk = 2131820791;

    public static final int notification_done_title_low_battery = 2131820792;

    public static final int notification_done_title_overheat = 2131820793;

    public static final int notification_done_title_reduction_energy = 2131820794;

    public static final int notification_done_title_trash = 2131820795;

    /**
     * fix_btn_home (2131820796) precedes the fix_title_ fields (2131820797 to 2131820803) because
     * 'b' sorts before 't'.
     */
    public static final int notification_fix_btn_home = 2131820796;

    public static final int notification_fix_title_boost = 2131820797;

    public static final int notification_fix_title_boost_charge = 2131820798;

    public static final int notification_fix_title_junk = 2131820799;

    public static final int notification_fix_title_low_battery = 2131820800;

    public static final int notification_fix_title_overheat = 2131820801;

    public static final int notification_fix_title_reduction_energy = 2131820802;

    public static final int notification_fix_title_trash = 2131820803;

    public static final int notification_id_task_notification = 2131820804;

    public static final int notification_id_toolkit_notification = 2131820805;

    /**
     * The manager fields run 2131820806 to 2131820812 and precede "master" because 'n' sorts
     * before 's' after "ma".
     */
    public static final int notification_manager_btn_clear = 2131820806;

    public static final int notification_manager_checkbox_all = 2131820807;

    public static final int notification_manager_title = 2131820808;

    public static final int notification_manager_title_activated_apps = 2131820809;

    public static final int notification_manager_title_deactivate_apps = 2131820810;

    public static final int notification_manager_title_empty = 2131820811;

    public static final int notification_manager_title_header = 2131820812;

    /**
     * The master_title_ suffixes differ from the other blocks (boost_charge_battery and
     * boost_reduction_energy), so code pairing fields across blocks by suffix cannot map names one
     * to one here; values run 2131820813 to 2131820819.
     */
    public static final int notification_master_title_boost = 2131820813;

    public static final int notification_master_title_boost_charge_battery = 2131820814;

    public static final int notification_master_title_boost_reduction_energy = 2131820815;

    public static final int notification_master_title_junk = 2131820816;

    public static final int notification_master_title_low_battery = 2131820817;

    public static final int notification_master_title_overheat = 2131820818;

    public static final int notification_master_title_trash = 2131820819;

    public static final int notification_name_task_notification = 2131820820;

    public static final int notification_name_toolkit_notification = 2131820821;

    /**
     * settings_desc_ uses its own seven suffixes, battery, boost, boost_charge, clean, cpu,
     * delete_app, reduction_energy, at 2131820822 to 2131820828.
     */
    public static final int notification_settings_desc_battery = 2131820822;

    public static final int notification_settings_desc_boost = 2131820823;

    public static final int notification_settings_desc_boost_charge = 2131820824;

    public static final int notification_settings_desc_clean = 2131820825;

    public static final int notification_settings_desc_cpu = 2131820826;

    public static final int notification_settings_desc_delete_app = 2131820827;

    public static final int notification_settings_desc_reduction_energy = 2131820828;

    /**
     * settings_title_ repeats those seven suffixes at 2131820829 to 2131820835, each seven above
     * its desc counterpart.
     */
    public static final int notification_settings_title_battery = 2131820829;

    public static final int notification_settings_title_boost = 2131820830;

    public static final int notification_settings_title_boost_charge = 2131820831;

    public static final int notification_settings_title_clean = 2131820832;

    public static final int notification_settings_title_cpu = 2131820833;

    public static final int notification_settings_title_delete_app = 2131820834;

    public static final int notification_settings_title_reduction_energy = 2131820835;

    /**
     * Eight title fields, 2131820836 to 2131820843, including settings_box at 2131820842.
     */
    public static final int notification_title_boost = 2131820836;

    public static final int notification_title_boost_charge = 2131820837;

    public static final int notification_title_junk = 2131820838;

    public static final int notification_title_low_battery = 2131820839;

    public static final int notification_title_overheat = 2131820840;

    public static final int notification_title_reduction_energy = 2131820841;

    public static final int notification_title_settings_box = 2131820842;

    public static final int notification_title_trash = 2131820843;

    /**
     * Follows notification_title_trash (2131820843) because '_' (95) sorts before 's' (115),
     * giving 2131820844.
     */
    public static final int notifications_title = 2131820844;

    /**
     * The offline_ fields take 2131820845 to 2131820851; the opt_in_ ones follow the two
     * notification fields because 'n' sorts before 'o'.
     */
    public static final int offline_notification_text = 2131820845;

    public static final int offline_notification_title = 2131820846;

    public static final int offline_opt_in_confirm = 2131820847;

    public static final int offline_opt_in_confirmation = 2131820848;

    public static final int offline_opt_in_decline = 2131820849;

    public static final int offline_opt_in_message = 2131820850;

    public static final int offline_opt_in_title = 2131820851;

    /**
     * The operation_ prefix groups sort analyse, back, done, fix, not_need, prepare, starting at
     * 2131820852.
     */
    public static final int operation_analyse_title_battery = 2131820852;

    public static final int operation_analyse_title_boost = 2131820853;

    public static final int operation_analyse_title_clean = 2131820854;

    public static final int operation_analyse_title_cool = 2131820855;

    public static final int operation_analyse_title_optimize = 2131820856;

    public static final int operation_back_not_need = 2131820857;

    /**
     * done_btn_home (2131820858) precedes the done_title_ fields (2131820859 to 2131820863)
     * because 'b' sorts before 't'.
     */
    public static final int operation_done_btn_home = 2131820858;

    public static final int operation_done_title_battery = 2131820859;

    public static final int operation_done_title_boost = 2131820860;

    public static final int operation_done_title_clean = 2131820861;

    public static final int operation_done_title_cool = 2131820862;

    public static final int operation_done_title_optimize = 2131820863;

    /**
     * "desc" sorts before "title", so this takes 2131820864 and the fix titles 2131820865 to
     * 2131820869.
     */
    public static final int operation_fix_desc_task_progress_ads = 2131820864;

    public static final int operation_fix_title_battery = 2131820865;

    public static final int operation_fix_title_boost = 2131820866;

    public static final int operation_fix_title_clean = 2131820867;

    public static final int operation_fix_title_cool = 2131820868;

    public static final int operation_fix_title_optimize = 2131820869;

    public static final int operation_not_need_btn_home = 2131820870;

    public static final int operation_not_need_title = 2131820871;

    /**
     * Only four prepare button fields exist here, boost, clean, cool, optimize, at 2131820872 to
     * 2131820875; there is no battery variant among them.
     */
    public static final int operation_prepare_btn_fix_boost = 2131820872;

    public static final int operation_prepare_btn_fix_clean = 2131820873;

    public static final int operation_prepare_btn_fix_cool = 2131820874;

    public static final int operation_prepare_btn_fix_optimize = 2131820875;

    /**
     * The header titles run 2131820876 to 2131820882, and the two help_ fields follow at
     * 2131820883 and 2131820884.
     */
    public static final int operation_prepare_header_title_ads_clean = 2131820876;

    public static final int operation_prepare_header_title_apk_clean = 2131820877;

    public static final int operation_prepare_header_title_apps_boost = 2131820878;

    public static final int operation_prepare_header_title_apps_clean = 2131820879;

    public static final int operation_prepare_header_title_apps_cool = 2131820880;

    public static final int operation_prepare_header_title_apps_optimize = 2131820881;

    public static final int operation_prepare_header_title_logs_clean = 2131820882;

    public static final int operation_prepare_help_count_cool = 2131820883;

    public static final int operation_prepare_help_measure = 2131820884;

    public static final int password_toggle_content_description = 2131820885;

    /**
     * The four path_ fields take 2131820886 to 2131820889; "eye" precedes "strike", and
     * eye_mask_strike_through precedes eye_mask_visible.
     */
    public static final int path_password_eye = 2131820886;

    public static final int path_password_eye_mask_strike_through = 2131820887;

    public static final int path_password_eye_mask_visible = 2131820888;

    public static final int path_password_strike_through = 2131820889;

    public static final int pause_button_content_description = 2131820890;

    /**
     * The permission_ fields take 2131820891 to 2131820897; each "title" variant follows the
     * shorter plain title as a prefix.
     */
    public static final int permission_apply_clean = 2131820891;

    public static final int permission_apply_notification_manager = 2131820892;

    public static final int permission_desc_notification_manager = 2131820893;

    public static final int permission_skip = 2131820894;

    public static final int permission_title = 2131820895;

    public static final int permission_title_clean = 2131820896;

    public static final int permission_title_notification_manager = 2131820897;

    public static final int play_button_content_description = 2131820898;

    /**
     * "play" precedes "policy" because 'l' sorts before 'o', so play_button_content_description is
     * 2131820898 and this 2131820899.
     */
    public static final int policy = 2131820899;

    /**
     * The premium_ fields run 2131820900 to 2131820907; "without" precedes "work" because 'i'
     * sorts before 'o'.
     */
    public static final int premium_desc_about = 2131820900;

    public static final int premium_point_fast_clean = 2131820901;

    public static final int premium_point_support = 2131820902;

    public static final int premium_point_without_ad = 2131820903;

    public static final int premium_point_work_background = 2131820904;

    public static final int premium_sub_title_month = 2131820905;

    public static final int premium_sub_title_year = 2131820906;

    public static final int premium_title = 2131820907;

    /**
     * Starts at 2131820909, two above premium_title (2131820907); each prompt pair lists desc
     * before title.
     */
    public static final int prompt_operation_boost_desc = 2131820909;

    public static final int prompt_operation_boost_title = 2131820910;

    public static final int prompt_operation_clean_desc = 2131820911;

    public static final int prompt_operation_clean_title = 2131820912;

    public static final int prompt_operation_cpu_desc = 2131820913;

    public static final int prompt_operation_cpu_title = 2131820914;

    public static final int prompt_operation_optimize_desc = 2131820915;

    public static final int prompt_operation_optimize_title = 2131820916;

    public static final int prompt_premium_desc = 2131820917;

    public static final int prompt_premium_title = 2131820918;

    /**
     * These seven take 2131820919 to 2131820925 one apart, and precede search_menu_title
     * (2131820926) because digits sort before 'e'.
     */
    public static final int s1 = 2131820919;

    public static final int s2 = 2131820920;

    public static final int s3 = 2131820921;

    public static final int s4 = 2131820922;

    public static final int s5 = 2131820923;

    public static final int s6 = 2131820924;

    public static final int s7 = 2131820925;

    public static final int search_menu_title = 2131820926;

    public static final int settings_title = 2131820927;

    public static final int skip_to_next_item_button_content_description = 2131820928;

    public static final int skip_to_previous_item_button_content_description = 2131820929;

    public static final int soon = 2131820930;

    /**
     * The five splash_title_status fields take 2131820931 to 2131820935 in digit order.
     */
    public static final int splash_title_status1 = 2131820931;

    public static final int splash_title_status2 = 2131820932;

    public static final int splash_title_status3 = 2131820933;

    public static final int splash_title_status4 = 2131820934;

    public static final int splash_title_status5 = 2131820935;

    public static final int status_bar_notification_info_overflow = 2131820936;

    public static final int sub_hit = 2131820937;

    /**
     * The task_ fields pair applications with game_booster for analyse, holder and prepare, at
     * 2131820938 to 2131820943.
     */
    public static final int task_analyse_title_applications = 2131820938;

    public static final int task_analyse_title_game_booster = 2131820939;

    public static final int task_holder_title_applications = 2131820940;

    public static final int task_holder_title_game_booster = 2131820941;

    public static final int task_prepare_title_applications = 2131820942;

    public static final int task_prepare_title_game_booster = 2131820943;

    public static final int terms = 2131820944;

    public static final int version = 2131820945;

    /**
     * The last textual block ends at 2131820948, the largest value in the class, which leaves
     * 2147483647 − 2131820948 = 15662699 below Integer.MAX_VALUE.
     */
    public static final int yandex_ads_context = 2131820946;

    public static final int yandex_ads_context_allow_parsing = 2131820947;

    public static final int yandex_ads_context_do_not_parse = 2131820948;

    /**
     * The four fields from here down hold 2131820587 to 2131820589 and 2131820591, filling the
     * gaps after about_title; declaration position has no effect on value, since each literal
     * stands alone.
     */
    public static final int advantage_title_ad = 2131820587;

    public static final int advantage_title_notifications = 2131820588;

    public static final int advantage_title_work_background = 2131820589;

    /**
     * Sits between agreement_accept (2131820590) and alert_btn_send_rating (2131820592). Any new
     * field needs a value no other field uses, otherwise a switch with both as case labels will
     * not compile.
     */
    public static final int agreement_title = 2131820591;
}
