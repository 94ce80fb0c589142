/*
 * Runs the main earn-coin screen: a navigation drawer with the account header and menu actions, a
 * bottom navigation that switches among the video, buy-coin and campaign fragments in one
 * container, and a billing client that receives purchase results. onCreate wires the views, brings
 * back tab fragments by tag, shows the terms dialog until it is agreed, and starts the billing
 * connection, which onDestroy tears down. A finished purchase reaches purchasesListener, which
 * sends VIP purchases to verifyVipPurchase and acknowledges them, and sends coin packs to
 * submitCoinPurchase and then consumePurchase. The fields context, fragmentManager, the three
 * fragment fields, selectedProduct and skuDetails are shared by these paths, and context must be
 * set in onCreate before any dialog, toast or star update runs.
 */
package evdero.hdcstudio.dev.evdero.earncoin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzi;
import com.google.android.gms.tasks.zzk;
import com.google.android.gms.tasks.zzu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import evdero.hdcstudio.dev.evdero.LoginActivity;
import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.blacklist.BlackListActivity;
import evdero.hdcstudio.dev.evdero.coin.BuyCoinFragment;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;
import evdero.hdcstudio.dev.evdero.leaderboard.LeaderBoardActivity;
import evdero.hdcstudio.dev.evdero.myaccount.CampaignFragment;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

import unnamed.LayoutInflaterUtil;
import unnamed.RatingStarClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.NoOpPurchaseConsumer;
import unnamed.CommonUtils;
import unnamed.BillingServiceConnection;
import unnamed.VideoFragment;
import unnamed.BillingResponseCode;
import unnamed.CoinSuccessOkListener;
import unnamed.PurchaseInfo;
import unnamed.AcknowledgeParams;
import unnamed.QueryRunnable;
import unnamed.ConsumeRunnable;
import unnamed.ApiClient;
import unnamed.BillingClient;
import unnamed.BaseActivity;
import unnamed.ResponseCallback;
import unnamed.BillingClientImpl;
import unnamed.ApiResponseCallback;
import unnamed.ExitResetRunnable;
import unnamed.BillingResult;
import unnamed.VipUpgradeClickListener;
import unnamed.VoteAgreeListener;
import unnamed.ConsumeParams;
import unnamed.PurchaseAcknowledgeCallback;
import unnamed.VoteDismissListener;
import unnamed.PurchaseConsumer;
import unnamed.DialogDismissClickListener;
import unnamed.TermsAgreeClickListener;
import unnamed.PurchasesUpdatedListener;
import unnamed.StarRatingListener;
import unnamed.TermsCancelListener;
import unnamed.ColorUtils;
import unnamed.VoteCheckChangeListener;
import unnamed.VerifyCallback;
import unnamed.ProductItem;
import unnamed.BillingSetupCallback;
import unnamed.AvatarDrawable;

