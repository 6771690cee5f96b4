/*
 * Sells a single lifetime in-app product through Google Play Billing and keeps the remove-ads
 * preference in step with what the user owns. init builds the BillingClient and then connects;
 * once setup succeeds, checkProduct reads existing purchases into the preference and then
 * setupProduct loads the product details that showPurchaseDialog later hands to the purchase flow.
 * New purchases arrive at the purchases-updated listener, go through handlePurchase to be
 * acknowledged, and the acknowledgement listener sets the preference, shows the premium dialog and
 * restarts HomeActivity. Every callback uses the shared currentActivity field.
 */
package calendar.agenda.schedule.event.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.sales2.Sales2AlarmReceiverKt;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;
import calendar.agenda.schedule.event.ui.activity.StartActivity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PremiumManager {

    /**
     * Created lazily by getInstance; the acknowledgement listener calls getInstance to show its
     * dialog.
     */
    private static volatile PremiumManager INSTANCE;

    /**
     * Overwritten by init and showPurchaseDialog, so asynchronous callbacks act on whichever
     * activity was passed most recently.
     */
    private Activity currentActivity;

    private final String TAG = "LLL_Subscription";

    private BillingClient billingClient;
    /**
     * Filled by setupProduct, read by showPurchaseDialog and cleared after a successful
     * acknowledgement; it stays empty until the product query has returned.
     */
    private final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
    /**
     * Built in setupBillingClient and passed to every acknowledgePurchase call in handlePurchase.
     */
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;

    public static synchronized PremiumManager getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new PremiumManager();
        }
        return INSTANCE;
    }

    public PremiumManager() {
    }

    /**
     * The order matters: connectToGooglePlayBilling uses billingClient, so setupBillingClient must
     * run first.
     */
    public void init(Activity currentActivity) {
        this.currentActivity = currentActivity;
        setupBillingClient();
        connectToGooglePlayBilling();
    }

    /**
     * Shows a toast and stops when offline. If no product details are loaded yet, or they were
     * cleared after a purchase, it returns without any feedback.
     */
    public void showPurchaseDialog(Activity activity) {
        this.currentActivity = activity;
        if (!AdsUtils.isConnected(activity)) {
            Toast.makeText(currentActivity, currentActivity.getString(R.string.error_of_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        for (int i = 0; i < productDetailsList.size(); i++) {
            ProductDetails productDetails = productDetailsList.get(i);
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build());
        }

        if (productDetailsParamsList.size() > 0) {
            BillingFlowParams billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    private void setupBillingClient() {
        // On an OK acknowledgement it turns ads off, shows the premium dialog and clears the
        // product list, so showPurchaseDialog launches nothing until setupProduct runs again. Any
        // other result code turns ads back on.
        acknowledgePurchaseResponseListener = billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                AppPreferences.setRemoveAds(currentActivity, true);
                PremiumManager.getInstance().showDialog(currentActivity);
                Log.d(TAG, "PremiumManager: $true");
                productDetailsList.clear();
                Toast.makeText(currentActivity, "Subscribed", Toast.LENGTH_SHORT).show();
                try {
                    // NEW_TASK together with CLEAR_TASK replaces the whole back stack with
                    // HomeActivity before the current activity is finished.
                    Intent intent = new Intent(currentActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isFirstTime", true);
                    intent.putExtra("isStart", true);
                    currentActivity.startActivity(intent);
                    currentActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppPreferences.setRemoveAds(currentActivity, false);
            }
        };
        // Only OK results that carry a purchase list are passed on; cancelled or failed flows are
        // ignored here.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                list.forEach(this::handlePurchase);
            }
        };

        // Pending purchases are allowed, but handlePurchase acts only on the PURCHASED state, so a
        // pending purchase is not acknowledged by this path.
        billingClient = BillingClient.newBuilder(currentActivity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }


    /**
     * If the client does not exist yet, the method builds it and returns without connecting, so a
     * second call is needed to start the connection.
     */
    private void connectToGooglePlayBilling() {
        if (billingClient == null) {
            setupBillingClient();
            return;
        }

        // No connection is started while the callback reports that the app is in the background.
        // The callback has to return a value, which is why it returns null.
        Sales2AlarmReceiverKt.isAppInBackground(currentActivity, inBackground -> {
            if (inBackground) return null;
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect is only logged; nothing here reconnects.
                    Log.e(TAG, "Billing Setup Disconnect");
                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready; query existing purchases.
                        checkProduct();
                    }
                }
            });
            return null;
        });
    }

    /**
     * Any single purchase in the PURCHASED state sets the flag to true, so an account holding only
     * pending purchases gets false. setupProduct runs whatever the result code is, so product
     * details still load when this query fails.
     */
    private void checkProduct() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                boolean purchased = false;
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                        break;
                    }
                }
                Log.d(TAG, "PremiumManager: " + purchased);
                AppPreferences.setRemoveAds(currentActivity, purchased);
            }
            setupProduct();
        });
    }

    /**
     * Asks for the one product id "calendar_lifetime_product". The callback replaces the cached
     * list with whatever the query returns.
     */
    private void setupProduct() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("calendar_lifetime_product")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
            productDetailsList.clear();
            productDetailsList.addAll(list);
        });
    }

    /**
     * Only purchases that are completed and not yet acknowledged are sent for acknowledgement. An
     * already acknowledged purchase produces no callback, so the preference and the dialog are not
     * touched on that path. The local copy of the client is checked for null before use.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                BillingClient billingClient = this.billingClient;
                if (billingClient != null) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by Back or by tapping outside it. Its button starts
     * StartActivity in a fresh task through currentActivity rather than the activity argument. The
     * window background is made transparent so the inflated layout's own background shows. The
     * dialog is shown only while the activity is neither finishing nor destroyed.
     */
    public void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View v = activity.getLayoutInflater().inflate(R.layout.dialog_premium, null);

        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        AppCompatButton btnUpdate = v.findViewById(R.id.btnUpdate);
        TextView txtCancel = v.findViewById(R.id.txtCancel);

        btnUpdate.setOnClickListener(v1 -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(intent);
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

}
