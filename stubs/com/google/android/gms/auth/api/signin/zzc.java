// Stand-in for Google Sign-In (not available here): switch map over the sign-in implementations.
package com.google.android.gms.auth.api.signin;

public final class zzc {
    /** Implementation (GoogleSignInClient.g() - 1) to case: 1 fallback, 2 Play services, 3 none. */
    public static final int[] a = {1, 2, 3};
}
