/*
 * Declares the typed view fields of the home screen layout and the static entry points that build
 * a binding for it through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home, and every bind overload ends in the
 * library's bind for the same layout. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent. The class is abstract, so instances come from a subclass
 * that calls the protected constructor, which stores each view and passes the component, root and
 * local field count up to ViewDataBinding.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Each field is assigned exactly once, in the constructor, and is read directly by callers.
     */
    public final FloatingActionButton addFab;
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout constraintFab;
    public final ConstraintLayout constraintMain;
    public final FrameLayout container;
    public final ShapeableImageView currentDate;
    public final RelativeLayout currentDateLayout;
    public final TextView divider;
    public final TextView dividerBottom;
    public final DrawerLayout drawerLayout;
    public final ImageView icBack;
    public final ShapeableImageView iconBackground;
    public final ShapeableImageView iconMiddle;
    /**
     * A nested binding, not a View; the views beneath it are reached through its own fields.
     */
    public final LayoutBannerViewBinding inBannerView;
    public final ImageView ivLanguage;
    public final ImageView ivSearch;
    public final LinearLayout linearRemoveAds;
    public final LinearLayout llBottom;
    public final LinearLayout llMain;
    public final LottieAnimationView lottieAddEvent;
    public final ConstraintLayout mCLFamilyApps;
    public final ImageView mIVMoreApps;
    public final ImageView mIVRemoveAds;
    public final TextView mTvNumbersOfApp;
    public final NavigationView navView;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeTheme;
    public final RelativeLayout rootLayout;
    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    public final View themeIndicator;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;

    /**
     * Protected, so only subclasses construct it, passing the views in the declared parameter
     * order. _localFieldCount is the number of observable local fields and goes straight to
     * ViewDataBinding.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton addFab, BottomNavigationView bottomNavigation,
        ConstraintLayout constraintFab, ConstraintLayout constraintMain,
        FrameLayout container, ShapeableImageView currentDate, RelativeLayout currentDateLayout,
        TextView divider, TextView dividerBottom, DrawerLayout drawerLayout, ImageView icBack,
        ShapeableImageView iconBackground, ShapeableImageView iconMiddle,
        LayoutBannerViewBinding inBannerView, ImageView ivLanguage, ImageView ivSearch,
        LinearLayout linearRemoveAds, LinearLayout llBottom, LinearLayout llMain,
        LottieAnimationView lottieAddEvent, ConstraintLayout mCLFamilyApps, ImageView mIVMoreApps,
        ImageView mIVRemoveAds, TextView mTvNumbersOfApp, NavigationView navView,
        ProgressBar progressBar, RelativeLayout relativeTheme, RelativeLayout rootLayout,
        View themeIndicator, RelativeLayout toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFab = addFab;
        this.bottomNavigation = bottomNavigation;
        this.constraintFab = constraintFab;
        this.constraintMain = constraintMain;
        this.container = container;
        this.currentDate = currentDate;
        this.currentDateLayout = currentDateLayout;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.drawerLayout = drawerLayout;
        this.icBack = icBack;
        this.iconBackground = iconBackground;
        this.iconMiddle = iconMiddle;
        this.inBannerView = inBannerView;
        this.ivLanguage = ivLanguage;
        this.ivSearch = ivSearch;
        this.linearRemoveAds = linearRemoveAds;
        this.llBottom = llBottom;
        this.llMain = llMain;
        this.lottieAddEvent = lottieAddEvent;
        this.mCLFamilyApps = mCLFamilyApps;
        this.mIVMoreApps = mIVMoreApps;
        this.mIVRemoveAds = mIVRemoveAds;
        this.mTvNumbersOfApp = mTvNumbersOfApp;
        this.navView = navView;
        this.progressBar = progressBar;
        this.relativeTheme = relativeTheme;
        this.rootLayout = rootLayout;
        this.themeIndicator = themeIndicator;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which stays null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return an ActivityHomeBinding. attachToRoot is
        // passed through, so when it is true the inflated layout is added to root.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the root-taking path, but with a fixed null parent and attachToRoot set to
        // false.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // For a view that is already inflated; uses the default component, as the inflate
        // overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout ID so the library builds the binding for this layout. The result is
        // typed as ViewDataBinding, hence the cast.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
