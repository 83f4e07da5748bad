// Stand-in for AppMetrica's profile.Attribute (not served): names a custom string attribute.
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }
}
