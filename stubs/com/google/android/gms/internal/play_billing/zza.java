// Stand-in for Play Billing (not available here): its log helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zza {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
