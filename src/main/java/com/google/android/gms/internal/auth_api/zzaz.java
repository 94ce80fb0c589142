package com.google.android.gms.internal.auth_api;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.List;

import evdero.hdcstudio.dev.evdero.SubExApplication;

/**
 * The app's preference store over the default shared preferences. A missing key reads as "".
 */
public class zzaz {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(SubExApplication.appContext);
    }

    /**
     * Clears every stored value, the session included.
     */
    public static void a() {
        prefs().edit().clear().apply();
    }

    public static String b(String key) {
        return prefs().getString(key, "");
    }

    /**
     * Stores the certificate pins as a JSON list, read back by ApiClient.
     */
    public static void c(List<String> pins) {
        d("PREF_CERT_PINS", new Gson().toJson(pins));
    }

    public static void d(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
