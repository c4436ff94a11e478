// Stand-in for an AppLovin SDK settings key: a name with a value in milliseconds.
package com.applovin.impl.sdk.settings;

public final class SettingKey {

    private final String name;
    private final long millis;

    private SettingKey(String name, long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static SettingKey of(String name, long millis) {
        return new SettingKey(name, millis);
    }
}
