// Stand-in for an AppLovin SDK settings key: a name with a value in milliseconds.
package com.applovin.impl.sdk.c;

public final class b_2 {

    private final String name;
    private final long millis;

    private b_2(String name, long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static b_2 d(String name, long millis) {
        return new b_2(name, millis);
    }
}
