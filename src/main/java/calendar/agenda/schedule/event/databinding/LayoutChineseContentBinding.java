/*
 * Declares the data-binding base type for R.layout.layout_chinese_content, exposing a ProgressBar,
 * a RecyclerView and a LayoutNoInternetBinding for a nested view. The static inflate and bind
 * factories hand this layout's id to ViewDataBinding. Overloads without a component use
 * DataBindingUtil's default. LayoutChineseContentBindingImpl supplies the field values.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class LayoutChineseContentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView mRVZodiacCategory;

    /**
     * This field holds a nested binding rather than a view; the Impl builds it from the view found
     * by R.id.noInternet, and it is null if no view filled that slot.
     */
    @NonNull
    public final LayoutNoInternetBinding noInternet;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the Impl passes 0.
     */
    protected LayoutChineseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar mProgressBar, RecyclerView mRVZodiacCategory, LayoutNoInternetBinding noInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mProgressBar = mProgressBar;
        this.mRVZodiacCategory = mRVZodiacCategory;
        this.noInternet = noInternet;
    }

    @NonNull
    public static LayoutChineseContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChineseContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and detached.
        return ViewDataBinding.<LayoutChineseContentBinding>inflateInternal(inflater, R.layout.layout_chinese_content, null, false, component);
    }

    @NonNull
    public static LayoutChineseContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChineseContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot keep their LayoutInflater meaning; the cast assumes the binding
        // for this layout id is of this type.
        return (LayoutChineseContentBinding)ViewDataBinding.<LayoutChineseContentBinding>inflateInternal(inflater, R.layout.layout_chinese_content, root, attachToRoot, component);
    }

    public static LayoutChineseContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChineseContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by passing this layout id to ViewDataBinding's static bind.
        return (LayoutChineseContentBinding)bind(component, view, R.layout.layout_chinese_content);
    }
}
