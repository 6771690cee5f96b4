/*
 * Declares the data-binding base type for R.layout.layout_caller_setting, holding a button, its
 * ConstraintLayout, a close image and a text view as final fields. Instances come from the static
 * inflate and bind factories. These pass the layout id to ViewDataBinding, and the overloads
 * without a component argument fill in DataBindingUtil's default component. The fields themselves
 * are filled by LayoutCallerSettingBindingImpl, which maps each view to its slot.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class LayoutCallerSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPermission;

    /**
     * LayoutCallerSettingBindingImpl fills this from slot 0, the layout's root, so it is the same
     * view as the binding's root.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView mTVSettings;

    /**
     * All four views arrive already resolved, and _localFieldCount is passed on to ViewDataBinding
     * unchanged.
     */
    protected LayoutCallerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnPermission, ConstraintLayout constraintLayout, ImageView imgClose,
            TextView mTVSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPermission = btnPermission;
        this.constraintLayout = constraintLayout;
        this.imgClose = imgClose;
        this.mTVSettings = mTVSettings;
    }

    @NonNull
    public static LayoutCallerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCallerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and detached, so the root gets no parent layout params.
        return ViewDataBinding.<LayoutCallerSettingBinding>inflateInternal(inflater, R.layout.layout_caller_setting, null, false, component);
    }

    @NonNull
    public static LayoutCallerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCallerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding that inflateInternal returns for this layout id is of this
        // type.
        return (LayoutCallerSettingBinding)ViewDataBinding.<LayoutCallerSettingBinding>inflateInternal(inflater, R.layout.layout_caller_setting, root, attachToRoot, component);
    }

    public static LayoutCallerSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCallerSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with this layout id on an existing view.
        return (LayoutCallerSettingBinding)bind(component, view, R.layout.layout_caller_setting);
    }
}
