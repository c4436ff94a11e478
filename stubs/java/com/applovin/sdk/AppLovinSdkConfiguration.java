// Stand-in for the AppLovin SDK configuration handed to the initialization callback.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
