/*
 * Hosts a video-watch fragment, shows the user's coin balance and reacts to the fragment's
 * callbacks. onCreate passes the launch extras on to the fragment and connects a billing client.
 * When a watch completes, the activity posts a reward request and updates the balance. When a
 * watch is cancelled, it offers a VIP upgrade priced from skuDetails. Purchase results arrive in
 * purchaseListener, which sends qualifying orders for server verification and acknowledges them
 * through billingClient.
 */
package evdero.hdcstudio.dev.evdero.earncoin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;
import evdero.hdcstudio.dev.evdero.net.response.SubViewResponse;

import unnamed.AcknowledgeParams;
import unnamed.ApiClient;
import unnamed.ApiResponseCallback;
import unnamed.BaseActivity;
import unnamed.BillingClient;
import unnamed.BillingClientImpl;
import unnamed.BillingResult;
import unnamed.BillingSetupListener;
import unnamed.CommonUtils;
import unnamed.DismissAndPurchaseListener;
import unnamed.DismissDialogListener;
import unnamed.EmptyDialogClickListener;
import unnamed.NavigationClickListener;
import unnamed.PurchaseAcknowledgeCallback;
import unnamed.PurchaseInfo;
import unnamed.PurchasesUpdatedListener;
import unnamed.ResponseCallback;
import unnamed.VerifyPurchaseCallback;
import unnamed.VideoWatchFragment;

public class VideoViewerActivity extends BaseActivity implements VideoWatchFragment.VideoWatchListener {

    public static final int NO_RESULT = 0;
    /**
     * Set from the intent, then overwritten by each onWatchCompleted, so it holds the campaign
     * reported last.
     */
    public String campaignId;
    public TextView coinView;
    /**
     * Reward amount as text. It is replaced on every completed watch so that the later toast or
     * dialog shows that watch's value.
     */
    public String coinForVideo = "";
    public Context context;
    public VideoWatchFragment fragment;
    /**
     * onWatchCancelled reads this for the price text, so it has to be assigned before a cancelled
     * watch opens the upgrade dialog.
     */
    public SkuDetails  skuDetails;
    /**
     * Created once in onCreate. purchaseListener uses it to acknowledge purchases.
     */
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        Intent intent = getIntent();
        // Missing extras fall back to false for isSubscribe and 0 for the two int values; the
        // string extras may be null.
        boolean isSub = intent.getBooleanExtra("isSubscribe", false);
        String videoId = intent.getStringExtra("videoId");
        campaignId = intent.getStringExtra("campaignId");
        String orderBy = intent.getStringExtra("orderBy");
        String category = intent.getStringExtra("category");
        String watchTime = intent.getStringExtra("watchTime");
        coinForVideo = intent.getStringExtra("coinForVid");
        int categoryValue = intent.getIntExtra("category_value", 0);
        String country = intent.getStringExtra("country");
        int countryValue = intent.getIntExtra("country_value", 0);

        context = this;

        coinView = findViewById(R.id.coin);
        // The balance comes from the app-wide userPoint, the same value the reward response later
        // replaces, and is formatted through BigInteger.
        coinView.setText(CommonUtils.formatNumber(BigInteger.valueOf(Long.valueOf(SubExApplication.userPoint))));

        // The fragment gets every launch extra unchanged under the same keys, so the key names
        // here must match what the fragment reads. replace removes any fragment already in the
        // container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = new VideoWatchFragment();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        args.putString("campaignId", campaignId);
        args.putString("orderBy", orderBy);
        args.putString("category", category);
        args.putString("watchTime", watchTime);
        args.putString("coinForVid", coinForVideo);
        args.putInt("category_value", categoryValue);
        args.putString("country", country);
        args.putInt("country_value", countryValue);
        args.putBoolean("isSubscribe", isSub);
        fragment.setArguments(args);
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();

        if (this.purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        // The client reports purchase results to purchaseListener. BillingSetupListener is handed
        // the connection attempt.
        BillingClientImpl billingClientImpl = new BillingClientImpl(null, this, this.purchaseListener);
        billingClient = billingClientImpl;
        billingClientImpl.startConnection(new BillingSetupListener(this));
    }

