/*
 * Runs the settings screen: it themes the list of setting rows, opens each related screen, and
 * sells the in-app lifetime product through Google Play Billing. onCreate binds the layout and
 * reads preferences, then creates the billing client and connects it, then calls intView. intView
 * loads the palette into colors before setThemeColor indexes into it, and wires every row. Two
 * result launchers re-theme the screen or refresh the widget and event list when a child screen
 * returns. Billing runs as a chain of async callbacks: connection OK, then owned subscriptions,
 * then subscription details, then owned in-app purchases, then lifetime details. These callbacks
 * fill productDetailsList, which the premium row reads to start a purchase; a finished purchase
 * comes back through the listener set in setupBillingClient.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivitySettingBinding;
import calendar.agenda.schedule.event.horoscope.utils.Preferences;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calldorado.Calldorado;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view binding, the palette read in intView, and the billing client and product list
 * that the async query chain fills and the premium row reads.
 */
public class SettingActivity extends BaseThemeActivity {
    /**
     * Assigned in onCreate by DataBindingUtil; every view access goes through it, so nothing that
     * touches views may run before that assignment.
     */
    ActivitySettingBinding binding;
    /**
     * Filled from R.array.rainbow_text in intView; setThemeColor indexes it by the saved calendar
     * colour position, so it must be loaded first and that position must be below its length.
     */
    int[] colors;
    /**
     * Holds 1 until onCreate replaces it with the saved language position.
     */
    int selectedLanguage=1;
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; shared by the calendar-view and theme rows, and re-themes only
     * when the child returns RESULT_OK.
     */
    ActivityResultLauncher<Intent> mSettingsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setThemeColor();
                }
            });

    /**
     * Formats the current local date as a four-digit year, two-digit month and two-digit day
     * joined by hyphens; the horoscope switch uses it as the prefix of the event name it logs.
     */
    private String todayDate() {
        LocalDate currentDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return currentDate.format(formatter);
    }
    /**
     * Runs whatever result code the holiday screen returns: it refreshes the home-screen widget
     * and, only with a network connection, clears the static GetEventList.getEventList before
     * asking GetEventList for its instance again.
     */
    ActivityResultLauncher<Intent> mHolidaysForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                NewAppWidget.refreshWidget(this);
                if (Utils.isNetworkConnected(this)) {
                    GetEventList.getEventList = null;
                    GetEventList.getEventListInstance(this);
                }
            });

    /**
     * Marks the coming departure as a click action on AppOpenManager, builds a Custom Tab with the
     * app's dark primary colour as toolbar, and opens the privacy policy URL in it.
     */
    private void openPrivacyPolicy() {
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        //***** Toolbar Color *****//

        int colorInt = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        builder.setToolbarColor(colorInt);

        CustomTabsIntent customTabsIntent = builder.build();

        openCustomTab(customTabsIntent);
    }

    private void openCustomTab(CustomTabsIntent customTabsIntent) {
        // If we hand a package name, we guarantee that only this package
//        will be matched to open the URL and Custom Tab will be used.
//        Else, the default behavior of Android allows any browser to trigger
//        and no Custom Tabs might be used.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The URL comes from AppPreferences rather than a constant, so it can differ per
        // installation setting.
        customTabsIntent.launchUrl(this, Uri.parse(AppPreferences.getPrivacyPolicyUrl(this)));
    }
   /**
    * Picks one accent colour and spreads it over the screen. With theme type "type_color" the
    * colour is colors at the saved index; any other type parses the saved theme's accent string
    * with Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
    * Section headers take the accent as text colour, the premium banner as tint, each row icon
    * through an SRC_IN filter, and each row title is forced to black.
    */
   public void setThemeColor(){
        int color;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(SettingActivity.this)];
        }else {
            color=Color.parseColor(AppPreferences.getCalenderThemeSelect(SettingActivity.this).getAccentColor());
        }
        binding.txtGeneral.setTextColor(color);
        binding.txtCustomize.setTextColor(color);
        binding.txtAboutUs.setTextColor(color);
        binding.txtBuyNow.setTextColor(color);
        binding.linearPremium.setBackgroundTintList(ColorStateList.valueOf(color));
        // SRC_IN keeps the icon's alpha shape and replaces its pixels with the accent, so any
        // single-colour icon takes the theme colour.
        binding.languageIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.selectLanguageTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.viewIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.viewTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.birthdayIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.birthdayTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.callerIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.callerTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.dateAndTimeIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.dateAndTimeTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.themeIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.themeTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.callerIdIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.callerIdTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.notificationIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.notificationTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.deventtitleIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.eventtitlewepTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.holidayIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.holidayTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.shareIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.shareTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.rateUsIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.rateusTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.feedbackIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.feedbackTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.privacyPolicyIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.privacyPolicyTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.versionIcon.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        binding.versionTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        // A TypedArray holds resources until recycled, so it is read fully into a plain int array
        // and recycled right after.
        TypedArray rainbowColors = getResources().obtainTypedArray(R.array.rainbow_text_select);
        int[] textColor=new int[rainbowColors.length()];

        if (AppPreferences.getThemeType(this).equals("type_color")) {
            textColor[AppPreferences.getCalenderColorSelect(SettingActivity.this)] = color;
        }else {
            Color.parseColor(AppPreferences.getCalenderThemeSelect(SettingActivity.this).getAccentColor());
        }
        for (int i = 0; i < rainbowColors.length(); i++) {
            textColor[i] = rainbowColors.getColor(i, 0); // Get color from each position
        }
        rainbowColors.recycle();
        // Index 0 is the unchecked state and index 1 the checked state; thumbColors and
        // trackColors below must keep that same order, because a ColorStateList pairs states and
        // colours by position.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Unchecked state
                new int[]{android.R.attr.state_checked},  // Checked state
        };

        int[] thumbColors = new int[]{
                ContextCompat.getColor(this,R.color.date_color), // Unchecked thumb color
                color  // Checked thumb color
        };

        // The checked track uses the accent with alpha 127 of 255, about half opaque, so the track
        // reads lighter than the thumb of the same hue.
        int[] trackColors = new int[]{
                ContextCompat.getColor(this, R.color.gray_2), // Unchecked track color
                ColorUtils.setAlphaComponent(color, 127) // Checked track color with opacity
        };
        // Both switches get the same thumb and track lists; each drawable is wrapped by
        // DrawableCompat before tinting so the tint list also applies on older platform levels.
        Drawable thumbDrawable = binding.switchWrap.getThumbDrawable();
        DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable), new ColorStateList(states, thumbColors));
        Drawable trackDrawable = binding.switchWrap.getTrackDrawable();
        DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable), new ColorStateList(states, trackColors));

        Drawable thumbDrawable1 = binding.switchHoroscope.getThumbDrawable();
        DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable1), new ColorStateList(states, thumbColors));
        Drawable trackDrawable1 = binding.switchHoroscope.getTrackDrawable();
        DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable1), new ColorStateList(states, trackColors));


        // The birthday checkbox uses the same unchecked/checked pairing, gray-ish date colour when
        // off and the accent when on.
        binding.birthdayCheckBox.setButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[] {
                        ContextCompat.getColor(this,R.color.date_color),
                        color ,
                }
        ));
    }
    /**
     * Tries the market: scheme first so an installed store app opens the listing; when no activity
     * can handle it, ActivityNotFoundException switches to the https store page for the same
     * package name.
     */
    public void rateUsApp() {
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            String appStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
            appStoreIntent.setData(Uri.parse(appStoreLink));
            startActivity(appStoreIntent);
        }

    }

    /**
     * Sends a plain-text ACTION_SEND with the app title and a fixed store link; the link uses a
     * literal package id rather than getPackageName, and any failure while starting the intent is
     * only printed.
     */
    public void shareApp() {
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Download now " + getString(R.string.app_title) + " : https://play.google.com/store/apps/details?id=calendar.agenda.schedule.event";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Filled by setupProductSubscribe (cleared, then refilled) and setupProductInApp (appended),
     * cleared after a successful purchase, and read by fetchData, which stays silent while it
     * holds no in-app product.
     */
    private List<ProductDetails> productDetailsList = new ArrayList<>();
    private float mWeekValue = 0.00f;

    private float mMonthValue = 0.00f;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * When started with the "fromCaller" extra, back opens HomeActivity and finishes this screen
     * instead of returning to whatever launched it.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("fromCaller")) {
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }else {
            super.onBackPressed();
        }

    }
    /**
     * The order matters: the binding must exist before any view is touched, and setupBillingClient
     * must run before connectToGooglePlayBilling, which otherwise only builds the client and
     * returns without connecting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.toolbarTitle.setText(getString(R.string.title_setting));
        binding.birthdayCheckBox.setChecked(AppPreferences.isBirthday(this));
        binding.versionTitle.setText("Version : 9.6");
        binding.icBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Read before intView so the stored language position is in place before any row is wired.
        selectedLanguage = AppPreferences.getSelectedLanguagePosition(this);
        setupBillingClient();
        connectToGooglePlayBilling();
        intView();
    }

    /**
     * Loads the palette into colors, applies the theme, and attaches a handler to each settings
     * row; the premium row is hidden once the remove-ads preference is set.
     */
    private void intView() {

        TypedArray rainbowColors = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[rainbowColors.length()];
        for (int i = 0; i < rainbowColors.length(); i++) {
            colors[i] = rainbowColors.getColor(i, 0); // Get color from each position
        }
        rainbowColors.recycle();
        setThemeColor();
        binding.linearPremium.setVisibility(AppPreferences.isRemoveAds(this) ? View.GONE : View.VISIBLE);
        binding.loutNationalHolidays.setOnClickListener(view-> mHolidaysForResult.launch(new Intent(this, CountryHolidayActivity.class)));
        binding.viewLayout.setOnClickListener(view-> mSettingsForResult.launch(new Intent(this, CalendarViewActivity.class)));

        // Tapping anywhere on the row flips the checkbox by hand, stores the new value, and
        // refreshes the widget so it shows or hides birthdays at once.
        binding.birthdayLayout.setOnClickListener(view-> {
            if (binding.birthdayCheckBox.isChecked()) {
                binding.birthdayCheckBox.setChecked(false);
                AppPreferences.setShowBirthday(this,false);
                NewAppWidget.refreshWidget(this);
            } else {
                binding.birthdayCheckBox.setChecked(true);
                AppPreferences.setShowBirthday(this,true);
                NewAppWidget.refreshWidget(this);
            }
        });

        binding.shareAppLayout.setOnClickListener(view-> shareApp());
        binding.rateUsLayout.setOnClickListener(view-> rateUsApp());

        binding.themeLayout.setOnClickListener(view-> mSettingsForResult.launch(new Intent(this, ThemeNewActivity.class)));

        binding.notificationLayout.setOnClickListener(view-> startActivity(new Intent(this, NotificationSettingActivity.class)));

        binding.languageLayout.setOnClickListener(view-> {
            Intent intent = new Intent(this, LanguageActivity.class);
            intent.putExtra("needToChange",false);
            intent.putExtra("isStart",false);
            startActivity(intent);
        });

        binding.reportFeedback.setOnClickListener(view -> {
  Toast.makeText(SettingActivity.this, "Remaining", Toast.LENGTH_SHORT).show();
        });

        binding.privacyPolicyLayout.setOnClickListener(view-> {
            openPrivacyPolicy();
        });

        // Starts a purchase only if the billing query chain has already put an in-app product into
        // productDetailsList; a tap before that finishes does nothing.
        binding.linearPremium.setOnClickListener(view-> {
            fetchData(BillingClient.ProductType.INAPP,"");
        });

        binding.dateAndTimeLayout.setOnClickListener(view-> {
            startActivity(new Intent(this, DateTimeSettingsActivity.class));
        });

        // The saved value is applied before the listener is attached, so this initial setChecked
        // does not write the preference back.
        binding.switchWrap.setChecked(AppPreferences.getLetTextWrap(this));
        binding.switchWrap.setOnCheckedChangeListener((compoundButton, isChecked) -> runOnUiThread(() -> AppPreferences.setLetTextWrap(this,isChecked)));
        binding.switchHoroscope.setChecked(new Preferences(this).isHoroscope());
        // Logs an event named by today's date followed by "_horoscope_on" or "_horoscope_off",
        // then stores the new switch value.
        binding.switchHoroscope.setOnCheckedChangeListener((compoundButton, isChecked) -> runOnUiThread(() -> {
            MyApplication.customCallerEvent(SettingActivity.this, todayDate()+horoscopeOnOFF(isChecked));
            new Preferences(this).setHoroscope(isChecked);
        }));
        // Opens the settings screen supplied by the caller SDK imported above.
        binding.layoutCall.setOnClickListener(view->Calldorado.createSettingsActivity(this));
    }

    /**
     * Keeps only INAPP entries of productDetailsList and offers just the first one; any exception
     * while filtering is swallowed, leaving the list empty. A billing flow starts only when one
     * product was found, and its outcome arrives later in the PurchasesUpdatedListener.
     */
    private void fetchData(String productType, String basePlanID) {
        AppOpenManager.getInstance().disableAdResumeByClickAction();

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        try {
            List<ProductDetails> inAppProducts = productDetailsList.stream()
                    .filter(product -> BillingClient.ProductType.INAPP.equals(product.getProductType()))
                    .collect(Collectors.toList());
            // Only the first in-app product is offered
            if (!inAppProducts.isEmpty()) {

                productDetailsParamsList.add(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(inAppProducts.get(0))
                                .build()
                );
            }
        } catch (Exception ignored) {
        }

        if (!productDetailsParamsList.isEmpty()) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(this, billingFlowParams);
        }
    }

    /**
     * Walks the given products and, for each in-app one with one-time offer details, logs its
     * formatted price. It also takes the first character of that price and doubles the micros
     * amount into two-decimal text split at the dot: 2,490,000 micros gives 4.98, split into "4"
     * and "98".
     */
    private void launchPurchaseFlow(List<ProductDetails> productDetails) {

        for (ProductDetails product : productDetails) {
            if (BillingClient.ProductType.INAPP.equals(product.getProductType())
                    && product.getOneTimePurchaseOfferDetails() != null) {
                Log.d("TAG", "launchPurchaseFlow: " + product.getOneTimePurchaseOfferDetails().getFormattedPrice());
                try {
                    String currencySymbol = product.getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0, 1);
                    // String.format uses the default locale, so where the decimal separator is a
                    // comma the split yields one part, priceSplit[1] throws, and the catch below
                    // absorbs it.
                    String[] priceSplit = String.format("%.2f", ((float) product.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 2) / 1000000).split("\\.");
                    String before = priceSplit[0];
                    String after = priceSplit[1].substring(0, 2);
                } catch (Exception ignored) {

                }
            }
        }
    }
    /**
     * Converts a single-unit ISO 8601 period to an approximate day count: "P3D" gives 3, "P2W"
     * gives 14, "P3M" gives 90 and "P1Y" gives 365. Any other shape, such as "P1Y2M" or an empty
     * string, returns 0.
     */
    private int getDaysFromDuration(String durationStr) {
        String duration = durationStr;

        // Regular expression to match ISO 8601 duration format (e.g., "P1Y", "P1W", "P3M")
        String durationRegex = "P\\d+[DWMY]";
        // String.matches tests the whole string, so text before or after the period also fails the
        // check.
        if (!duration.matches(durationRegex)) {
            return 0; // Return 0 for invalid durations
        }

        // Extract the number and unit from the duration string
        char unit = duration.charAt(duration.length() - 1);
        int value;
        try {
            // The digits between 'P' and the unit are parsed as an int; a count too large for int
            // throws and returns 0, while the multiplications below are not checked and wrap for
            // very large counts.
            value = Integer.parseInt(duration.substring(1, duration.length() - 1));
        } catch (Exception e) {
            return 0; // Return 0 for invalid numbers
        }

        // Convert to days based on the unit
        switch (unit) {
            case 'D': // Days
                return value;
            case 'W': // Weeks
                return value * 7;
            case 'M': // Months
                return value * 30; // Approximate 1 month as 30 days
            case 'Y': // Years
                return value * 365; // Approximate 1 year as 365 days
            default:
                return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the app-open resume behaviour whenever this screen goes to the background.
        AppOpenManager.getInstance().disableAppResume();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // setSystemUiVisibility replaces all flags with this one, so the status bar gets dark
        // icons and any other system UI flag set earlier is cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        // A fixed light colour behind the dark icons set above.
        getWindow().setStatusBarColor(Color.parseColor("#F0F5FB"));
    }

    /**
     * Product id queried in setupProductSubscribe; the lifetime in-app product id is written
     * inline in setupProductInApp.
     */
    private static final String SUBS_ID = "calendar_pro";
    private BillingClient billingClient;

    /**
     * Builds the client with a listener that acts only on an OK response with a non-empty list,
     * skipping null entries and passing each purchase to handlePurchase; enablePendingPurchases
     * lets purchases be delivered in a pending state.
     */
    private void setupBillingClient() {
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    if (purchase == null) continue;
                    handlePurchase(purchase);
                }
            }
        };

        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    }

    /**
     * Starts the async query chain once the service connection reports OK; a setup failure or a
     * later disconnect leaves productDetailsList empty.
     */
    private void connectToGooglePlayBilling() {
        if (billingClient == null) {
            setupBillingClient();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult0) {
                if (billingResult0.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    checkProductSubscribe();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Asks which subscriptions the user owns; only when that list is empty does it load the
     * subscription's details, so an owned subscription stops the chain and the lifetime product is
     * never loaded.
     */
    private void checkProductSubscribe() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (list.isEmpty()) {
                    setupProductSubscribe();
                }
            }
        });
    }

    /**
     * Same check for owned in-app purchases; only when the user owns none is the lifetime
     * product's detail loaded.
     */
    private void checkProductInApp() {

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, list) -> {
            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (list.isEmpty()) {
                    setupProductInApp();
                }
            }
        });


    }


    /**
     * Appends the lifetime product's details without clearing, so the list can hold the
     * subscription details as well; fetchData filters for INAPP. launchPurchaseFlow is posted to
     * the UI thread whatever the response code, because the billing callback may arrive on another
     * thread.
     */
    private void setupProductInApp() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("calendar_lifetime_product")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SettingActivity.this.productDetailsList.addAll(productDetailsList);
                    }
                    runOnUiThread(() -> launchPurchaseFlow(SettingActivity.this.productDetailsList));
                });
    }

    /**
     * On OK, replaces the list contents with the subscription details; whatever the outcome, it
     * moves on to checkProductInApp so the lifetime product is checked next.
     */
    private void setupProductSubscribe() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBS_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SettingActivity.this.productDetailsList.clear();
                        SettingActivity.this.productDetailsList.addAll(productDetailsList);
                    }
                    checkProductInApp();
                });
    }

    /**
     * Reads purchaseState and acknowledged from the purchase's raw JSON. It proceeds only for a
     * PURCHASED purchase that is not yet acknowledged, so a purchase delivered again after
     * acknowledgement does not show the dialog twice. With raw state 0 it grants ad removal,
     * clears the product list, shows the thank-you dialog and acknowledges; any other raw state
     * revokes ad removal and shows an error toast. JSON errors are swallowed.
     */
    private void handlePurchase(Purchase purchase) {

        try {
            JSONObject jorder = new JSONObject(purchase.getOriginalJson());
            int purchaseState = jorder.getInt("purchaseState");
            boolean acknowledged = jorder.getBoolean("acknowledged");

            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!acknowledged) {
                    if (purchaseState == 0) {

                        // The preference is written before the dialog so the restarted
                        // HomeActivity already sees ad removal on.
                        AppPreferences.setRemoveAds(SettingActivity.this, true);
                        productDetailsList.clear();
                        showDialog();
                        handleNonConsumablePurchase(purchase);

                    } else {
                        AppPreferences.setRemoveAds(SettingActivity.this, false);
                        Toast.makeText(SettingActivity.this,
                                getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (JSONException e) {

        }


    }

    /**
     * Shows a non-cancelable premium dialog whose only wired button restarts HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
     */
    private void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_premium, null);
        dialog.setView(dialogView);
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txt);
        AppCompatButton btnUpdate = dialogView.findViewById(R.id.btnUpdate);
        TextView txtCancel = dialogView.findViewById(R.id.txtCancel);
        btnUpdate.setText(getString(R.string.restart));
        txtTitle.setText(getString(R.string.premium_user));
        txtMessage.setText(getString(R.string.thankyoupurchase));
        btnUpdate.setOnClickListener(view -> {
            alertDialog.dismiss();
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });

        // A transparent window background lets the rounded shape of the inflated layout show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Showing a dialog on a finishing or destroyed activity throws a window token error, so in
        // that case the screen just finishes.
        if (!this.isFinishing() && !this.isDestroyed()) {
            alertDialog.show();
        } else {
            finish();
        }

    }

    /**
     * Acknowledges the purchase by its token, as Play Billing refunds an in-app purchase left
     * unacknowledged for three days; the acknowledgement result is ignored, and an exception while
     * building or sending the request is rethrown unchecked.
     */
    private void handleNonConsumablePurchase(Purchase purchase) {
        try {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener -> {

            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the suffix appended to today's date in the horoscope event name.
     */
    private String horoscopeOnOFF(boolean isOn) {
        return  isOn ? "_horoscope_on" : "_horoscope_off";
    }

}
