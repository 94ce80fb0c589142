/*
 * Signs the user in with a Google account, then logs into the app's own server and stores the
 * returned session and configuration before moving to MainActivity. A saved email from an earlier
 * session skips Google and goes straight to loginWithEmail. Otherwise the sign-in button opens
 * Google's sign-in screen, and its result arrives in onActivityResult and is passed to
 * loginWithEmail. loginWithEmail builds a checksum from the app's signing certificate, a native
 * key and the email, and sends it with the login request. Its callback either saves everything
 * into PreferenceHelper and SubExApplication's static fields, or resets the screen to the sign-in
 * form.
 */
package evdero.hdcstudio.dev.evdero;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.zzc;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.zzi;
import com.google.android.gms.tasks.zzk;
import com.google.android.gms.tasks.zzu;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.Executor;

import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.helper.NativeCodeHelper;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.LoginResponse;

import unnamed.UserInfo;
import unnamed.SignInFailureListener;
import unnamed.SignInSuccessListener;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ResponseCallback;
import unnamed.ApiResponseCallback;
import unnamed.CertApiClient;
import unnamed.AutoSignInRunnable;
import unnamed.ErrorCallback;
import unnamed.RewardDialogClickListener;
import unnamed.CertResponse;
import unnamed.CertCallback;
import unnamed.ViewHelper;
import unnamed.ApiKeyHolder;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Request codes keep the two activity results apart: 1002 comes back from the Play services
     * error dialog and 1004 from the Google sign-in screen.
     */
    private final int RC_GOOGLE_SIGN_IN = 1002;
    private final int RC_GOOGLE_SIGN_IN_NEW = 1004;

    /**
     * These views and the client are set in onCreate and used later by the login callbacks to show
     * the sign-in form again.
     */
    public SignInButton signInButton;
    public GoogleSignInClient googleSignInClient;
    public RelativeLayout mainLayout;
    public LinearLayout textContainer;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;

        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestProfile();
        GoogleSignInOptions gso = builder.build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        textContainer = findViewById(R.id.lnrTextContainer);
        mainLayout = findViewById(R.id.activity_main);
        // A stored email means an earlier login completed, so the server login runs at once with
        // an empty thumbnail URL and the email as the user name; otherwise AutoSignInRunnable runs
        // after 2000 ms on this thread's Handler.
        String saveEmail = PreferenceHelper.getString("pref_user_email");
        if (!TextUtils.isEmpty(saveEmail)) {
            loginWithEmail(saveEmail, "", saveEmail);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new AutoSignInRunnable(this), 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Stores the current versionCode on every resume because loginWithEmail sends it as
            // the "version" parameter; SubExApplication writes the same value at process start, so
            // it already exists when onCreate logs in with a saved email before onResume has run.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionCode + "";
            PreferenceHelper.putString("pref_versioncode", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs into the app's server for the given email, failing early with create_secure_email_err
     * when no checksum can be built; the reply goes to onSuccess or onError of the callback below.
     */
    public final void loginWithEmail(String userEmail, String thumbUrl, String userName) {
        String certKey = "";
        // The current time in milliseconds as a decimal string; the same string feeds the native
        // key and the "millis" parameter, so both must come from this one value.
        String millis = System.currentTimeMillis() + "";

        try {
            PackageInfo info = SubExApplication.appContext.getPackageManager().getPackageInfo(SubExApplication.appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // First and last 10 characters of the first non-empty signing certificate
            String packageName = "";
            // A signature string shorter than 10 characters makes substring throw; the catch below
            // then leaves certKey empty and the login stops with an error.
            for (Signature signature : signatures) {
                String s = signature.toCharsString();
                if (!TextUtils.isEmpty(s)) {
                    packageName = s.substring(0, 10);
                    packageName += s.substring(s.length() - 10);
                    break;
                }
            }

            if (!TextUtils.isEmpty(packageName)) {
                String nativeKey = new NativeCodeHelper().getCheckSumKey(millis, packageName);
                if (!TextUtils.isEmpty(nativeKey)) {
                    // The checksum is the lowercase hex MD5 of the native key followed by the
                    // email; the 16-byte digest always gives 32 characters, and "%02x" with bytes
                    // & 0xff keeps leading zeros and avoids negative values, so byte 0x0a prints
                    // as "0a".
                    String checksumKey = nativeKey + userEmail;
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(checksumKey.getBytes());
                    byte[] messageDigestMD5 = messageDigest.digest();
                    StringBuilder stringBuffer = new StringBuilder();
                    for (byte bytes : messageDigestMD5) {
                        stringBuffer.append(String.format("%02x", bytes & 0xff));
                    }
                    certKey = stringBuffer.toString().toLowerCase();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // An empty certKey covers every failure above: no signatures, a short signature, an empty
        // native key or any exception.
        if (certKey.isEmpty()) {
            showError(R.string.create_secure_email_err);
            hideProgress();
            return;
        }
        ResponseCallback loginResponse = new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Copies the session token, user fields and server configuration into preferences,
                // and each empty configuration field gets a default; for example, an empty
                // campaignMax is stored as "1000" and an empty coinReceiveWatchAds as "5". Points
                // and coin amounts are also mirrored into SubExApplication's static fields.
                LoginResponse data = (LoginResponse) response;
                UserInfo userInfo = data.userInfor;
                PreferenceHelper.putString("pref_timer", data.timer);
                PreferenceHelper.putString("pref_app_token", data.accessToken);
                PreferenceHelper.putString("pref_user_id", userInfo.id);
                PreferenceHelper.putString("pref_user_email", userInfo.email);
                PreferenceHelper.putString("pref_user_point", userInfo.point);
                SubExApplication.userPoint = userInfo.point;
                PreferenceHelper.putString("pref_user_joint_at", userInfo.joinAt);
                PreferenceHelper.putString("pref_channel_name", userInfo.channelName);
                PreferenceHelper.putString("pref_thumb_url", userInfo.thumbUrl);
                PreferenceHelper.putString("pref_channel_id", userInfo.channelId);
                PreferenceHelper.putString("pref_search_mode", TextUtils.isEmpty(data.searchMode) ? "1" : data.searchMode);
                PreferenceHelper.putString("pref_config_campaign_min", TextUtils.isEmpty(data.campaignMin) ? "1" : data.campaignMin);
                PreferenceHelper.putString("pref_config_campaign_max", TextUtils.isEmpty(data.campaignMax) ? "1000" : data.campaignMax);
                String coinCreateCampaign = TextUtils.isEmpty(data.coinCreateCampaign) ? "10" : data.coinCreateCampaign;
                PreferenceHelper.putString("pref_config_coin_create_campaign", coinCreateCampaign);
                SubExApplication.coinCreateCampaign = coinCreateCampaign;
                String coinReceiveCampaign = TextUtils.isEmpty(data.coinReceiveCampaign) ? "10" : data.coinReceiveCampaign;
                PreferenceHelper.putString("pref_config_coin_receive_campaign", coinReceiveCampaign);
                SubExApplication.coinReceiveCampaign = coinReceiveCampaign;
                SubExApplication.userInfoExtra = TextUtils.isEmpty(data.userInfor.extra) ? "0" : data.userInfor.extra;
                SubExApplication.vipAddOn = TextUtils.isEmpty(data.vipAddOn) ? "0" : data.vipAddOn;
                PreferenceHelper.putString("pref_config_coin_receive_watch_ads",
                        TextUtils.isEmpty(data.coinReceiveWatchAds) ? "5" : data.coinReceiveWatchAds);
                if (TextUtils.isEmpty(data.playerType)) {
                    data.playerType = "1";
                }
                PreferenceHelper.putString("pref_player_type", data.playerType);
                PreferenceHelper.putString("pref_config_update_app",
                        TextUtils.isEmpty(data.updateApp) ? "com.example.app" : data.updateApp);
                // The progress is hidden before branching, because every branch below either
                // leaves this screen or shows the form again.
                hideProgress();
                // The server's API key list decides whether the login counts as complete: the
                // first key becomes ApiKeyHolder.apiKey, and the whole list is saved as JSON under
                // "pref_api_keys" in the default shared preferences.
                if (data.apiKey != null && data.apiKey.size() > 0) {
                    ApiKeyHolder.apiKey = data.apiKey.get(0);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SubExApplication.appContext)
                            .edit();
                    editor.putString("pref_api_keys", new Gson().toJson(data.apiKey));
                    editor.apply();
                    if (data.userInfor.invited != null && data.userInfor.invited.equals("1")) {
                        // Reward dialog shown after signing up through an invitation
                        LoginActivity activity = LoginActivity.this;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                        View view = LayoutInflater.from(activity.context).inflate(R.layout.dialog_rewared, null);
                        Button agreeButton = view.findViewById(R.id.agree);
                        ((TextView) view.findViewById(R.id.title)).setText(R.string.congratulations);
                        ((TextView) view.findViewById(R.id.content))
                                .setText(activity.getString(R.string.invite_reward_content_dialog));
                        ((TextView) view.findViewById(R.id.coin)).setText(String.format("%s", data.userInfor.point));
                        builder.setCustomTitle(view);
                        Dialog dialog = builder.create();
                        // Because the dialog cannot be cancelled, RewardDialogClickListener on the
                        // agree button is the only way onward.
                        dialog.setCancelable(false);
                        agreeButton.setOnClickListener(new RewardDialogClickListener(activity, dialog));
                        dialog.show();
                    } else {
                        final Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        // finish removes the login screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    }
                } else {
                    // Without API keys, the stored values are cleared through PreferenceHelper and
                    // the sign-in form is shown again.
                    PreferenceHelper.clear();
                    ViewHelper.animateIn(mainLayout, null);
                    textContainer.setVisibility(View.VISIBLE);
                    signInButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(String message, int errorCode) {
                hideProgress();
                // Error code -2 starts a certificate refresh request; only its failure path is
                // handled here, where the progress is hidden and the message shown.
                if (errorCode == (-2)) {
                    showProgress("Updating certificate...", false);
                    ErrorCallback<CertResponse> callback = new ErrorCallback<CertResponse>() {
                        @Override
                        public void onError(String message, int errorCode) {
                            hideProgress();
                            showError(message);
                        }
                    };
                    CertApiClient.apiServices.getCert().enqueue(new CertCallback<>(callback));
                } else {
                    // For any other error, a client with the same options as in onCreate signs out
                    // of Google, so that a later press of the button asks for an account again.
                    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                    builder.requestEmail();
                    builder.requestProfile();
                    GoogleSignInOptions gso = builder.build();
                    GoogleSignInClient signInClient = GoogleSignIn.getClient(LoginActivity.this, gso);
                    Task<Void> task = signInClient.signOut();
                    // Listeners bound to this activity's lifecycle
                    zzu clientTask = (zzu) task;
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    zzi successListener = new zzi<>(executor, SignInSuccessListener.instance);
                    clientTask.b.b(successListener);
                    zzu.zza.k(LoginActivity.this).l(successListener);
                    clientTask.l();
                    zzk failureListener = new zzk<>(executor, new SignInFailureListener(this));
                    clientTask.b.b(failureListener);
                    zzu.zza.k(LoginActivity.this).l(failureListener);
                    clientTask.l();
                    // Show the sign-in form again
                    ViewHelper.animateIn(mainLayout, null);
                    textContainer.setVisibility(View.VISIBLE);
                    signInButton.setVisibility(View.VISIBLE);
                    showError(message);
                }
            }
        };
        // accessToken and userId from an earlier login are added only when stored, so a first
        // login sends just email, checksum, millis, thumbUrl, userName and version.
        HashMap<String, String> params = new HashMap<>();
        params.put("email", userEmail);
        params.put("checksum", certKey);
        params.put("millis", millis);
        params.put("thumbUrl", thumbUrl);
        params.put("userName", userName);
        params.put("version", PreferenceHelper.getString("pref_versioncode"));
        String accessToken = PreferenceHelper.getString("pref_app_token");
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("accessToken", accessToken);
        }
        String userId = PreferenceHelper.getString("pref_user_id");
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        // The request runs asynchronously, and loginResponse receives the parsed result through
        // ApiResponseCallback.
        ApiClient.apiServices.login(params).enqueue(new ApiResponseCallback<>(loginResponse));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_GOOGLE_SIGN_IN_NEW:
                // Rebuilds a GoogleSignInResult from the result intent's extras: no intent gives
                // RESULT_INTERNAL_ERROR, an intent without an account uses its status extra or
                // RESULT_INTERNAL_ERROR, and an account means success.
                GoogleSignInResult result;
                if (data == null) {
                    result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status signInStatus = data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = data.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        result = new GoogleSignInResult(null, signInStatus == null ? Status.RESULT_INTERNAL_ERROR : signInStatus);
                    } else {
                        result = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                    }
                }
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                Task<GoogleSignInAccount> task;
                // The result becomes a Task so that getResult(ApiException.class) rethrows a
                // failed status as ApiException, which the catch turns into the auth_fail message.
                if (result.getStatus().isSuccess() && signedInAccount != null) {
                    task = Tasks.forResult(signedInAccount);
                } else {
                    ApiException apiException = ApiExceptionUtil.fromStatus(result.getStatus());
                    zzu<GoogleSignInAccount> failedTask = new zzu<>();
                    failedTask.j(apiException);
                    task = failedTask;
                }
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String email = account.getEmail();
                    // A missing email becomes "", which is still sent to loginWithEmail; because
                    // it is empty, it does not count as a saved email at the next onCreate.
                    if (email == null) {
                        email = "";
                    }
                    PreferenceHelper.putString("pref_user_email", email);
                    String thumbUrl = "";
                    if (account.getPhotoUrl() != null) {
                        thumbUrl = account.getPhotoUrl().toString();
                    }
                    PreferenceHelper.putString("pref_thumb_url", thumbUrl);
                    loginWithEmail(email, thumbUrl, email);
                } catch (ApiException exception) {
                    showError(R.string.auth_fail);
                }
                break;
            case RC_GOOGLE_SIGN_IN:
                // Result of the Play services error dialog: a successful resolution returns
                // silently and the user must press the button again, and anything else shows a
                // toast.
                if (resultCode == Activity.RESULT_OK) {
                    return;
                }
                Toast.makeText(context,
                        getString(R.string.playservice_not_vailable),
                        Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:

                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                int isAvailable = apiAvailability.isGooglePlayServicesAvailable(this,
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                // A non-zero code means Play services is missing or unusable; a user-resolvable
                // problem shows Google's error dialog, whose result returns under
                // RC_GOOGLE_SIGN_IN, and any other problem ignores the press.
                if (isAvailable != 0) {
                    int errorCode = apiAvailability.isGooglePlayServicesAvailable(this,
                            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                    if (apiAvailability.isUserResolvableError(errorCode)) {
                        apiAvailability.getErrorDialog(this, errorCode, RC_GOOGLE_SIGN_IN).show();
                    }
                    return;
                }

                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Activity.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null &&
                        activeNetworkInfo.isConnected();
                // Without an active, connected network the sign-in screen is not opened.
                if (!isConnected) {
                    Toast.makeText(context,
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                // The branches below build the same intent from the client's options and differ
                // only in its action: APPAUTH_SIGN_IN in the first, none in the second and NO_IMPL
                // in all other cases.
                GoogleSignInClient client = googleSignInClient;
                Context clientContext = client.getApplicationContext();
                Intent signInIntent;
                // Sign-in intent depends on the sign-in implementation available on the device
                switch (zzc.a[client.g() - 1]) {
                    case 1: {
                        GoogleSignInOptions options = client.getApiOptions();
                        com.google.android.gms.auth.api.signin.internal.zzi.a.a("getFallbackSignInIntent()");
                        signInIntent = com.google.android.gms.auth.api.signin.internal.zzi.a(clientContext, options);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        signInIntent = com.google.android.gms.auth.api.signin.internal.zzi.a(clientContext, client.getApiOptions());
                        break;
                    default: {
                        GoogleSignInOptions options = client.getApiOptions();
                        com.google.android.gms.auth.api.signin.internal.zzi.a.a("getNoImplementationSignInIntent()");
                        signInIntent = com.google.android.gms.auth.api.signin.internal.zzi.a(clientContext, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The chosen account comes back in onActivityResult under RC_GOOGLE_SIGN_IN_NEW.
                startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN_NEW);
                break;
        }
    }

}
