/*
 * Static wrappers over the default SharedPreferences of SubExApplication.appContext, which must be
 * set before any call. Writes use apply(), so they are visible in memory at once and reach disk in
 * the background.
 */
package evdero.hdcstudio.dev.evdero.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.List;

import evdero.hdcstudio.dev.evdero.SubExApplication;

/**
 * The app's preference store over the default shared preferences. A missing key reads as "".
 */
public class PreferenceHelper {

    /**
     * Looked up on every call rather than kept in a field.
     */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(SubExApplication.appContext);
    }

    /**
     * Clears every stored value, the session included.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    /**
     * Stores the certificate pins as a JSON list, read back by ApiClient.
     */
    public static void saveCertPins(List<String> pins) {
        // Example: the pins ["a", "b"] are stored as the single string ["a","b"].
        putString("PREF_CERT_PINS", new Gson().toJson(pins));
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
