/*
 * Shows the campaign passed in the "intent_key_camp_info" extra and lets the user enter a view
 * count, recalculating its coin cost as they type or change the watch-time spinner. onCreate binds
 * the views and fills the header. It then loads the user's coin balance, the allowed min and max,
 * and the coin rate. The listeners read those fields only when they fire, so they check against
 * the values loaded at the end of onCreate. Saving goes through a yes/no dialog whose confirm
 * button hands the activity, the dialog and the campaign to CampaignSubmitClickListener, while
 * showDuplicateDialog is a separate one-button notice using the same dialog layout.
 */
package evdero.hdcstudio.dev.evdero.myaccount.newcampaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.math.BigInteger;

import evdero.hdcstudio.dev.evdero.R;
import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.basemodel.CampaignResult;
import evdero.hdcstudio.dev.evdero.helper.PreferenceHelper;

import unnamed.BaseActivity;
import unnamed.CampaignSubmitClickListener;
import unnamed.CommonUtils;
import unnamed.DialogDismissClickListener;

public class CreateCampaignActivity extends BaseActivity {
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.edValue)
    public EditText edValue;
    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    @BindView(R.id.tvSourceName)
    public TextView tvSourceName;
    @BindView(R.id.tvSourceId)
    public TextView tvSourceId;
    @BindView(R.id.tvCoinConverted)
    public TextView tvCoinConverted;
    @BindView(R.id.spnWatchTime)
    public Spinner spnWatchTime;
    @BindView(R.id.spnCategory)
    public Spinner spnCategory;
    @BindView(R.id.spnCountry)
    public Spinner spnCountry;
    @BindView(R.id.coin)
    public TextView tvCoin;
    @BindView(R.id.tvMaxMin)
    public TextView tvMaxMin;

    /**
     * Default rate, replaced at the end of onCreate by the value parsed from
     * SubExApplication.coinCreateCampaign.
     */
    public int coinRate = 10;
    /**
     * Bounds for the entered count, both inclusive; onCreate overwrites them from the stored
     * campaign max and min config strings.
     */
    public int minValue = INITIAL_COUNT;
    public int maxValue = 1000;

    public static final int INITIAL_COUNT = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_campaign);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If the extra is missing this is null, the cast keeps it null, and the first getter call
        // below throws.
        Serializable value = getIntent().getSerializableExtra("intent_key_camp_info");
        // Declared final so the anonymous save-button listener can capture it and pass it to the
        // submit listener.
        final CampaignResult campaign = ((CampaignResult) value);

        // Loads the thumbnail asynchronously into ivThumb with no completion callback.
        Picasso.get().load(campaign.getThumb()).into(ivThumb, null);
        tvSourceName.setText(campaign.getSourceName());
        tvSourceId.setText("Id : " + campaign.getSourceId());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh confirm dialog is built on every tap, and its buttons get listeners
                // holding this particular dialog so they can act on it.
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCampaignActivity.this);
                View dialogView = LayoutInflater.from(CreateCampaignActivity.this).inflate(R.layout.dialog_create_campaign, null);
                final Button btnYes = dialogView.findViewById(R.id.btnAgree);
                final Button btnNo = dialogView.findViewById(R.id.btnCancel);
                TextView tvContent = dialogView.findViewById(R.id.tvContent);
                tvContent.setText(getString(R.string.confirm_create_campaign));
                builder.setView(dialogView);
                final Dialog dialog = builder.create();
                dialog.show();
                btnYes.setOnClickListener(new CampaignSubmitClickListener(CreateCampaignActivity.this, dialog, campaign));
                btnNo.setOnClickListener(new DialogDismissClickListener(dialog));
            }
        });
        edValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                // The checks short-circuit in order: non-numeric text never reaches parseInt, and
                // text of 9 or more characters is rejected before parsing, so only 8 digits at
                // most are parsed and they always fit an int. A value outside minValue..maxValue
                // inclusive shows the red invalid message instead of a cost.
                if (!CommonUtils.isNumeric(value) || value.length() >= 9 || Integer.parseInt(value) < minValue || Integer.parseInt(value) > maxValue) {
                    tvCoinConverted.setText(getString(R.string.invalid_number));
                    tvCoinConverted.setTextColor(getResources().getColor(R.color.red_F44336));
                    return;
                }
                // The spinner position itself is the multiplier step: position 0 adds nothing, and
                // each further position adds half the base cost.
                double watchTime = spnWatchTime.getSelectedItemPosition();
                int viewValue = Integer.parseInt(value);
                // Example: coinRate 10, 100 views and position 2 give 10 * 100 * (1 + 2 * 0.5) =
                // 2000.
                double coinConverted = coinRate * viewValue * (1 + watchTime * 0.5);
                tvCoinConverted.setText(getString(R.string.coin_converted, coinConverted));
                tvCoinConverted.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        spnWatchTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With an empty field there is nothing to recompute, so the label is left as it
                // is.
                if (edValue.getText().toString().length() == 0) {
                    return;
                }
                // These are the text watcher's checks. If the text fails them, nothing is written,
                // and the label keeps the invalid-number text that the watcher set.
                String text = edValue.getText().toString().trim();
                if (CommonUtils.isNumeric(text) && text.length() < 9 && Integer.parseInt(text) >= minValue && Integer.parseInt(text) <= maxValue) {
                    double watchTime = spnWatchTime.getSelectedItemPosition();
                    int value = Integer.parseInt(text);
                    // Same formula as the text watcher, so changing the watch time updates the
                    // cost without retyping the count.
                    double coinConverted = coinRate * value * (1 + watchTime * 0.5);
                    tvCoinConverted.setText(getString(R.string.coin_converted, coinConverted));
                    tvCoinConverted.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        String coin = SubExApplication.userPoint;
        // The stored balance must be a decimal integer string or Long.valueOf throws; it is
        // wrapped in a BigInteger for formatting.
        tvCoin.setText(CommonUtils.formatNumber(BigInteger.valueOf(Long.valueOf(coin))));
        String maxStr = PreferenceHelper.getString("pref_config_campaign_max");
        String minStr = PreferenceHelper.getString("pref_config_campaign_min");
        // Both config strings must parse as ints, otherwise onCreate throws NumberFormatException.
        maxValue = Integer.parseInt(maxStr);
        minValue = Integer.parseInt(minStr);
        tvMaxMin.setText("(min: " + minValue + ", max: " + maxValue + ")");
        String coinRateStr = SubExApplication.coinCreateCampaign;
        coinRate = Integer.parseInt(coinRateStr);

    }

    /**
     * Reuses the confirm layout but hides Cancel, so the only action is dismissing; the message
     * inserts the Video string into the duplicate-campaign template.
     */
    public final void showDuplicateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_campaign, null);
        final Button btnYes = dialogView.findViewById(R.id.btnAgree);
        final Button btnNo =  dialogView.findViewById(R.id.btnCancel);
        TextView tvContent = dialogView.findViewById(R.id.tvContent);
        btnNo.setVisibility(View.GONE);
        tvContent.setText(String.format(getString(R.string.create_duplicate_campaign), getString(R.string.Video)));
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnYes.setOnClickListener(new DialogDismissClickListener(dialog));
        btnNo.setOnClickListener(new DialogDismissClickListener(dialog));
    }
}
