/*
 * Abstract typed holder for the country holiday selection screen's views: the toolbar, a search
 * bar, two lists, a progress bar, and the continue and skip controls, plus a nested binding for an
 * included country layout. The static factories inflate or bind R.layout.activity_country_holiday
 * through ViewDataBinding, which builds the concrete subclass. Overloads without a component fall
 * back to DataBindingUtil's default component. Every field is final and set once in the
 * constructor, so it refers to the same view for the binding's whole life.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class ActivityCountryHolidayBinding extends ViewDataBinding {

    public final ImageView closeSearch;

    public final AppCompatButton continueApp;

    public final CoordinatorLayout coordinator;

    public final ImageView icBack;

    public final ImageView icBackSearch;

    /**
     * Typed as a nested binding rather than a View. The subclass builds it with
     * SelectCountryHolidayBinding.bind and passes null when that view is missing.
     */
    public final SelectCountryHolidayBinding include;

    public final ImageView ivSearch;

    public final TextView otherCountry;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final EditText searchCountry;

    public final LinearLayout searchLayout;

    public final RecyclerView selectCountryListview;

    public final TextView skipSelectCountry;

    public final LinearLayout skipSelectCountryLayout;

    public final LinearLayout toolbarLayout;

    public final TextView toolbarTitle;

    /**
     * _localFieldCount tells the base class how many observable children to track. Several
     * parameters share a type (four ImageViews, three LinearLayouts, two RecyclerViews), so a
     * caller that swaps two of them still compiles but wires the wrong view.
     */
    protected ActivityCountryHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView closeSearch, AppCompatButton continueApp, CoordinatorLayout coordinator,
                                            ImageView icBack, ImageView icBackSearch, SelectCountryHolidayBinding include,
                                            ImageView ivSearch, TextView otherCountry, ProgressBar progress,
                                            RecyclerView recyclerView, EditText searchCountry, LinearLayout searchLayout,
                                            RecyclerView selectCountryListview, TextView skipSelectCountry,
                                            LinearLayout skipSelectCountryLayout, LinearLayout toolbarLayout,
                                            TextView toolbarTitle) {
        // The base class must be set up before the view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSearch = closeSearch;
        this.continueApp = continueApp;
        this.coordinator = coordinator;
        this.icBack = icBack;
        this.icBackSearch = icBackSearch;
        this.include = include;
        this.ivSearch = ivSearch;
        this.otherCountry = otherCountry;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.searchCountry = searchCountry;
        this.searchLayout = searchLayout;
        this.selectCountryListview = selectCountryListview;
        this.skipSelectCountry = skipSelectCountry;
        this.skipSelectCountryLayout = skipSelectCountryLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityCountryHolidayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCountryHolidayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root when attachToRoot is true; otherwise root only supplies
        // layout parameters. It returns the binding that matches this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_country_holiday, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCountryHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, for callers such as an activity that sets the root as content
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCountryHolidayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached and without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_country_holiday, null, false, component);
    }

    public static ActivityCountryHolidayBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCountryHolidayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_country_holiday. A view from any other
        // layout does not yield this type.
        return (ActivityCountryHolidayBinding) bind(component, view, R.layout.activity_country_holiday);
    }
}
