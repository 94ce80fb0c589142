/*
 * Holds app-wide helpers: the signed request checksum, unit and date formatting, input checks,
 * keyboard hiding and a network test. They share no state; checksum reads the package signature,
 * the native key and the stored e-mail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.helper.NativeCodeHelper;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

public class CommonUtils {

    /**
     * The request checksum, built as LoginActivity builds it: the md5 hex of the native key (from
     * millis and the signing certificate's first and last 10 characters) plus the signed-in
     * e-mail. "" when no key can be made.
     */
    public static String checksum(String millis) {
        try {
            Context context = SubExApplication.appContext;
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature with non-empty text is used; an empty array, or texts that
            // are all empty, fall through to "".
            for (Signature signature : signatures) {
                String s = signature.toCharsString();
                if (!TextUtils.isEmpty(s)) {
                    // A signature text shorter than 10 characters makes substring throw, and the
                    // catch turns that into "".
                    String key = new NativeCodeHelper().getCheckSumKey(millis, s.substring(0, 10) + s.substring(s.length() - 10));
                    if (TextUtils.isEmpty(key)) {
                        return "";
                    }
                    // The bytes use the platform default charset; MD5 gives 16 bytes, written out
                    // as 32 lowercase hex digits.
                    byte[] digest = MessageDigest.getInstance("MD5").digest((key + PreferenceHelper.getString("pref_user_email")).getBytes());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        sb.append(String.format("%02x", b & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // Any failure, such as missing package info or no MD5 provider, is printed and ends as
            // "".
            e.printStackTrace();
        }
        return "";
    }

    public static int dpToPx(Context context, int dp) {
        // Density scales dp, and Math.round gives the nearest pixel: 15 dp at density 1.5 is 22.5,
        // rounded to 23.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The list itself, or an empty one for null.
     */
    public static <T> List<T> toList(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * A date from epoch milliseconds, e.g. 25/12/2020.
     */
    public static String formatDate(long millis) {
        // A new SimpleDateFormat is made per call, since the class is not safe to share across
        // threads; the device locale and time zone apply.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A time and date from epoch milliseconds, e.g. 14:05 25/12/2020.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The coin count as plain digits: 12345 gives "12345".
     */
    public static String formatNumber(BigInteger number) {
        return number.toString();
    }

    public static boolean hasValue(String value) {
        // Whitespace-only text still counts as a value; null and "" do not.
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNumeric(String value) {
        // Accepts one or more ASCII digits only, so "-1", "1.5" and "" fail; a long run of digits
        // passes even if it overflows an int.
        return value != null && value.matches("\\d+");
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or when it is not yet connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
