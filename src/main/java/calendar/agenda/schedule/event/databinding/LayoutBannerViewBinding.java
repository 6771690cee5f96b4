/*
 * Binds the five required children of R.layout.layout_banner_view under its LinearLayout root: two
 * plain Views, a RelativeLayout, a FrameLayout and a TextView. inflate builds the view tree and
 * passes it to bind. bind resolves each child once in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Callers then use the final fields
 * without further lookups.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class LayoutBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and adBoarder1 are typed only as View, so any widget that carries the id
     * satisfies the lookup, and callers get only View methods.
     */
    @NonNull
    public final View adBoarder;

    @NonNull
    public final View adBoarder1;

    @NonNull
    public final RelativeLayout flBannerView;

    @NonNull
    public final FrameLayout frameBannerContainer;

    @NonNull
    public final TextView mTVAd;

    private LayoutBannerViewBinding(@NonNull LinearLayout rootView, @NonNull View adBoarder,
            @NonNull View adBoarder1, @NonNull RelativeLayout flBannerView,
            @NonNull FrameLayout frameBannerContainer, @NonNull TextView mTVAd) {
        this.rootView = rootView;
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.flBannerView = flBannerView;
        this.frameBannerContainer = frameBannerContainer;
        this.mTVAd = mTVAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attaching is done by addView below, only when
        // requested; parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of lookup is adBoarder, adBoarder1, flBannerView, frameBannerContainer, mTVAd. If
     * frameBannerContainer is missing, id is R.id.frameBannerContainer when the block is left, so
     * the exception names it and mTVAd is not searched.
     */
    @NonNull
    public static LayoutBannerViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.adBoarder;
            View adBoarder = ViewBindings.findChildViewById(rootView, id);
            if (adBoarder == null) {
                break missingId;
            }

            id = R.id.adBoarder1;
            View adBoarder1 = ViewBindings.findChildViewById(rootView, id);
            if (adBoarder1 == null) {
                break missingId;
            }

            id = R.id.flBannerView;
            RelativeLayout flBannerView = ViewBindings.findChildViewById(rootView, id);
            if (flBannerView == null) {
                break missingId;
            }

            id = R.id.frameBannerContainer;
            FrameLayout frameBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameBannerContainer == null) {
                break missingId;
            }

            id = R.id.mTVAd;
            TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
            if (mTVAd == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast, after
            // every child was found.
            return new LayoutBannerViewBinding((LinearLayout) rootView, adBoarder, adBoarder1, flBannerView,
                    frameBannerContainer, mTVAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
