// Stand-in for Google Sign-In (not available here): the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The sign-in implementation (see zzc.a): 2, Play services' own, when they are present, else 3, none. */
    public int g() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0 ? 2 : 3;
    }

    public Context getApplicationContext() {
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /** Signs out. No account is kept on this side, so the task completes at once. */
    public Task<Void> signOut() {
        // The library's signOut clears the saved sign-in through Play services.
        return Tasks.forResult(null);
    }
}
