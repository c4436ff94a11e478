// Stand-in for an AppLovin MAX error handed to the failure callbacks.
package com.applovin.mediation;

public class MaxError {
}
