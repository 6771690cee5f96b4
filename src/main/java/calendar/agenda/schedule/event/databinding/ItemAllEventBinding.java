package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Data-binding base for R.layout.item_all_event. Instances come only from the static factories,
 * which build them through ViewDataBinding and cast the result.
 */
@SuppressWarnings("deprecation")
public abstract class ItemAllEventBinding extends ViewDataBinding {
    public final RecyclerView rvEvent;

    /**
     * localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected ItemAllEventBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvEvent) {
        super(bindingComponent, root, localFieldCount);
        this.rvEvent = rvEvent;
    }

    @Deprecated
    public static ItemAllEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for item_all_event is not an
        // ItemAllEventBinding.
        return (ItemAllEventBinding) inflateInternal(inflater, R.layout.item_all_event, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ItemAllEventBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemAllEventBinding) inflateInternal(inflater, R.layout.item_all_event, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemAllEventBinding bind(View view, Object bindingComponent) {
        // This resolves to ViewDataBinding's static bind(Object, View, int), not to this class's
        // bind(View, Object).
        return (ItemAllEventBinding) bind(bindingComponent, view, R.layout.item_all_event);
    }

    /**
     * This inflates a view and binds it to this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new binding for the inflated view.
     */
    public static ItemAllEventBinding inflate(LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component, which is null
        // unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This inflates a view and binds it to this binding.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param root         The parent for the inflated layout.
     * @param attachToRoot Whether the root should have the layout inflated into it.
     * @return A new binding for the inflated view.
     */
    public static ItemAllEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This binds an already inflated {@code view} to this binding.
     *
     * @param view The already inflated View.
     * @return The binding for the {@code view}.
     */
    public static ItemAllEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
