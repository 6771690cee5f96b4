/*
 * Holds direct references to the named views of the activity_theme_new layout, found by id without
 * any data-binding machinery. inflate builds the view tree and hands it to bind. bind looks up
 * each required id in turn below the root and constructs the binding only when all eleven views
 * are present. The first absent id stops the search and becomes a NullPointerException that names
 * that resource. The root itself must be a RelativeLayout, and getRoot returns it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ActivityThemeNewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as the layout's root RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View adBoarder;

    @NonNull
    public final View adBoarder1;

    @NonNull
    public final FrameLayout frameBannerContainer;

    @NonNull
    public final LinearLayout linearRemoveAds;

    @NonNull
    public final RecyclerView mRecyclerViewColors;

    @NonNull
    public final RecyclerView mRecyclerViewThemes;

    @NonNull
    public final TextView mTVAd;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final RelativeLayout relativeBanner;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityThemeNewBinding(@NonNull RelativeLayout rootView, @NonNull View adBoarder,
        @NonNull View adBoarder1, @NonNull FrameLayout frameBannerContainer,
        @NonNull LinearLayout linearRemoveAds, @NonNull RecyclerView mRecyclerViewColors,
        @NonNull RecyclerView mRecyclerViewThemes, @NonNull TextView mTVAd,
        @NonNull Toolbar mToolbar, @NonNull RelativeLayout relativeBanner,
        @NonNull TextView textView, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.frameBannerContainer = frameBannerContainer;
        this.linearRemoveAds = linearRemoveAds;
        this.mRecyclerViewColors = mRecyclerViewColors;
        this.mRecyclerViewThemes = mRecyclerViewThemes;
        this.mTVAd = mTVAd;
        this.mToolbar = mToolbar;
        this.relativeBanner = relativeBanner;
        this.textView = textView;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root carries no parent layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view itself. The returned binding therefore
        // wraps the layout root rather than parent, which is what LayoutInflater returns when it
        // attaches; parent still supplies the layout params. With attachToParent true, parent must
        // not be null or the addView call fails.
        View root = inflater.inflate(R.layout.activity_theme_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeNewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id kept for the error message.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below,
        // skipping the constructor call; when every lookup succeeds the method returns from inside
        // the block.
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was
            // missing. For example, if mTVAd is absent the lookups stop there, and mToolbar and
            // the later ids are never searched.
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

            id = R.id.frameBannerContainer;
            FrameLayout frameBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameBannerContainer == null) {
                break missingId;
            }

            id = R.id.linearRemoveAds;
            LinearLayout linearRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (linearRemoveAds == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewColors;
            RecyclerView mRecyclerViewColors = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewColors == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewThemes;
            RecyclerView mRecyclerViewThemes = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewThemes == null) {
                break missingId;
            }

            id = R.id.mTVAd;
            TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
            if (mTVAd == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.relativeBanner;
            RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
            if (relativeBanner == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityThemeNewBinding((RelativeLayout) rootView, adBoarder, adBoarder1,
                frameBannerContainer, linearRemoveAds, mRecyclerViewColors, mRecyclerViewThemes,
                mTVAd, mToolbar, relativeBanner, textView, textView1);
        }
        // getResourceName gives the full name in package:type/entry form, ending for example in
        // id/mTVAd, so the message names the view id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
