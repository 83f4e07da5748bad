/*
 * Maps each raw resource name to an int identifier; nine fields are constant initializers inlined
 * into callers, and eight are blank finals set in the static block and read at run time. Together
 * the 17 values run without gaps from 2131755008 to 2131755024 in alphabetical name order.
 */
package com.melnovio.booster.ui;

public final class RawResources
{
    public static final int api_cloud = 2131755008;
    public static final int api_console = 2131755009;
    public static final int battery;
    public static final int cat;
    public static final int cpu = 2131755012;
    public static final int diamond = 2131755013;
    public static final int done;
    public static final int dot_loading = 2131755015;
    public static final int fan;
    public static final int fire = 2131755017;
    public static final int keep = 2131755018;
    public static final int optimize;
    public static final int search;
    public static final int small_rocket;
    public static final int surprise = 2131755022;
    public static final int tetris = 2131755023;
    public static final int trash;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        battery = 2131755010;
        cat = 2131755011;
        done = 2131755014;
        fan = 2131755016;
        optimize = 2131755019;
        search = 2131755020;
        small_rocket = 2131755021;
        trash = 2131755024;
    }
}