    /**
     * Response code 0 with a non-null list goes on to handle the purchase, and code 1 shows a
     * cancel toast. Any other code, or code 0 with a null list, shows the error toast.
     */
    public final PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult,  List<Purchase> purchases) {
            if (billingResult.responseCode == 0 && purchases != null) {

                Purchase purchase = null;

                // Only the first purchase is examined, and only when its g() equals "vip_item".
                // Later items and other g() values are ignored without any message.
                if (purchases.size() > 0 && purchases.get(0).g().equals("vip_item")) {
                    purchase = purchases.get(0);

                    PurchaseInfo purchaseInfo = new PurchaseInfo(purchase.c(), purchase.g(), purchase.f(), purchase.b(),
                            purchase.e() + "", purchase.b, purchase.a(), 1);

                    // The rejection branch hides this progress indicator again. On the verify path
                    // this method never hides it.
                    showProgress("", false);
                    String email = PreferenceHelper.getString("pref_user_email");
                    // Orders whose id lacks the GPA prefix are rejected
                    if (purchaseInfo.getOrderId().startsWith("GPA")) {
                        // Verification is asynchronous: VerifyPurchaseCallback gets the result
                        // along with this activity and the purchaseInfo.
                        ApiClient.verifyPurchase(email, purchaseInfo, new VerifyPurchaseCallback(VideoViewerActivity.this, purchaseInfo));
                    } else {
                        // A rejected order id hides the progress indicator and shows an error
                        // alert. Nothing is sent to the server.
                        hideProgress();
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(VideoViewerActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(VideoViewerActivity.this);
                        }
                        builder.setTitle(getString(R.string.error))
                                .setMessage(getString(R.string.stop_hacking))
                                .setPositiveButton(android.R.string.yes, EmptyDialogClickListener.INSTANCE)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }

                    // This runs after either branch above, so acknowledgement does not depend on
                    // whether verification started or the order id was rejected. It requires d()
                    // equal to 1 and h() false.
                    if(purchase.d() == 1){
                        if(!purchase.h()) {
                            String purhcaseToken = purchase.f();

                            // A null token throws out of the listener, so the purchase is left
                            // unacknowledged.
                            if (purhcaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                            acknowledgePurchaseParams.purchaseToken = purhcaseToken;
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, PurchaseAcknowledgeCallback.INSTANCE);
                        }
                    }
                }

            } else if (billingResult.responseCode == 1) {
                Toast.makeText(context, "Buy coin cancel", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Buy coin error", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void onWatchCompleted(String campaignId, String coinForVideo, boolean autoPlay) {
        this.campaignId = campaignId;
        this.coinForVideo = coinForVideo;
        showProgress("", false);
        String thumbUrl = PreferenceHelper.getString("pref_thumb_url");
        String channelName = PreferenceHelper.getString("pref_channel_name");
        // The current time in milliseconds is sent together with a checksum computed from that
        // same string, for example "1700000000000" and CommonUtils.checksum("1700000000000").
        String millis = System.currentTimeMillis() + "";
        String checksum = CommonUtils.checksum(millis);
        String isVip = SubExApplication.userInfoExtra;

        // The shared base parameters are extended here, and put replaces any base entry with the
        // same key.
        Map<String, String> params = ApiClient.commonParams();
        params.put("millis", millis);
        params.put("checksum", checksum);
        params.put("campaignId", campaignId);
        params.put("thumbUrl", thumbUrl);
        params.put("userName", channelName);
        params.put("isVip", isVip);

        Call<SubViewResponse> request = ApiClient.apiServices.subOrView(params);
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                SubViewResponse response = (SubViewResponse) baseResponse;
                hideProgress();
                // The balance is updated only when success equals "true". Any other value just
                // hides the progress indicator and shows no message.
                if (response != null && response.success.equals("true")) {
                    // The app-wide userPoint is updated as well, so the next onCreate of this
                    // screen starts from the new balance.
                    SubExApplication.userPoint = response.point;
                    Long newPoint = Long.valueOf(response.point);
                    coinView.setText(CommonUtils.formatNumber(BigInteger.valueOf(newPoint)));
                    // With autoPlay, a short toast confirms the reward and the fragment requests
                    // the next campaign. Otherwise a success dialog stays open until it is closed.
                    if (autoPlay) {
                        Toast.makeText(context, "+ " + VideoViewerActivity.this.coinForVideo + " coins", Toast.LENGTH_SHORT).show();
                        fragment.sendCampaignRequest();
                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View layout = inflater.inflate(R.layout.dialog_sub_view_success, null);
                        TextView close = layout.findViewById(R.id.close);
                        TextView title = layout.findViewById(R.id.title);
                        title.setText(getString(R.string.string_title_view_video_success));
                        TextView content = layout.findViewById(R.id.content);
                        content.setText(getString(R.string.string_content_view_video_success));
                        TextView coin = layout.findViewById(R.id.coin);
                        coin.setText("+" + " " + VideoViewerActivity.this.coinForVideo);
                        dialogBuilder.setView(layout);
                        final Dialog dialog = dialogBuilder.create();
                        dialog.show();
                        // The close handler is attached after show. The dialog can also be
                        // dismissed with the back key.
                        close.setOnClickListener(new DismissDialogListener(dialog));
                    }
                }
            }

            @Override
            public void onError(String error, int code) {
                hideProgress();
                if (autoPlay) {
                    fragment.sendCampaignRequest();
                } else {
                    Toast.makeText(context, getString(R.string.string_view_error), Toast.LENGTH_LONG).show();
                }
            }
        };

        // enqueue sends the request asynchronously, so onSuccess or onError runs after this method
        // has returned.
        ApiResponseCallback<SubViewResponse> callback = new ApiResponseCallback<SubViewResponse>(responseCallback);
        request.enqueue(callback);
    }

    @Override
    public void onWatchCancelled() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_buy_vip_user, null);
        TextView tvDes = layout.findViewById(R.id.tvDes);
        TextView tvCost = layout.findViewById(R.id.tvCost);
        TextView tvBonusCoin = layout.findViewById(R.id.tvBonusCoin);
        // The bonus is shown as a percentage, so a vipAddOn of 20 reads "+ 20% coin".
        tvBonusCoin.setText("+ " + SubExApplication.vipAddOn + "% coin");
        LinearLayout btn_upgrade = layout.findViewById(R.id.btn_upgrade);
        Button btnCancel = layout.findViewById(R.id.btnCancel);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The cost line and the formatted description both use the same skuDetails.a() text.
        tvCost.setText(skuDetails.a());
        tvDes.setText(String.format(getString(R.string.str_sub_des), skuDetails.a()));
        // Cancel only dismisses the dialog. The upgrade button's listener is given this activity
        // along with the dialog.
        btnCancel.setOnClickListener(new DismissDialogListener(dialog));
        btn_upgrade.setOnClickListener(new DismissAndPurchaseListener(this, dialog));
    }
}
