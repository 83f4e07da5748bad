/*
 * Collects the app's layout resource ids as static final int fields, each copied from the R.layout
 * field of the same name when the class is initialized. Holding the ids in one class lets callers
 * reference a layout through LayoutIds instead of R.layout. Renaming or deleting a layout file
 * stops this class from compiling at the line that names it.
 */
package com.melnovio.booster.ui;

/**
 * Layout ids under the names the code uses; each is aapt's value from {@link R.layout}.
 */
public final class LayoutIds {
    /**
     * The fields run in alphabetical order by name, grouped by the activity_, dialog_, fragment_,
     * item_, motion_ and view_ prefixes of the layout files.
     */
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int dialog_rating = R.layout.dialog_rating;
    public static final int dialog_spam_blocker = R.layout.dialog_spam_blocker;
    public static final int fragment_about = R.layout.fragment_about;
    public static final int fragment_analyse = R.layout.fragment_analyse;
    public static final int fragment_fix = R.layout.fragment_fix;
    public static final int fragment_greeting = R.layout.fragment_greeting;
    public static final int fragment_home_master = R.layout.fragment_home_master;
    public static final int fragment_main_navigation = R.layout.fragment_main_navigation;
    public static final int fragment_notification_manager_settings = R.layout.fragment_notification_manager_settings;
    public static final int fragment_settings_master = R.layout.fragment_settings_master;
    public static final int fragment_settings_notification = R.layout.fragment_settings_notification;
    public static final int fragment_task_holder = R.layout.fragment_task_holder;
    public static final int item_advantage = R.layout.item_advantage;
    public static final int item_app_delete = R.layout.item_app_delete;
    public static final int item_app_game = R.layout.item_app_game;
    public static final int item_app_notification = R.layout.item_app_notification;
    public static final int item_app_notification_manager = R.layout.item_app_notification_manager;
    public static final int item_app_operation = R.layout.item_app_operation;
    public static final int item_garbage = R.layout.item_garbage;
    public static final int item_header_size = R.layout.item_header_size;
    public static final int item_prompt = R.layout.item_prompt;
    /**
     * motion_fragment_premium is the only entry with the motion_ prefix; its R.layout name, like
     * every other one here, must match the layout file exactly.
     */
    public static final int motion_fragment_premium = R.layout.motion_fragment_premium;
    public static final int view_admob_native = R.layout.view_admob_native;
    public static final int view_loading_status = R.layout.view_loading_status;
    public static final int view_mopub_native = R.layout.view_mopub_native;
    public static final int view_operation_btn = R.layout.view_operation_btn;
    public static final int view_premium_point = R.layout.view_premium_point;
    public static final int view_settings_box = R.layout.view_settings_box;
    public static final int view_settings_checkbox = R.layout.view_settings_checkbox;
    /**
     * Adding a layout for code to use means adding a line here in the same form, named after the
     * new R.layout field.
     */
    public static final int view_sub = R.layout.view_sub;
}
