/*
 * Binds the horoscope_interval_popup_window layout, whose root is a ConstraintLayout, and exposes
 * two ConstraintLayout containers and two TextViews found inside it. inflate creates the layout
 * unattached, optionally adds it to a parent, and passes it to bind. bind resolves the four ids in
 * order, and the first missing one aborts with an exception naming that id. getRoot returns the
 * same view that bind received.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

@SuppressWarnings("deprecation")
public final class HoroscopeIntervalPopupWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mCLCategory1;

    @NonNull
    public final ConstraintLayout mCLCategory2;

    @NonNull
    public final TextView mTVText1;

    @NonNull
    public final TextView mTVText2;

    /**
     * Private; bind is the only caller and passes only views it has already found non-null.
     */
    private HoroscopeIntervalPopupWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mCLCategory1, @NonNull ConstraintLayout mCLCategory2,
            @NonNull TextView mTVText1, @NonNull TextView mTVText2) {
        this.rootView = rootView;
        this.mCLCategory1 = mCLCategory1;
        this.mCLCategory2 = mCLCategory2;
        this.mTVText1 = mTVText1;
        this.mTVText2 = mTVText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HoroscopeIntervalPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HoroscopeIntervalPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root itself is returned; with a non-null
        // parent its layout params still come from that parent.
        View root = inflater.inflate(R.layout.horoscope_interval_popup_window, parent, false);
        // Attaching by hand needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HoroscopeIntervalPopupWindowBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the missing id; the order decides which id
        // is reported, e.g. if mCLCategory1 and mTVText2 are both missing only mCLCategory1 is
        // named.
        missingId: {
            id = R.id.mCLCategory1;
            ConstraintLayout mCLCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (mCLCategory1 == null) {
                break missingId;
            }

            id = R.id.mCLCategory2;
            ConstraintLayout mCLCategory2 = ViewBindings.findChildViewById(rootView, id);
            if (mCLCategory2 == null) {
                break missingId;
            }

            id = R.id.mTVText1;
            TextView mTVText1 = ViewBindings.findChildViewById(rootView, id);
            if (mTVText1 == null) {
                break missingId;
            }

            id = R.id.mTVText2;
            TextView mTVText2 = ViewBindings.findChildViewById(rootView, id);
            if (mTVText2 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new HoroscopeIntervalPopupWindowBinding((ConstraintLayout) rootView,
                    mCLCategory1, mCLCategory2, mTVText1, mTVText2);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
