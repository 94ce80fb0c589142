/*
 * Keeps the application context and login-derived values in static fields for the whole process,
 * and stores the versionCode in preferences at start so loginWithEmail can send it.
 */
package evdero.hdcstudio.dev.evdero;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

public class SubExApplication extends Application {
    public static Context appContext;
    public static String userInfoExtra = "0";
    public static String userPoint;

    /**
     * Stays "10" until a successful login sets it, and an empty server value then becomes "0".
     */
    public static String vipAddOn = "10";
    public static String coinCreateCampaign;
    public static String coinReceiveCampaign;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionCode + "";
            PreferenceHelper.putString("pref_versioncode", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
