/*
 * Binds R.layout.item_widget_list: the LinearLayout root plus twelve required child views, mostly
 * TextViews, with two ImageViews and several layouts among them. inflate builds the tree and hands
 * it to bind. bind fetches every child in a fixed order, stops at the first one absent and throws
 * with its resource name; otherwise it fills every final field once. Callers then read the fields
 * directly, so an id removed from the layout shows up as an exception at bind time rather than as
 * a null read later.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ItemWidgetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout dayLayout;

    @NonNull
    public final TextView dayName;

    @NonNull
    public final TextView eventTime;

    @NonNull
    public final TextView eventType;

    @NonNull
    public final TextView eventTypeCount;

    @NonNull
    public final TextView itemEventText;

    /**
     * This is the same object as rootView, because bind assigns the root itself here, so the root
     * is reachable under this public name as well as through getRoot.
     */
    @NonNull
    public final LinearLayout loutListItem;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Holds an ImageView found by R.id.rootLayout; it is a child view, not the object returned by
     * getRoot.
     */
    @NonNull
    public final ImageView rootLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView type;

    @NonNull
    public final ImageView typeIcon;

    /**
     * The constructor is private, so every instance comes through bind, which only calls it after
     * each argument has been found; the arguments are only stored.
     */
    private ItemWidgetListBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
            @NonNull LinearLayout dayLayout, @NonNull TextView dayName, @NonNull TextView eventTime,
            @NonNull TextView eventType, @NonNull TextView eventTypeCount, @NonNull TextView itemEventText,
            @NonNull LinearLayout loutListItem, @NonNull LinearLayout mainLayout, @NonNull ImageView rootLayout,
            @NonNull RelativeLayout topLayout, @NonNull TextView type, @NonNull ImageView typeIcon) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.dayLayout = dayLayout;
        this.dayName = dayName;
        this.eventTime = eventTime;
        this.eventType = eventType;
        this.eventTypeCount = eventTypeCount;
        this.itemEventText = itemEventText;
        this.loutListItem = loutListItem;
        this.mainLayout = mainLayout;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.type = type;
        this.typeIcon = typeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is attached through addView when asked,
        // and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.dayLayout;
            LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayLayout == null) {
                break missingId;
            }

            id = R.id.dayName;
            TextView dayName = ViewBindings.findChildViewById(rootView, id);
            if (dayName == null) {
                break missingId;
            }

            id = R.id.eventTime;
            TextView eventTime = ViewBindings.findChildViewById(rootView, id);
            if (eventTime == null) {
                break missingId;
            }

            id = R.id.eventType;
            TextView eventType = ViewBindings.findChildViewById(rootView, id);
            if (eventType == null) {
                break missingId;
            }

            id = R.id.eventTypeCount;
            TextView eventTypeCount = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeCount == null) {
                break missingId;
            }

            id = R.id.itemEventText;
            TextView itemEventText = ViewBindings.findChildViewById(rootView, id);
            if (itemEventText == null) {
                break missingId;
            }

            // findChildViewById looks through the root's children, so the root itself is taken by
            // cast rather than searched for. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout loutListItem = (LinearLayout) rootView;

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ImageView rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.typeIcon;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            // rootView and loutListItem receive the same object.
            return new ItemWidgetListBinding((LinearLayout) rootView, dateText, dayLayout, dayName, eventTime,
                    eventType, eventTypeCount, itemEventText, loutListItem, mainLayout, rootLayout, topLayout, type,
                    typeIcon);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
