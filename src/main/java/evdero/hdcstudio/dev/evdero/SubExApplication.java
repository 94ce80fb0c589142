package evdero.hdcstudio.dev.evdero;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.auth_api.zzaz;

import unnamed.BaseApplication;

public class SubExApplication extends BaseApplication {
    public static Context appContext;
    public static String userInfoExtra = "0";
    public static String userPoint;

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
            zzaz.d("pref_versioncode", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
