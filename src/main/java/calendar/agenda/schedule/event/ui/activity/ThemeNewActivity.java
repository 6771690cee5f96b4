/*
 * Lets the user pick a calendar text colour or a theme from two lists, opens a preview screen for
 * the chosen item, and remembers whether that screen came back with OK. It also offers a one-time
 * purchase that turns off ads. onCreate builds the views, then creates and connects a Play Billing
 * client. Once connected, if the user owns no one-time product, a product details query fills
 * productDetailsList, which the remove-ads row later reads to launch the purchase. Purchase
 * results come back through the listener built in setupBillingClient and go to handlePurchase. On
 * back, an interstitial may be shown first, and the stored result code then decides between
 * restarting at the home screen and simply finishing.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityThemeNewBinding;
import calendar.agenda.schedule.event.model.ThemeModel;
import calendar.agenda.schedule.event.ui.adapter.TextColorAdapter;
import calendar.agenda.schedule.event.ui.adapter.ThemeAdapter;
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
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeNewActivity extends BaseThemeActivity {
    private ActivityThemeNewBinding binding;
    /**
     * Loaded from preferences only when the stored theme type is not "type_color"; otherwise it
     * stays null, ThemeAdapter gets null and no theme scroll happens.
     */
    private ThemeModel selectedTheme;
    /**
     * Result code handed back when this screen closes. It becomes RESULT_OK when a preview returns
     * OK, and RESULT_OK also makes the back handling clear the task and start HomeActivity.
     */
    int setResult = RESULT_CANCELED;
    /**
     * Shared by both lists: the index of the tapped colour or theme, sent to ThemeViewActivity as
     * "selectedPos" while "isTheme" says which list it belongs to.
     */
    private int selectedPos = 0;

    /**
     * Called from the AppOpenManager callback so the banner views are shown or hidden according to
     * the flag it reports.
     */
    private void adsShow(Boolean aBoolean) {
        AdsUtils.hideBanner(this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, aBoolean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mToolbar);
        binding.mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The banner ad unit chosen depends on whether AppPreferences reports the first-time ad
        // state for this device.
        AdsUtils.loadShowBannerAd(this, AppPreferences.isFirstTimeAd(this) ? "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID" :
                "YOUR_BANNER_AD_UNIT_ID", true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);
        initView();
        // The callback routes each status from the app-open ad manager into adsShow, tying the
        // banner's visibility to it.
        new AppOpenManager(new AppOpenManager.AdsCall() {
            @Override
            public void adsCallStatus(Boolean aBoolean) {
                adsShow(aBoolean);
            }
        });
        // The order matters: connectToGooglePlayBilling uses billingClient, so the client must be
        // built first.
        setupBillingClient();
        connectToGooglePlayBilling();
    }

    private void initView() {
        // initView also runs again after a preview returns OK, so both adapters are rebuilt from
        // whatever preferences now hold.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            // In colour mode the stored colour index becomes both the highlighted item and the
            // scroll target; in theme mode selectedPos keeps its current value, 0 on first
            // creation.
            selectedPos = AppPreferences.getCalenderColorSelect(this);
        } else {
            selectedTheme = AppPreferences.getCalenderThemeSelect(this);
        }
        // Colours come from the rainbow_text array resource; an entry that is not a colour reads
        // as 0. recycle must come only after all reads.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        int[] color = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            color[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        // Tapping a colour stores its position and opens the preview with isTheme false; the
        // preview's result arrives in mThemeForResult.
        TextColorAdapter textColorAdapter = new TextColorAdapter(this, color, selectedPos, (pos, colorItem) -> {
            selectedPos = pos;
            mThemeForResult.launch(new Intent(ThemeNewActivity.this, ThemeViewActivity.class)
                    .putExtra("selectedPos", selectedPos).putExtra("isTheme", false));
        });
        binding.mRecyclerViewColors.setAdapter(textColorAdapter);
        binding.mRecyclerViewColors.scrollToPosition(selectedPos);
        // In colour mode selectedTheme is null here, so the adapter receives no current theme.
        ThemeAdapter mThemeAdapter = new ThemeAdapter(this, selectedTheme, Constant.getThemeList());
        binding.mRecyclerViewThemes.setAdapter(mThemeAdapter);
        mThemeAdapter.setOnItemClickListener((position, themeModel) -> {
            selectedPos = position;
            mThemeForResult.launch(new Intent(ThemeNewActivity.this, ThemeViewActivity.class)
                    .putExtra("selectedPos", selectedPos).putExtra("isTheme", true));
        });
        if (selectedTheme != null) {
            // Scroll position is the theme id minus one, so a theme with id 3 scrolls to position
            // 2.
            binding.mRecyclerViewThemes.scrollToPosition(selectedTheme.getId() - 1);
        }
        // Once ads have been removed, the remove-ads row is hidden and cannot be tapped again.
        binding.linearRemoveAds.setVisibility(AppPreferences.isRemoveAds(this) ? View.GONE : View.VISIBLE);
        binding.linearRemoveAds.setOnClickListener(v -> {
            String INAPP = BillingClient.ProductType.INAPP;
            // Starts the purchase of the loaded one-time product; if the product details query has
            // not finished, or found nothing, productDetailsList is empty and the tap does
            // nothing.
            fetchData(INAPP, "");
        });
    }

    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    private BillingClient billingClient;
    private static final String SUBS_ID = "calendar_pro";

    /**
     * Filled by billing callbacks that may arrive after the views are shown, and cleared after a
     * successful purchase; fetchData reads it when the remove-ads row is tapped.
     */
    private List<ProductDetails> productDetailsList = new ArrayList<>();

    /**
     * Keeps only products of the requested type and uses just the first match. With no match, no
     * flow starts and the user sees no message.
     */
    private void fetchData(String type, String id) {
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();

        // Pick the product details of the requested type
        try {
            List<ProductDetails> skuDetails = productDetailsList.stream()
                    .filter(product -> type.equals(product.getProductType()))
                    .collect(Collectors.toList());
            if (!skuDetails.isEmpty()) {
                BillingFlowParams.ProductDetailsParams productDetailsParams =
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails.get(0))
                                .build();
                productList.add(productDetailsParams);
            }
        } catch (Exception ignored) {
        }

        // Launch the billing flow
        if (!productList.isEmpty()) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();
            // The outcome of the purchase does not come back here but through the
            // PurchasesUpdatedListener given to the client.
            billingClient.launchBillingFlow(ThemeNewActivity.this, billingFlowParams);
        }
    }

    private void launchPurchaseFlow(List<ProductDetails> productDetailsList) {
        for (ProductDetails skuDetails : productDetailsList) {
            if (BillingClient.ProductType.INAPP.equals(skuDetails.getProductType()) && skuDetails.getOneTimePurchaseOfferDetails() != null) {
                Log.d("TAG", "launchPurchaseFlow: " + skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                try {
                    skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0, 1);
                    float s = skuDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                    float s1 = ((s * 2) / 1000000f);
                    String[] decimal = String.format("%.2f", s1).split("\\.");
                    decimal[1].substring(0, 2);
                } catch (Exception ignore) {

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // An interstitial is shown only if one has already been loaded and ads have not been
        // removed; otherwise the screen closes at once through the else branch.
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {

            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.

                    super.onAdDismissedFullScreenContent();
                    // RESULT_OK means a preview accepted a change, so the whole task is cleared
                    // and HomeActivity is started anew instead of just returning to the caller.
                    if (setResult == RESULT_OK) {
                        ThemeNewActivity.this.startActivity(
                                new Intent(ThemeNewActivity.this, HomeActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        StartActivity.mInterstitialAd = null;
                        finish();
                    }
                    ThemeNewActivity.this.setResult(setResult);
                    finish();
                    StartActivity.mInterstitialAd = null;

                }

                // The failure path repeats the dismissal logic so the user can still leave the
                // screen when the ad cannot be shown.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.

                    if (setResult == RESULT_OK) {
                        ThemeNewActivity.this.startActivity(
                                new Intent(ThemeNewActivity.this, HomeActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        StartActivity.mInterstitialAd = null;
                        finish();
                    }
                    ThemeNewActivity.this.setResult(setResult);
                    finish();
                    StartActivity.mInterstitialAd = null;

                }

                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                }
            });
            // The callback must be set before show, because closing the screen happens only inside
            // it; until the ad is dismissed or fails, the activity stays open.
            StartActivity.mInterstitialAd.show(ThemeNewActivity.this);

        } else {
            // Same exit rules as the ad callbacks, used when no ad is shown.
            if (setResult == RESULT_OK) {
                ThemeNewActivity.this.startActivity(
                        new Intent(ThemeNewActivity.this, HomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                StartActivity.mInterstitialAd = null;
                finish();
            }
            ThemeNewActivity.this.setResult(setResult);
            finish();
        }
    }

    /**
     * The listener acts only on an OK result with a non-empty list, so cancelled or failed
     * purchases are dropped without any message. Play Billing requires pending purchases to be
     * enabled before the client is built.
     */
    private void setupBillingClient() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    for (Purchase purchase : list) {
                        if (purchase != null) {
                            handlePurchase(purchase);
                        }
                    }
                }
            }
        };
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * If no client exists yet, this only creates one and returns without connecting; a later call
     * is then needed to start the connection.
     */
    private void connectToGooglePlayBilling() {
        if (billingClient == null) {
            setupBillingClient();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // On any other response code, and on disconnect, no query runs and
                // productDetailsList stays empty, so the remove-ads row does nothing.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    checkProductInApp();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void checkProductSubscribe() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.SkuType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list.isEmpty()) {
                        setupProductSubscribe();
                    }
                }
            }
        });
    }

    /**
     * Product details are loaded only when the owned one-time purchase list comes back empty; a
     * user who already owns a one-time product gets nothing loaded here.
     */
    private void checkProductInApp() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (list.isEmpty()) {
                        setupProductInApp();
                    }
                }
            }
        });
    }

    /**
     * Requests details for the single lifetime product. On OK the results are appended rather than
     * replacing the list, so fetchData, which takes the first match, uses whichever entry came
     * first.
     */
    private void setupProductInApp() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("calendar_lifetime_product")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                this.productDetailsList.addAll(productDetailsList);
            }
            // The query callback may run off the main thread, so the follow-up step is posted back
            // to the UI thread.
            runOnUiThread(() -> launchPurchaseFlow(this.productDetailsList));
        });

    }

    private void setupProductSubscribe() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBS_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                ThemeNewActivity.this.productDetailsList.clear();
                ThemeNewActivity.this.productDetailsList.addAll(productDetailsList);
            }
            checkProductInApp();
        });
    }

    /**
     * Reads purchaseState and acknowledged from the purchase JSON. Only a purchase that the
     * library reports as PURCHASED and that is still unacknowledged goes further: a raw state of 0
     * grants ad removal, any other state clears the flag and shows a toast. Purchases already
     * acknowledged are left alone here, and unparsable JSON is ignored.
     */
    private void handlePurchase(Purchase purchase) {
        try {
            // Convert to JSONObject
            JSONObject jo = new JSONObject(purchase.getOriginalJson());
            int PurchaseState = jo.getInt("purchaseState");
            // 0 purchase OK
            boolean isAcknowledged = jo.getBoolean("acknowledged");
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!isAcknowledged) {
                    if (PurchaseState == 0) {
                        AppPreferences.setRemoveAds(this, true);
                        // Clearing the product list means a later tap on the remove-ads row
                        // launches nothing.
                        productDetailsList.clear();
                        showDialog();
                        try {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            // Play refunds purchases that stay unacknowledged, so the token is
                            // acknowledged right after granting; the response is not examined.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener = acknowledgePurchaseResult -> {
                            });
                        } catch (Exception e) {
                            // Any failure while building or sending the acknowledgement is
                            // rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    } else {
                        AppPreferences.setRemoveAds(this, false);
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The dialog cannot be cancelled, so its Restart button, which dismisses it, starts
     * HomeActivity with CLEAR_TOP and finishes this screen, is the way out shown here.
     */
    private void showDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_premium, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.setCancelable(false);
        final TextView txtTitle = mView.findViewById(R.id.txtTitle);
        final TextView txt = mView.findViewById(R.id.txt);
        AppCompatButton btnUpdate = mView.findViewById(R.id.btnUpdate);
        TextView txtCancel = mView.findViewById(R.id.txtCancel);
        btnUpdate.setText(getString(R.string.restart));
        txtTitle.setText(getString(R.string.premium_user));
        txt.setText(getString(R.string.thankyoupurchase));
        btnUpdate.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(ThemeNewActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();

        });
        // The window background is made transparent so only the inflated layout's own background
        // is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Showing a dialog on a finishing or destroyed activity fails with a window token error,
        // so in those states the activity is just finished instead.
        if (isFinishing()) {
            finish();
        } else if (!isDestroyed()) {
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED. OK records RESULT_OK and rebuilds the lists; any code other
     * than OK or CANCELED leaves the stored result unchanged.
     */
    private final ActivityResultLauncher<Intent> mThemeForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setResult = RESULT_OK;
            initView();
        } else if (result.getResultCode() == RESULT_CANCELED) {
            // The latest preview decides the result: OK from a first preview followed by cancel
            // from a second leaves RESULT_CANCELED.
            setResult = RESULT_CANCELED;
        }
    });
}
