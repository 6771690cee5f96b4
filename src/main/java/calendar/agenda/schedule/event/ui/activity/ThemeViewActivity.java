/*
 * Shows a preview of either a premium theme or a rainbow colour theme, chosen by intent extras,
 * and applies the user's pick to the calendar. A colour theme is saved and broadcast right away. A
 * premium theme is applied only when the remove-ads flag is set; otherwise the Play in-app billing
 * sheet opens for the product whose details were fetched when the activity started. selectedPos is
 * shared by the list click handlers, the apply button and applyTheme. productDetailsList is filled
 * by an async billing callback, so tapping apply before that callback has run launches nothing. A
 * successful purchase sets the remove-ads flag, acknowledges the purchase and offers a restart
 * into HomeActivity.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityThemeViewBinding;
import calendar.agenda.schedule.event.model.ThemeModel;
import calendar.agenda.schedule.event.receiver.ThemeUpdateReceiver;
import calendar.agenda.schedule.event.ui.adapter.TextColorAdapter;
import calendar.agenda.schedule.event.ui.adapter.ThemeThumbAdapter;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.haibin.calendarview.ColorTheme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeViewActivity extends BaseThemeActivity {

    private static final String SUBS_ID = "calendar_pro";
    /**
     * Index into the premium theme list or the rainbow colour array, depending on isTheme; it is
     * updated on every thumbnail tap and read when applying.
     */
    private int selectedPos = 0;
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    /**
     * Filled by setupProductInApp's async callback, read by fetchData, and emptied after a
     * successful purchase.
     */
    private List<ProductDetails> productDetailsList = new ArrayList<>();
    private BillingClient billingClient;

    private ActivityThemeViewBinding binding;
    /**
     * Set once from the "isTheme" extra: true previews premium themes, false previews rainbow
     * colour themes.
     */
    private Boolean isTheme;
    private float mWeekValue = 0.0F;
    private float mMonthValue = 0.0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mToolbar);

        binding.mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The banner ad unit depends on whether this is the first-time ad session according to
        // AppPreferences.
        AdsUtils.loadShowBannerAd(ThemeViewActivity.this, AppPreferences.isFirstTimeAd(this) ? "ca-app-pub-0000000000000000/1111111111" : "ca-app-pub-0000000000000000/2222222222", true,
                binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);
        // The client must be built before connecting, because connectToGooglePlayBilling only
        // builds one, without connecting, when billingClient is still null.
        setupBillingClient();
        connectToGooglePlayBilling();

        initView();
        // AppOpenManager gets adsShow as its callback, so it can hide or show this screen's banner
        // views.
        new AppOpenManager(this::adsShow);

    }

    private void setupBillingClient() {
        // Only an OK result with a non-empty list reaches handlePurchase; any other response code,
        // such as a cancelled sheet, is dropped silently.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (purchases != null && !purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        if (purchase != null) handlePurchase(purchase);
                    }
                }
            }
        };
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    private void adsShow(Boolean show) {
        AdsUtils.hideBanner(this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, show);
    }

    private void initView() {
        // Defaults to 0 when the extra is missing; the value must be a valid index into whichever
        // list this screen shows.
        selectedPos = getIntent().getIntExtra("selectedPos", 0);
        isTheme = getIntent().getBooleanExtra("isTheme", false);
        ArrayList<ThemeModel> themeList = Constant.getThemeList();

        if (isTheme) {
            binding.imgPreview.setImageResource(themeList.get(selectedPos).getPreview());
            binding.txtApply.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themeList.get(selectedPos).getAccentColor())));
            ThemeModel calenderThemeSelect = AppPreferences.getCalenderThemeSelect(this);
            String themeType = AppPreferences.getThemeType(this);
            // The in-use check runs only when the saved theme type matches this screen's mode;
            // otherwise the button keeps the text and enabled state from the layout.
            if (themeType.equals("type_theme")) {
                // Saved theme ids are one-based while list positions are zero-based, so position 2
                // matches a saved theme with id 3.
                if (calenderThemeSelect != null && (calenderThemeSelect.getId() == selectedPos + 1)) {
                    binding.txtApply.setText(getString(R.string.in_use));
                    binding.txtApply.setEnabled(false);
                } else {
                    binding.txtApply.setText(getString(R.string.apply));
                    binding.txtApply.setEnabled(true);
                }
            }
            ThemeThumbAdapter themeThumbAdapter = new ThemeThumbAdapter(this, selectedPos, themeList);
            binding.mRecyclerViewColors.setAdapter(themeThumbAdapter);
            binding.mRecyclerViewColors.scrollToPosition(selectedPos);
            themeThumbAdapter.setOnItemClickListener((pos, imageItem) -> {
                selectedPos = pos;
                // The saved type and theme were captured once when the screen opened, so the
                // in-use test on each tap compares against the state from entry, not any later
                // change.
                if (themeType.equals("type_theme") && calenderThemeSelect != null && (calenderThemeSelect.getId() == selectedPos + 1)) {
                    binding.txtApply.setText(getString(R.string.in_use));
                    binding.txtApply.setEnabled(false);
                } else {
                    binding.txtApply.setText(getString(R.string.apply));
                    binding.txtApply.setEnabled(true);
                }
                binding.imgPreview.setImageResource(themeList.get(selectedPos).getPreview());
                binding.txtApply.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themeList.get(selectedPos).getAccentColor())));
            });
        } else {
            // Reads the colour array into plain ints and recycles the TypedArray afterwards; any
            // entry that is not a colour becomes 0.
            TypedArray textTypedArray = getResources().obtainTypedArray(R.array.rainbow_text);
            int[] textColorNew = new int[textTypedArray.length()];
            for (int i = 0; i < textTypedArray.length(); i++) {
                textColorNew[i] = textTypedArray.getColor(i, 0);
            }
            textTypedArray.recycle();
            int calenderColorSelect = AppPreferences.getCalenderColorSelect(this);
            String themeType = AppPreferences.getThemeType(this);
            if (themeType.equals("type_color")) {
                // Colour selections are stored as the raw zero-based index, so this comparison has
                // no offset, unlike the premium theme id check.
                if (calenderColorSelect == selectedPos) {
                    binding.txtApply.setText(getString(R.string.in_use));
                    binding.txtApply.setEnabled(false);
                } else {
                    binding.txtApply.setText(getString(R.string.apply));
                    binding.txtApply.setEnabled(true);
                }
            }
            binding.imgPreview.setImageResource(getThemePreview(selectedPos));
            // textColorNew and getThemePreview are indexed by the same position, so the tint and
            // the preview stay paired for each colour.
            binding.txtApply.setBackgroundTintList(ColorStateList.valueOf(textColorNew[selectedPos]));
            TextColorAdapter textColorAdapter = new TextColorAdapter(this, textColorNew, selectedPos, (pos, obj) -> {
                selectedPos = pos;
                if (themeType.equals("type_color") && calenderColorSelect == selectedPos) {
                    binding.txtApply.setText(getString(R.string.in_use));
                    binding.txtApply.setEnabled(false);
                } else {
                    binding.txtApply.setText(getString(R.string.apply));
                    binding.txtApply.setEnabled(true);
                }
                binding.imgPreview.setImageResource(getThemePreview(selectedPos));
                binding.txtApply.setBackgroundTintList(ColorStateList.valueOf(textColorNew[selectedPos]));
            });
            binding.mRecyclerViewColors.setAdapter(textColorAdapter);
            binding.mRecyclerViewColors.scrollToPosition(selectedPos);
        }

        // On a premium theme the button either applies it or starts the purchase, depending on the
        // remove-ads flag; on a colour theme it always applies.
        binding.txtApply.setOnClickListener(view -> {
            if (isTheme) {
                if (AppPreferences.isRemoveAds(this)) {
                    applyTheme();
                } else fetchData(BillingClient.ProductType.INAPP, "");
            } else {
                MyApplication.customEvent(this, "Color Theme applied");
                // Switching to colour mode stores the index and resets both custom ColorTheme ids
                // to -1, so no premium colours stay active.
                AppPreferences.setThemeType(this, "type_color");
                AppPreferences.setCalenderColorSelect(this, selectedPos);
                ColorTheme.setColor(selectedPos);
                ColorTheme.setCustomThemeColorId(-1);
                ColorTheme.setCustomTextColorId(-1);
                Toast.makeText(this, getString(R.string.msg_apply_theme), Toast.LENGTH_SHORT).show();
                // Other components listening for this action refresh their colours; RESULT_OK
                // tells the caller a theme was applied.
                sendBroadcast(new Intent("changeThemeBroadCast"));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void fetchData(String type, String basePlanId) {
        // Called before the Play billing sheet opens, so that AppOpenManager's resume handling is
        // switched off for this click action.
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        List<ProductDetails> filterProductList;
        List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        try {
            // Only the first INAPP product in the cached list is offered; any exception while
            // building the params leaves the list empty.
            filterProductList = productDetailsList
                    .stream()
                    .filter(productDetails1 -> BillingClient.ProductType.INAPP.equals(productDetails1.getProductType()))
                    .collect(Collectors.toList());
            if (!filterProductList.isEmpty()) {
                list.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(filterProductList.get(0))
                        .build());
            }
        } catch (Exception ignored) {
        }

        // With no cached product details, for example before the async query returns or when the
        // user already owns the product, the tap does nothing visible.
        if (!list.isEmpty()) {
            BillingFlowParams billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(list)
                    .build();
            // The result of the sheet is not handled here; it arrives in the
            // PurchasesUpdatedListener.
            billingClient.launchBillingFlow(ThemeViewActivity.this, billingFlowParams);
        }
    }

    /**
     * Mirrors the colour branch but for premium themes: it stores the whole ThemeModel and sets
     * rainbow index -1, and the custom theme and text colours come from the model's shadow and
     * accent colours.
     */
    private void applyTheme() {
        ArrayList<ThemeModel> themeList = Constant.getThemeList();
        MyApplication.customEvent(this, "Premium Theme applied");
        AppPreferences.setThemeType(this, "type_theme");
        AppPreferences.setCalenderThemeSelect(this, themeList.get(selectedPos));
        ColorTheme.setColor(-1);
        // Color.parseColor throws IllegalArgumentException when a colour string is not in a format
        // Android accepts, so every ThemeModel needs valid colour strings.
        ColorTheme.setCustomThemeColorId(Color.parseColor(themeList.get(selectedPos).getShadowColor()));
        ColorTheme.setCustomTextColorId(Color.parseColor(themeList.get(selectedPos).getAccentColor()));
        Toast.makeText(this, getString(R.string.msg_apply_theme), Toast.LENGTH_SHORT).show();
        sendBroadcast(new Intent("changeThemeBroadCast"));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Logs the formatted one-time price of each INAPP product that has a one-time offer; nothing
     * is stored or launched from here.
     */
    private void launchPurchaseFlow(List<ProductDetails> productDetailsList) {
        for (ProductDetails productDetails : productDetailsList) {
            if (BillingClient.ProductType.INAPP.equals(productDetails.getProductType())) {
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {

                    Log.d("TAG", "launchPurchaseFlow: " + productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    try {
                        String symbol = formattedPrice.substring(0, 1);
                        float price = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        price = (price * 2) / 1000000;
                        String str = String.format("%.2f", price);
                        String[] splitAmount = str.split("\\.");
                        String digits = splitAmount[0];
                        String condition = splitAmount[1];
                        condition = condition.substring(0, 2);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    private int getDaysFromDuration(String duration) {
        if (!duration.matches("P\\d+[DWMY]")) return 0;
        char unit = duration.charAt(duration.length() - 1);
        int value;
        try {
            value = Integer.parseInt(duration.substring(1, duration.length() - 1));
        } catch (Exception ignored) {
            return 0;
        }

        switch (unit) {
            case 'D':
                return value;
            case 'W':
                return value * 7;
            case 'M':
                return value * 30;
            case 'Y':
                return value * 365;
            default:
                return 0;
        }
    }


    /**
     * Positions 0 to 7 map to their own preview images; any other value, including negatives,
     * falls through to the ninth preview.
     */
    private int getThemePreview(int pos) {
        if (pos == 0) {
            return R.drawable.rainbow_theme_screen_one;
        } else if (pos == 1) {
            return R.drawable.rainbow_theme_screen_two;
        } else if (pos == 2) {
            return R.drawable.rainbow_theme_screen_three;
        } else if (pos == 3) {
            return R.drawable.rainbow_theme_screen_four;
        } else if (pos == 4) {
            return R.drawable.rainbow_theme_screen_five;
        } else if (pos == 5) {
            return R.drawable.rainbow_theme_screen_six;
        } else if (pos == 6) {
            return R.drawable.rainbow_theme_screen_seven;
        } else if (pos == 7) {
            return R.drawable.rainbow_theme_screen_eight;
        } else {
            return R.drawable.rainbow_theme_screen_nine;
        }
    }

    private void setReminderOfTheme() {
        AppPreferences.setPremiumTheme(this, true);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 24);

        Intent intent = new Intent(this, ThemeUpdateReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (pendingIntent != null && alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    @Override
    public void onBackPressed() {
        // The shared interstitial is shown only if one is loaded and the user has not paid to
        // remove ads; otherwise the screen closes at once with RESULT_CANCELED.
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Finishing waits until the ad is dismissed, and the static reference is
                    // cleared so the same ad object is never shown twice.
                    super.onAdDismissedFullScreenContent();
                    setResult(RESULT_CANCELED);
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // If the ad cannot be shown, the screen still closes, so the user is never
                    // stuck on back.
                    setResult(RESULT_CANCELED);
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {

                }
            });
            StartActivity.mInterstitialAd.show(ThemeViewActivity.this);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void connectToGooglePlayBilling() {
        // When no client exists, one is built here and the method returns without starting a
        // connection in this call.
        if (billingClient == null) {
            setupBillingClient();
            return;
        }
        // Connection is asynchronous; product details are requested only once setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    checkProductInApp();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void checkProductSubscribe() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.isEmpty()) {
                setupProductSubscribe();
            }
        });
    }

    /**
     * Queries owned in-app purchases and fetches product details only when the user owns none, so
     * an owner never gets a purchasable product cached.
     */
    private void checkProductInApp() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.isEmpty()) {
                setupProductInApp();
            }
        });
    }

    private void setupProductInApp() {

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("calendar_lifetime_product")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );

        QueryProductDetailsParams productDetailsParamsInApp = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // The callback may run off the main thread, which is why launchPurchaseFlow is posted with
        // runOnUiThread.
        billingClient.queryProductDetailsAsync(productDetailsParamsInApp, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Results are appended rather than replacing the list; if this runs again,
                // duplicate entries can build up, and fetchData uses only the first INAPP entry.
                ThemeViewActivity.this.productDetailsList.addAll(productDetailsList);
            }
            // Runs whatever the response code, so on failure launchPurchaseFlow just sees whatever
            // the list already held.
            runOnUiThread(() -> launchPurchaseFlow(ThemeViewActivity.this.productDetailsList));
        });
    }

    private void setupProductSubscribe() {

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBS_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams productDetailsParamsSubs = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(productDetailsParamsSubs, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                ThemeViewActivity.this.productDetailsList.clear();
                ThemeViewActivity.this.productDetailsList.addAll(productDetailsList);
            }
            checkProductInApp();
        });
    }


    /**
     * Reads purchaseState and acknowledged from the raw purchase JSON, and also checks the
     * library's PURCHASED state; both must agree before any entitlement is granted.
     */
    private void handlePurchase(Purchase purchase) {
        try {
            JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
            int purchaseState = jsonObject.getInt("purchaseState");
            boolean isAcknowledged = jsonObject.getBoolean("acknowledged");

            // Pending and other non-purchased states return here, before anything is saved.
            if (!(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)) return;

            // A purchase that is already acknowledged changes nothing here, so a repeat delivery
            // does not grant again or show the dialog a second time.
            if (!isAcknowledged) {
                if (purchaseState == 0) {
                    // The flag is saved before acknowledging, and the cached products are cleared
                    // so a later apply tap cannot open the billing sheet again.
                    AppPreferences.setRemoveAds(this, true);
                    productDetailsList.clear();
                    showDialog();
                    try {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        // Play Billing refunds purchases that are never acknowledged, so this call
                        // is needed even though its result is ignored.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                            // yaha se listener se AcknowledgePurchase ka result
                        });

                    } catch (Exception e) {
                        // Any exception while building or sending the acknowledgement is rethrown
                        // unchecked and ends the activity with a crash.
                        throw new RuntimeException(e);
                    }
                } else {
                    // A PURCHASED purchase whose raw JSON state is not 0 clears the remove-ads
                    // flag and shows a generic error.
                    AppPreferences.setRemoveAds(this, false);
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Shows a non-cancellable thank-you dialog whose only wired action restarts into HomeActivity.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_premium, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        TextView txtTitle, txtDescription, txtCancel;
        AppCompatButton btnUpdate;
        txtTitle = dialogView.findViewById(R.id.txtTitle);
        txtDescription = dialogView.findViewById(R.id.txt);
        btnUpdate = dialogView.findViewById(R.id.btnUpdate);
        txtCancel = dialogView.findViewById(R.id.txtCancel);
        btnUpdate.setText(getString(R.string.restart));
        txtTitle.setText(getString(R.string.premium_user));
        txtDescription.setText(getString(R.string.thankyoupurchase));

        btnUpdate.setOnClickListener(v -> {
            alertDialog.dismiss();
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity to the front and clears the
            // activities above it, so it picks up the new premium state.
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Showing a dialog on a finishing or destroyed activity throws a window token error, so in
        // that case the activity just finishes.
        if (!isFinishing() && !isDestroyed()) alertDialog.show();
        else finish();
    }

}
