// Stand-in for AppMetrica's profile.UserProfileUpdate (not served): one attribute and its value.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
