/*
 * Wraps the gridlay layout, whose root is a FrameLayout, and exposes nine child views plus the
 * root as final fields so callers reach them without repeated lookups. Either inflate overload
 * creates the layout unattached, optionally adds it to the parent, then hands the root to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one that is
 * absent, so a binding exists only when every view was found. The public rootView field and the
 * private rootView_ field hold the same FrameLayout object, and getRoot returns the private one.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

@SuppressWarnings("deprecation")
public final class GridlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final TextView eventName1;

    @NonNull
    public final TextView eventName2;

    @NonNull
    public final ImageView eventview;

    @NonNull
    public final ImageView loutCurrentDate;

    @NonNull
    public final RelativeLayout loutMain;

    @NonNull
    public final LinearLayout loutSelectBg;

    @NonNull
    public final ImageView moreEvent;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textViewBg;

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * argument is non-null; the same root view arrives twice, as rootView_ and as root.
     */
    private GridlayBinding(@NonNull FrameLayout rootView_, @NonNull TextView eventName1,
            @NonNull TextView eventName2, @NonNull ImageView eventview,
            @NonNull ImageView loutCurrentDate, @NonNull RelativeLayout loutMain,
            @NonNull LinearLayout loutSelectBg, @NonNull ImageView moreEvent,
            @NonNull FrameLayout root, @NonNull TextView textView8, @NonNull TextView textViewBg) {
        this.rootView_ = rootView_;
        this.eventName1 = eventName1;
        this.eventName2 = eventName2;
        this.eventview = eventview;
        this.loutCurrentDate = loutCurrentDate;
        this.loutMain = loutMain;
        this.loutSelectBg = loutSelectBg;
        this.moreEvent = moreEvent;
        this.rootView = root;
        this.textView8 = textView8;
        this.textViewBg = textViewBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static GridlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is created with no parent and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's own root rather than
        // the parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.gridlay, parent, false);
        // Attachment is done by hand after inflation, so attachToParent true with a null parent
        // fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridlayBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as one exit for lookup failures: each null result breaks out with id
        // still holding the id that failed, so the code after the block can name it.
        missingId: {
            id = R.id.eventName1;
            TextView eventName1 = ViewBindings.findChildViewById(rootView, id);
            if (eventName1 == null) {
                break missingId;
            }

            id = R.id.eventName2;
            TextView eventName2 = ViewBindings.findChildViewById(rootView, id);
            if (eventName2 == null) {
                break missingId;
            }

            id = R.id.eventview;
            ImageView eventview = ViewBindings.findChildViewById(rootView, id);
            if (eventview == null) {
                break missingId;
            }

            id = R.id.lout_current_date;
            ImageView loutCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (loutCurrentDate == null) {
                break missingId;
            }

            id = R.id.lout_main;
            RelativeLayout loutMain = ViewBindings.findChildViewById(rootView, id);
            if (loutMain == null) {
                break missingId;
            }

            id = R.id.lout_select_bg;
            LinearLayout loutSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (loutSelectBg == null) {
                break missingId;
            }

            id = R.id.moreEvent;
            ImageView moreEvent = ViewBindings.findChildViewById(rootView, id);
            if (moreEvent == null) {
                break missingId;
            }

            // The root is not found by id but is rootView itself cast to FrameLayout, which throws
            // ClassCastException if the layout root is another type.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView_bg;
            TextView textViewBg = ViewBindings.findChildViewById(rootView, id);
            if (textViewBg == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new GridlayBinding((FrameLayout) rootView, eventName1, eventName2, eventview,
                    loutCurrentDate, loutMain, loutSelectBg, moreEvent, root, textView8, textViewBg);
        }
        // Turns the failing id into its resource name, for example a missing textView_bg gives a
        // message ending in a name of the form package:id/textView_bg, and reports it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
