// Stand-in for an AppLovin MAX ad handed to the load and display callbacks.
package com.applovin.mediation;

public class MaxAd {
}
