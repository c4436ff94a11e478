// Stand-in for the small shared utility class that makes the Google Mobile Ads native ad options
// for a client.
package com.google.android.material.datepicker;

import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.jl;

public final class g_2 {

    private g_2() {
    }

    public static jl f(b_2 client) {
        return new jl();
    }

    // Null check of an enum passed as its ordinal plus one, where 0 stands for null.
    public static void o(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
