/*
 * Holds the extras of one watch and an overlay button that stays over other apps for as long as
 * the service lives. onCreate adds the button to the window manager once, each onStartCommand
 * replaces every stored extra and restarts the wait, and onDestroy removes the button. The service
 * is itself the Runnable posted to handler, so run() only flips shouldResume. The click handling
 * is in VideoLaunchClickListener, which is handed this service.
 */
package evdero.hdcstudio.dev.evdero.android_service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import unnamed.VideoLaunchClickListener;

/**
 * Runs while a campaign video plays outside the app: keeps the watch screen's extras and shows a
 * button over other apps. Once timeWaitView seconds have passed, the service marks the wait as
 * passed; the button then records the time as "endTime" and returns to the viewer.
 */
public class ResumeApplicationService extends Service implements Runnable {
    public String videoId;
    public String campaignId;
    public String orderBy;
    public String category;
    public String watchTime;
    public String coinForVid;
    public int categoryValue;
    public String country;
    public int countryValue;
    public int timeWaitView;
    /**
     * Reset to false on every start, so a new start command must wait its own full delay before
     * run() sets it again.
     */
    public boolean shouldResume = false;
    public Button resumeButton;
    public final Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        resumeButton = new Button(this);
        resumeButton.setText(getApplicationInfo().loadLabel(getPackageManager()));
        resumeButton.setOnClickListener(new VideoLaunchClickListener(this));
        // The window type is TYPE_APPLICATION_OVERLAY on API 26 and later and TYPE_PHONE before
        // it. FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pins the button to the top corner on the layout's end side.
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(resumeButton, params);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start overwrites all fields; a missing string extra becomes null and a missing int
        // extra becomes 0.
        videoId = intent.getStringExtra("videoId");
        campaignId = intent.getStringExtra("campaignId");
        orderBy = intent.getStringExtra("orderBy");
        category = intent.getStringExtra("category");
        watchTime = intent.getStringExtra("watchTime");
        coinForVid = intent.getStringExtra("coinForVid");
        categoryValue = intent.getIntExtra("category_value", 0);
        country = intent.getStringExtra("country");
        countryValue = intent.getIntExtra("country_value", 0);
        timeWaitView = intent.getIntExtra("timeWaitView", 0);
        shouldResume = false;
        // Removing the pending run first means a second start restarts the wait instead of letting
        // the earlier one fire. Example: timeWaitView 30 posts run() 30,000 ms later, and the
        // 1000L factor makes the product a long.
        handler.removeCallbacks(this);
        handler.postDelayed(this, timeWaitView * 1000L);
        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * The wait has passed.
     */
    @Override
    public void run() {
        shouldResume = true;
    }

    @Override
    public void onDestroy() {
        // The pending run is cancelled so shouldResume cannot change after the service is
        // destroyed.
        handler.removeCallbacks(this);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(resumeButton);
        super.onDestroy();
    }
}
