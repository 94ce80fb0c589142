// Stand-in for Google Sign-In (not available here): the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public final Context a;
    public final GoogleSignInOptions c;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c = options;
    }

    /** The sign-in implementation (see zzc.a): 2, Play services' own, when they are present, else 3, none. */
    public int g() {
        return GoogleApiAvailability.d.isGooglePlayServicesAvailable(a, GoogleApiAvailabilityLight.a) == 0 ? 2 : 3;
    }

    /** Signs out. No account is kept on this side, so the task completes at once. */
    public Task<Void> f() {
        return Tasks.forResult(null);
    }
}
