// Stand-in for Google Play services (not available here): the client library's version.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    /** Play services version the app is built against. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