/**
 * Besides the drawer menu, the activity is also the click listener for the two header rows
 * (blacklist and leaderboard), which onCreate registers and onClick dispatches by view id.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Used here only as the starting value of defaultState.
     */
    public static final int DEFAULT_INT = 0;

    public DrawerLayout drawerLayout;
    /**
     * Refreshed on every onResume from SubExApplication.userPoint, so a change in points shows
     * after the screen returns to the foreground.
     */
    public TextView coinText;
    /**
     * Created in onCreate as a BillingClientImpl; consumePurchase and onDestroy cast it back to
     * that type, so assigning any other BillingClient implementation makes those casts throw.
     */
    public BillingClient billingClient;
    /**
     * The VIP drawer item reads this without a null check for the price text, so it has to be set
     * before that item is chosen.
     */
    public SkuDetails skuDetails;
    public TextView vipTextView;
    /**
     * Set to this at the start of onCreate; every dialog builder, toast and drawable lookup in the
     * class goes through it.
     */
    public Context context;
    public FragmentManager fragmentManager;
    public VideoFragment videoFragment;
    public CampaignFragment campaignFragment;
    public BuyCoinFragment buyCoinFragment;
    /**
     * submitCoinPurchase reads its coinType before it checks the order id, so this must hold the
     * chosen pack by the time a coin purchase result arrives.
     */
    public ProductItem selectedProduct;
    /**
     * Incremented in onBackPressed only once the rating dialog is switched off; a real back action
     * needs it to reach 2.
     */
    public int backPressCount = 0;
    public int defaultState = DEFAULT_INT;
    public String tag = "MainActivity";

    /**
     * One instance is reused: it is attached to a newly created BuyCoinFragment and also
     * re-attached to one restored by the fragment manager in onCreate.
     */
    public final BuyCoinFragment.PurchaseListener buyCoinListener = new MainActivityTask(this);

    /**
     * The Buy coin tab's purchase listener: the coin pack chosen there is bought for this screen.
     */
    public static final class MainActivityTask implements BuyCoinFragment.PurchaseListener {
        /**
         * The activity the listener acts for, fixed at construction.
         */
        public final MainActivity this$0;

        public MainActivityTask(MainActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * Loaded in onCreate from the vote preferences, defaulting to false. While false every back
     * press opens the rating dialog; once true, back presses go through the two-press exit count.
     */
    public boolean showVoteDialog = false;
    // Handles the result of a purchase flow.
    public final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
            // Only the first purchase in the list is handled. Response 0 with a non-null list is
            // success; an empty list does nothing; 1 shows the cancel toast; any other code, or 0
            // with a null list, shows the error toast.
            if (responseCode.responseCode == 0 && purchases != null) {
                if (purchases.size() > 0) {
                    // A first purchase whose g() value is exactly "vip_item" takes the VIP path;
                    // every other product takes the coin path below.
                    if (purchases.get(0).g().equals("vip_item")) {
                        // The fifth argument is e() appended to an empty builder, which gives its
                        // string form; the last argument is 1 on this path and 0 on the coin path,
                        // which is the only difference between the two PurchaseInfo builds.
                        PurchaseInfo purchaseInfo = new PurchaseInfo(
                                purchases.get(0).c(),
                                purchases.get(0).g(),
                                purchases.get(0).f(),
                                purchases.get(0).b(),
                                LayoutInflaterUtil.builder("").append(
                                        purchases.get(0).e()).toString(),
                                purchases.get(0).b,
                                purchases.get(0).a(),
                                1
                        );
                        // Verification is started first, and the acknowledgement below is sent
                        // right away without waiting for the server result of verifyPurchase.
                        verifyVipPurchase(purchaseInfo);

                        Purchase purchase = purchases.get(0);
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (purchase.d() == 1 && !purchase.h()) {
                            String purchaseToken = purchase.f();
                            // A null token throws out of the listener after verification has
                            // already been started.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams params = new AcknowledgeParams();
                            params.purchaseToken = purchaseToken;
                            // The acknowledgement result goes to the single shared
                            // PurchaseAcknowledgeCallback.INSTANCE, not to anything tied to this
                            // purchase.
                            billingClient.acknowledgePurchase(params, PurchaseAcknowledgeCallback.INSTANCE);
                        }
                    } else {
                        if (purchases.size() > 0) {
                            PurchaseInfo purchaseInfo = new PurchaseInfo(
                                    purchases.get(0).c(),
                                    purchases.get(0).g(),
                                    purchases.get(0).f(),
                                    purchases.get(0).b(),
                                    LayoutInflaterUtil.builder("").append(
                                            purchases.get(0).e()).toString(),
                                    purchases.get(0).b,
                                    purchases.get(0).a(),
                                    0
                            );

                            // The server submission is asynchronous, and consumption starts right
                            // after it, so consuming does not wait for or depend on the server's
                            // answer.
                            submitCoinPurchase(MainActivity.this, purchaseInfo);

                            consumePurchase(purchases.get(0));
                        }
                    }
                }
            } else if (responseCode.responseCode == 1) {
                Toast.makeText(context, "Buy coin cancel", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Buy coin error", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * consumePurchase casts this to NoOpPurchaseConsumer on its not-ready and not-queued paths, so
     * replacing it with another type makes those paths throw ClassCastException.
     */
    public PurchaseConsumer purchaseConsumer = NoOpPurchaseConsumer.INSTANCE;
    public int currentPage = 1;

    /**
     * Each tab's fragment is created and added to fragment_container once, on first selection (or
     * restored under its tag after a recreation), and is later only shown or hidden. Returning true
     * keeps the tapped item selected.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Ids other than the three tabs fall through and still return true.
            switch (item.getItemId()) {
                case R.id.action_view:
                    // The video tab is created through showVideoFragment under tag "view", and the
                    // hint toast appears on every selection of this tab, not only the first.
                    if (videoFragment == null) {
                        showVideoFragment();
                    }
                    showFragment(videoFragment);
                    Toast.makeText(context, "Select the video you like to view it", Toast.LENGTH_LONG).show();
                    break;
                case R.id.action_buy_coin:
                    // The listener is set before the add is committed so purchases from the
                    // fragment's first display already reach buyCoinListener.
                    if (buyCoinFragment == null) {
                        buyCoinFragment = new BuyCoinFragment();
                        buyCoinFragment.purchaseListener = buyCoinListener;
                        FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        // The add is committed in its own transaction; showFragment then commits a
                        // second one that hides the other tabs and shows this one.
                        fragmentTransaction.add(R.id.fragment_container, buyCoinFragment, "buyCoin");
                        fragmentTransaction.commit();
                    }
                    showFragment(buyCoinFragment);
                    break;
                case R.id.action_campaign:
                    if (campaignFragment == null) {
                        campaignFragment = new CampaignFragment();
                        FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        // Tag "campaign" is what onCreate looks up to recover this fragment after
                        // a recreation.
                        fragmentTransaction.add(R.id.fragment_container, campaignFragment, "campaign");
                        fragmentTransaction.commit();
                    }
                    showFragment(campaignFragment);
                    break;
            }
            return true;
        }
    };

    /**
     * Static entry for sending a coin purchase to the server. The loading view is shown first; an
     * order id starting with "GPA" sends the purchase fields with the common API parameters, and
     * the answer goes to VerifyCallback wrapped in ApiResponseCallback. Any other order id hides
     * the loading view and shows the stop-hacking dialog without a server call. Either way the
     * caller still consumes the purchase afterwards.
     */
    public static void submitCoinPurchase(MainActivity activity, final PurchaseInfo purchaseInfo) {
        activity.showLoading("", false);
        String email = PreferenceHelper.getString("pref_user_email");
        // Read before the order id check, so a null selectedProduct throws even for an order id
        // that would be rejected.
        String coinType = activity.selectedProduct.coinType;
        // An order id such as "GPA.1234" goes to the server; one such as "1234" goes to the
        // stop-hacking dialog.
        if (purchaseInfo.getOrderId().startsWith("GPA")) {
            VerifyCallback verifyCallback = new VerifyCallback(activity, purchaseInfo);
            Map<String, String> params = ApiClient.commonParams();
            params.put("email", email);
            params.put("coinType", coinType);
            params.put("packageName", purchaseInfo.getPackageName());
            params.put("productId", purchaseInfo.getProductId());
            String token = purchaseInfo.purchaseToken;
            // Null token, payload and signature are all sent as empty strings so the parameter map
            // never carries a null value.
            params.put("token", token == null ? "" : token);
            params.put("purchaseTime", purchaseInfo.getPurchaseTime());
            params.put("orderId", purchaseInfo.getOrderId());
            String payload = purchaseInfo.payload;
            params.put("payload", payload == null ? "" : payload);
            String signature = purchaseInfo.signature;
            params.put("signature", signature != null ? signature : "");
            // The request is enqueued, so this method returns at once with the loading view still
            // shown.
            ApiClient.apiServices.buyCoinItem(params).enqueue(new ApiResponseCallback<>(verifyCallback));
        } else {
            activity.hideLoading();
            activity.showStopHackingDialog();
        }
    }

    /**
     * Builds the purchase problem dialog. title and des are string resource ids, the coin amount
     * view is hidden, and the OK button is relabelled to the send-email text and hands the dialog,
     * purchase and type to CoinSuccessOkListener; Cancel only dismisses. verifyVipPurchase calls
     * it with type 1.
     */
    public static void showUpdateCoinDialog(MainActivity activity, int title, int des, int type,
                                            final PurchaseInfo purchaseInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_update_coin_success, null);

        TextView titleTv = dialogView.findViewById(R.id.tvContent);
        titleTv.setText(title);

        TextView coinPurchaseType = dialogView.findViewById(R.id.tv_content);
        coinPurchaseType.setText(des);

        TextView coinAmountTv = dialogView.findViewById(R.id.tv_coin);
        coinAmountTv.setVisibility(View.GONE);

        final Button btnOk = dialogView.findViewById(R.id.btnOk);
        btnOk.setText(R.string.send_email_not_get_coin);

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        builder.setView(dialogView);
        final Dialog coinSuccessDialog = builder.create();

        coinSuccessDialog.show();

        // Listeners are attached after show(); both run on the main thread, so no click can arrive
        // in between.
        btnOk.setOnClickListener(new CoinSuccessOkListener(activity, coinSuccessDialog, purchaseInfo, type));

        btnCancel.setOnClickListener(new DialogDismissClickListener(coinSuccessDialog));
    }

    /**
     * Handling purchase consuming.
     */
    public final void consumePurchase(Purchase purchase) {
        // Consume the purchase.
        String purchaseToken = purchase.f();
        // Same token rule as the VIP acknowledgement: a null token throws before any billing call.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = purchaseToken;
        final BillingClient client = this.billingClient;
        final PurchaseConsumer consumeListener = this.purchaseConsumer;

        // Relies on billingClient being the BillingClientImpl built in onCreate.
        BillingClientImpl impl = (BillingClientImpl) client;

        // The billing client is not connected.
        if (!impl.isReady()) {
            BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
            // The consumer ignores the response.
            Objects.requireNonNull((NoOpPurchaseConsumer) consumeListener);
            return;
        }

        // runAsync receives the query task built from the client, params and consumer, a 30000 ms
        // (30 second) value, and a ConsumeRunnable built from the consumer and params; a null
        // Future means nothing was queued.
        Future<?> cb = impl.runAsync(

                new QueryRunnable(impl, consumeParams, consumeListener),

                30000L,

                new ConsumeRunnable(consumeListener, consumeParams)
        );

        if (cb == null) {

            // The task could not be queued.

            impl.failureResult();

            Objects.requireNonNull((NoOpPurchaseConsumer) consumeListener);
        }
    }

    @Override
    public void onBackPressed() {
        // While the rating dialog is still enabled, each back press builds and shows a new rating
        // dialog instead of leaving the screen.
        if (!showVoteDialog) {
            AlertDialog.Builder voteDialogBuilder = new AlertDialog.Builder(this.context);
            View voteDialogView = LayoutInflater.from(this.context).inflate(R.layout.activity_vote_dialog, null);

            Button agreeButton = voteDialogView.findViewById(R.id.agree);
            final CheckBox checkBox = voteDialogView.findViewById(R.id.checkbox);
            Button dismissButton = voteDialogView.findViewById(R.id.dismiss);

            final ImageView star1 = voteDialogView.findViewById(R.id.star1);
            final ImageView star2 = voteDialogView.findViewById(R.id.star2);
            final ImageView star3 = voteDialogView.findViewById(R.id.star3);
            final ImageView star4 = voteDialogView.findViewById(R.id.star4);
            final ImageView star5 = voteDialogView.findViewById(R.id.star5);

            // Stars 1, 3, 4 and 5 pass their own rating number to StarRatingListener; star 2 uses
            // RatingStarClickListener, which takes no number. Each listener receives all five star
            // views.
            star1.setOnClickListener(new StarRatingListener(this, 1, star1, star2, star3, star4, star5));
            star2.setOnClickListener(new RatingStarClickListener(this, star1, star2, star3, star4, star5));
            star3.setOnClickListener(new StarRatingListener(this, 3, star1, star2, star3, star4, star5));
            star4.setOnClickListener(new StarRatingListener(this, 4, star1, star2, star3, star4, star5));
            star5.setOnClickListener(new StarRatingListener(this, 5, star1, star2, star3, star4, star5));

            // The whole rating layout is placed in the dialog's title area, so the dialog has no
            // separate body.
            voteDialogBuilder.setCustomTitle(voteDialogView);

            // Create the AlertDialog
            final Dialog voteDialog = voteDialogBuilder.create();

            voteDialog.show();

            // Hook up event to close dialog
            checkBox.setOnCheckedChangeListener(new VoteCheckChangeListener(this));
            // The agree and dismiss handlers receive the dialog so they can close it; the checkbox
            // handler receives only the activity.
            agreeButton.setOnClickListener(new VoteAgreeListener(this,voteDialog));
            dismissButton.setOnClickListener(new VoteDismissListener(this, voteDialog));
        }else {
            backPressCount++;
            // The first counted press only shows a hint and posts ExitResetRunnable 2000 ms later;
            // the real back handling runs once backPressCount reaches 2.
            if (backPressCount < 2) {
                // Example: the first press sets backPressCount to 1 and shows the hint; a second
                // press before anything lowers the count makes it 2 and performs the back action.
                showMessage(R.string.press_again_to_exit);
                // The Handler is created on the main thread, where onBackPressed runs, so
                // ExitResetRunnable runs there 2000 ms (2 seconds) later.
                new Handler().postDelayed(new ExitResetRunnable(this), 2000);
            } else {
                // Delegates to the dispatcher rather than super, so any registered back callbacks
                // get the event.
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Applies one drawable resource to all five stars, each looked up separately through context,
     * so context must already be set.
     */
    public final void setStarsBackground(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int drawable) {
        star1.setBackground(context.getResources().getDrawable(drawable));
        star2.setBackground(context.getResources().getDrawable(drawable));
        star3.setBackground(context.getResources().getDrawable(drawable));
        star4.setBackground(context.getResources().getDrawable(drawable));
        star5.setBackground(context.getResources().getDrawable(drawable));
    }

    /**
     * Same as setStarsBackground for any number of stars; an empty list changes nothing.
     */
    public final void setListBackground(ArrayList<ImageView> starsList, int drawable) {
        for (int i = 0; i < starsList.size(); i++) {
            starsList.get(i).setBackground(context.getResources().getDrawable(drawable));
        }
    }

    /**
     * Rate app.
     */
    public final void rateApp() {
        // The market scheme URI carries this app's package name, so it opens the store page of
        // whichever package is running.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store screen out of the back stack, while MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // With no app handling the market scheme, the same package page is opened as a web
            // link instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_coin);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must come before anything that reads context; the vote preference lookup just below
        // already uses it.
        context = this;
        drawerLayout = findViewById(R.id.drawer_layout);

        // Check show vote or not?
        SharedPreferences voteSharePref = getSharedPreferences(this.context.getString(R.string.pref_show_vote), MODE_PRIVATE);
        String showVoteDialogKey = this.context.getString(R.string.str_show_vote_dialog);
        // A missing key gives false, which keeps the rating dialog on back press for new installs.
        showVoteDialog = voteSharePref.getBoolean(showVoteDialogKey, false);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle with the current state of the start drawer
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // All header views come from header 0 of the navigation view.
        LinearLayout lnrNaviBlacklist = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.lnrNaviBlacklist);
        LinearLayout lnrNaviLeaderBoard = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.lnrNaviLeaderBoard);

        lnrNaviBlacklist.setOnClickListener(this);
        lnrNaviLeaderBoard.setOnClickListener(this);

        TextView accountName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.account_name);
        final TextView jointedDate = (TextView) navigationView.getHeaderView(0).findViewById(R.id.jointAt);

        coinText = (TextView) findViewById(R.id.coin);

        final ImageView thumbnail = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.thumbnail);

        String emailAddress = PreferenceHelper.getString("pref_user_email");

        // The avatar colour is derived from the stored email, so the same email always gets the
        // same colour.
        String avatarColor = ColorUtils.colorFor(emailAddress);

        AvatarDrawable avatar = new AvatarDrawable(this, avatarColor, emailAddress, 30);
        thumbnail.setImageDrawable(avatar);

        vipTextView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvVip);
        // userInfoExtra must be non-null; only the exact string "1" shows the badge.
        if(SubExApplication.userInfoExtra.equals("1")) {
            vipTextView.setVisibility(View.VISIBLE);
        } else {
            vipTextView.setVisibility(View.GONE);
        }

        String udAccountEmail = PreferenceHelper.getString("pref_user_email");

        // An empty email leaves the layout's default account name in place.
        if (udAccountEmail.length() > 0) {
            accountName.setText(udAccountEmail);
        }

        BottomNavigationView navView = findViewById(R.id.bottom_navi);
        // The selection is made before the listener is attached, so it does not trigger
        // bottomNavListener; the video tab is created further down instead.
        navView.setSelectedItemId(R.id.action_view);     // Select the video tab by default

        navView.setOnNavigationItemSelectedListener(bottomNavListener);

        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager brings back the tabs it had, found by their tags.
        videoFragment = (VideoFragment) fragmentManager.findFragmentByTag("view");
        buyCoinFragment = (BuyCoinFragment) fragmentManager.findFragmentByTag("buyCoin");
        campaignFragment = (CampaignFragment) fragmentManager.findFragmentByTag("campaign");
        // A restored BuyCoinFragment does not keep a listener across the recreation, so it is set
        // again here.
        if (buyCoinFragment != null) {
            buyCoinFragment.purchaseListener = buyCoinListener;
        }

        String isAgreedTerm = PreferenceHelper.getString("pref_agreed_term");
        // Only a stored "1", in any letter case, counts as agreed; a null or other value shows the
        // terms dialog, and this branch then creates no video fragment.
        if (isAgreedTerm != null && isAgreedTerm.equalsIgnoreCase("1")) {
            // After a recreation the restored video fragment is kept rather than adding a second
            // one.
            if (videoFragment == null) {
                showVideoFragment();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_terms, null);

            Button btnAgree = dialogView.findViewById(R.id.btnOk);
            Button btnCancel = dialogView.findViewById(R.id.btnCancel);
            CheckBox chkAgree = dialogView.findViewById(R.id.cbAgree);

            builder.setView(dialogView);
            final Dialog termsDialog = builder.create();

            // The terms dialog cannot be dismissed with back or an outside tap, so only its two
            // buttons close it.
            termsDialog.setCancelable(false);
            termsDialog.show();

            btnAgree.setOnClickListener(new TermsAgreeClickListener(this, chkAgree, this, termsDialog));
            btnCancel.setOnClickListener(new TermsCancelListener(this, termsDialog));
        }

        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        // Purchase results from this client reach purchasesListener.
        BillingClientImpl clientImpl = new BillingClientImpl(null, this, purchasesListener);
        billingClient = clientImpl;

        BillingSetupCallback callback = new BillingSetupCallback(this);
        clientImpl.startConnection(callback);

        String userJointAt = PreferenceHelper.getString("pref_user_joint_at");

        // The join time is stored in seconds and multiplied by 1000 for formatDate; "1000" becomes
        // 1000000 ms. An empty or non-numeric stored value makes Long.parseLong throw and stops
        // onCreate here.
        jointedDate.setText(String.format(
                "%s : %s",
                getString(R.string.string_joint_at),
                CommonUtils.formatDate(Long.parseLong(userJointAt) * 1000L))
        );

        final String thumbUrl = PreferenceHelper.getString("pref_thumb_url");
        if (!TextUtils.isEmpty(thumbUrl)) {
            // The generated initials avatar stays in place when no thumbnail URL is stored.
            Picasso.get().load(thumbUrl).into(thumbnail, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            // The VIP case leaves the drawer open behind the dialog, unlike the other menu
            // actions.
            case R.id.nav_vip:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_buy_vip_user, null);

                LinearLayout btnUpgrade = dialogView.findViewById(R.id.btn_upgrade);
                Button btnCancel = dialogView.findViewById(R.id.btnCancel);

                TextView description = dialogView.findViewById(R.id.tvDes);
                TextView cost = dialogView.findViewById(R.id.tvCost);
                TextView bonusCoin = dialogView.findViewById(R.id.tvBonusCoin);
                // For a vipAddOn of 20 the label reads "+ 20% coin".
                bonusCoin.setText("+ " + SubExApplication.vipAddOn + "% coin");

                builder.setView(dialogView);
                final Dialog dialog = builder.create();

                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // The same skuDetails text is shown as the cost and inserted into the description
                // format string.
                cost.setText(skuDetails.a());
                description.setText(String.format(getString(R.string.str_sub_des), skuDetails.a()));

                btnCancel.setOnClickListener(new DialogDismissClickListener(dialog));

                // VipUpgradeClickListener receives the dialog along with the activity.
                btnUpgrade.setOnClickListener(new VipUpgradeClickListener(this, dialog));
                break;
            case R.id.nav_policy:
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/"));
                startActivity(webIntent);

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_rate:
                rateApp();
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_share:
                Intent appShareIntent = new Intent();
                appShareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is a store link built from this app's package name.
                appShareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                        + context.getPackageName());
                appShareIntent.setType("text/plain");
                startActivity(appShareIntent);

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_mail:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Viral Video application question");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Question : ");
                try {
                    // The chooser lets the user pick a mail app; with none available the toast
                    // explains why nothing opened.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_logout:
                // The drawer is closed before sign-out starts, since the activity may finish as
                // soon as sign-out completes.
                drawerLayout.closeDrawer(GravityCompat.START);
                GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                optionsBuilder.requestEmail();
                optionsBuilder.requestProfile();

                // Sign the user out.
                Task<Void> signOutTask = GoogleSignIn.getClient(this, optionsBuilder.build()).signOut();
                OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(Task<Void> task) {
                        // The preferences are cleared before LoginActivity starts. NEW_TASK with
                        // CLEAR_TOP plus finish() leaves this activity off the back stack.
                        PreferenceHelper.clear();

                        Intent gotoLogoutIntent = new Intent(MainActivity.this, LoginActivity.class);
                        gotoLogoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gotoLogoutIntent);
                        MainActivity.this.finish();
                    }
                };
                // Register the listeners bound to this activity's lifecycle
                zzu signOutResult = (zzu) signOutTask;
                // Both listeners run on the main thread, so starting LoginActivity and showing the
                // error both happen on the UI thread.
                Executor executor = TaskExecutors.MAIN_THREAD;
                zzi completeCallback = new zzi<>(executor, completeListener);
                signOutResult.b.b(completeCallback);
                zzu.zza.k(this).l(completeCallback);
                signOutResult.l();

                OnFailureListener failureListener = new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A completion listener runs whether sign-out succeeds or fails, so on
                        // failure this error appears and the preferences are still cleared and
                        // LoginActivity still opens.
                        showError(getString(R.string.err_unknown));
                    }
                };
                zzk failureCallback = new zzk<>(executor, failureListener);
                signOutResult.b.b(failureCallback);
                zzu.zza.k(this).l(failureCallback);
                signOutResult.l();

                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the two header rows are handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.lnrNaviLeaderBoard:
                startActivity(new Intent(this, LeaderBoardActivity.class));

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.lnrNaviBlacklist:
                Intent blackListIntent = new Intent(this, BlackListActivity.class);
                startActivity(blackListIntent);

                drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String userPoint = SubExApplication.userPoint;
        // userPoint must be a decimal long string; "12345" is shown through formatNumber as 12345,
        // and a non-numeric value throws on every resume.
        coinText.setText(CommonUtils.formatNumber(BigInteger.valueOf(Long.valueOf(userPoint))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.billingClient != null) {
            // End the billing connection
            BillingClientImpl impl = (BillingClientImpl) this.billingClient;
            try {
                // The updates receiver is released first, before the service connection is cleared
                // and unbound.
                impl.updatesReceiver.release();
                BillingServiceConnection connection = impl.serviceConnection;
                if (connection != null) {
                    // The listener and the disconnected flag change together under the
                    // connection's lock, so code that synchronizes on the same lock sees both
                    // changes or neither.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding happens only when both the connection and the service are set; the
                // connection is cleared after the unbind.
                if (impl.serviceConnection != null && impl.service != null) {
                    zza.a("BillingClient", "Unbinding from service.");
                    impl.context.unbindService(impl.serviceConnection);
                    impl.serviceConnection = null;
                }
                impl.service = null;
                ExecutorService executorService = impl.executorService;
                if (executorService != null) {
                    // shutdownNow interrupts running billing tasks and drops queued ones, and the
                    // field is cleared so they are not reused.
                    executorService.shutdownNow();
                    impl.executorService = null;
                }
            } catch (Exception e) {
                // Any exception during teardown is logged and not rethrown, so onDestroy always
                // completes.
                String error = String.valueOf(e);
                zza.b("BillingClient",
                        new StringBuilder(error.length() + 48)
                                .append("There was an exception while ending connection: ").append(error)
                                .toString());
            } finally {
                // Runs whether or not teardown threw, so the client always ends in state 3.
                impl.connectionState = 3;
            }
        }
    }

    public final void showStopHackingDialog() {
        // API 21 and later use the Material alert theme; older versions use the default dialog
        // theme with the same title, message, icon and button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert).
                    setTitle(getString(R.string.error)).
                    setMessage(getString(R.string.stop_hacking)).
                    setPositiveButton(android.R.string.yes, EmptyDialogClickListener.INSTANCE).
                    setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            new AlertDialog.Builder(this).
                    setTitle(getString(R.string.error)).
                    setMessage(getString(R.string.stop_hacking)).
                    setPositiveButton(android.R.string.yes, EmptyDialogClickListener.INSTANCE).
                    setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Always creates and adds a new instance. The bottom navigation and onCreate call it only when
     * videoFragment is null, so only one video fragment sits in fragment_container.
     */
    public final void showVideoFragment() {
        videoFragment = new VideoFragment();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, videoFragment, "view");
        fragmentTransaction.commit();
    }

    /**
     * Hides each existing fragment that is added, then shows the selected one in the same
     * transaction. Because show comes after hide, the selected fragment ends up shown even when it
     * was just hidden.
     */
    public final void showFragment(Fragment selectedFragment) {
        // fragmentManager may still be null if this runs before onCreate assigns it, so it is
        // fetched on demand.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        if (campaignFragment != null && campaignFragment.isAdded()) {
            fragmentTransaction.hide(campaignFragment);
        }
        if (videoFragment != null && videoFragment.isAdded()) {
            fragmentTransaction.hide(videoFragment);
        }
        if (buyCoinFragment != null && buyCoinFragment.isAdded()) {
            fragmentTransaction.hide(buyCoinFragment);
        }
        fragmentTransaction.show(selectedFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Expects campaignFragment to exist whenever the success extra is true. The list is
        // cleared and reloaded from page token "-1", and the tab is brought forward only when it is
        // hidden.
        boolean isSuccess = intent.getBooleanExtra("intent_key_is_success", false);
        if (isSuccess) {
            // The adapter is emptied before the reload so old rows are not mixed with the newly
            // loaded first page.
            campaignFragment.adapter.clearItems();
            campaignFragment.lastCampaignId = "-1";
            campaignFragment.loadCampaigns("-1");
            if (campaignFragment.isHidden()) {
                showFragment(campaignFragment);
            }
        }
    }

    /**
     * Verify process for subscription VIP/Sub user
     */
    public final void verifyVipPurchase(final PurchaseInfo purchaseInfo) {
        showLoading("", false);
        String email = PreferenceHelper.getString("pref_user_email");
        // Same "GPA" prefix rule as submitCoinPurchase; a non-matching order id gets the
        // stop-hacking dialog and no server call.
        if (purchaseInfo.getOrderId().startsWith("GPA")) {
            ApiClient.verifyPurchase(email, purchaseInfo, new ResponseCallback<BaseResponse>() {
                @Override
                public void onError(String errorCode, int responseStatus) {
                    hideLoading();
                    // A failed verification offers the send-email dialog with type 1, passing the
                    // purchase on to CoinSuccessOkListener.
                    showUpdateCoinDialog(
                            MainActivity.this,
                            R.string.update_vip_error,
                            R.string.vip_error_des,
                            1,
                            purchaseInfo
                    );
                }

                @Override
                public void onSuccess(BaseResponse result) {
                    hideLoading();
                    // Sets the same "1" flag that onCreate checks for the VIP badge and shows the
                    // badge at once, without waiting for a recreation.
                    SubExApplication.userInfoExtra = "1";
                    vipTextView.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_congrat_vip_user, null);
                    Button btnClose = dialogView.findViewById(R.id.btnClose);
                    TextView bonusCoin = dialogView.findViewById(R.id.tvBonusCoin);

                    // Same bonus label as the upgrade dialog, built from
                    // SubExApplication.vipAddOn.
                    bonusCoin.setText("+ " + SubExApplication.vipAddOn + "% coin");

                    builder.setView(dialogView);
                    final Dialog dialog = builder.create();

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    // Close only dismisses the congratulation dialog; the VIP state has already
                    // been applied.
                    btnClose.setOnClickListener(new DialogDismissClickListener(dialog));
                }
            });
        } else {
            hideLoading();
            showStopHackingDialog();
        }
    }
}
