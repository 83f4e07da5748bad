// Stand-in for UserX's UserX (pro.userx, not served): start with an app id, recorded.
package pro.userx;

public final class UserX {
    private static volatile String appId;

    private UserX() {
    }

    public static void init(String id) {
        appId = id;
    }

    /** For tests: the app id given to init, or null. */
    public static String getAppId() {
        return appId;
    }
}
