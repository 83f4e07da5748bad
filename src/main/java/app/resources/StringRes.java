/*
 * Keeps int identifiers for string entries as public static final fields, most set inline and
 * twelve left blank for the static block. The abc_ values run unbroken from 2131820558 to
 * 2131820584 across both groups, and the last two entries sit further up with gaps.
 */
package app.resources;

public final class StringRes {
    public static final int abc_action_bar_home_description = 2131820558;
    /**
     * Blank final set to 2131820559 in the static block, between its two initialized neighbours.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131820560;
    public static final int abc_action_mode_done = 2131820561;
    public static final int abc_activity_chooser_view_see_all = 2131820562;
    public static final int abc_activitychooserview_choose_application = 2131820563;
    public static final int abc_capital_off = 2131820564;
    public static final int abc_capital_on = 2131820565;
    /**
     * The ten shortcut-label fields from here down are blank finals numbered 2131820566 through
     * 2131820575 in the static block. They fill the slot between abc_capital_on at 2131820565 and
     * abc_search_hint at 2131820576.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131820576;
    public static final int abc_searchview_description_clear = 2131820577;
    public static final int abc_searchview_description_query = 2131820578;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131820580;
    public static final int abc_searchview_description_voice = 2131820581;
    public static final int abc_shareactionprovider_share_with = 2131820582;
    public static final int abc_shareactionprovider_share_with_application = 2131820583;
    public static final int abc_toolbar_collapse_description = 2131820584;
    /**
     * search_menu_title at 2131820926 and the field after it at 2131820936 are far above the abc_
     * run and not adjacent to each other.
     */
    public static final int search_menu_title = 2131820926;
    public static final int status_bar_notification_info_overflow = 2131820936;

    /**
     * Runs once at class initialization; these values are not compile-time constants, so readers
     * fetch them at run time instead of having them copied in.
     */
    static
    {
        abc_action_bar_up_description = 2131820559;
        abc_menu_alt_shortcut_label = 2131820566;
        abc_menu_ctrl_shortcut_label = 2131820567;
        abc_menu_delete_shortcut_label = 2131820568;
        abc_menu_enter_shortcut_label = 2131820569;
        abc_menu_function_shortcut_label = 2131820570;
        abc_menu_meta_shortcut_label = 2131820571;
        abc_menu_shift_shortcut_label = 2131820572;
        abc_menu_space_shortcut_label = 2131820573;
        abc_menu_sym_shortcut_label = 2131820574;
        abc_prepend_shortcut_label = 2131820575;
        abc_searchview_description_search = 2131820579;
    }
}
