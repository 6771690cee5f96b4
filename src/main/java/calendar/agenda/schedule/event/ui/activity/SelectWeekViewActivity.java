/*
 * Lets the user choose one of three week-view layouts, saves the choice in preferences and returns
 * to the caller. On open the saved choice is highlighted, using either a rainbow colour array or
 * the selected calendar theme. Each option stores its index and a selection flag, then leaves
 * through onBackPressed, which may first show the shared interstitial ad before finishing with
 * RESULT_OK. A banner ad loads on create, and an AppOpenManager callback passes a flag to the
 * banner-hiding helper.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivitySelectWeekViewBinding;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SelectWeekViewActivity extends BaseThemeActivity {

    ActivitySelectWeekViewBinding binding;

    /**
     * Colours from rainbow_text, indexed by the saved colour choice in setWeekSelectView; initView
     * runs after the loop below because it reads this array.
     */
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_week_view);

        AdsUtils.loadShowBannerAd(SelectWeekViewActivity.this,
                (AppPreferences.isFirstTimeAd(SelectWeekViewActivity.this) ?
                        "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID" : "YOUR_BANNER_AD_UNIT_ID"),
                true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);

        // The manager calls adsShow, which passes its flag with the four banner views to
        // AdsUtils.hideBanner.
        new AppOpenManager(this::adsShow);

        binding.toolbarTitle.setText(getString(R.string.title_week_agenda));
        binding.icBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The TypedArray resolves each colour resource in the array; recycle releases it once the
        // values are copied into colors.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        initView();
    }

    private void adsShow(Boolean isShowAds){
        AdsUtils.hideBanner(SelectWeekViewActivity.this,
                binding.relativeBanner,
                binding.frameBannerContainer,
                binding.adBoarder,
                binding.adBoarder1,
                isShowAds);
    }

    public void initView() {

        // Highlights the saved choice; the ids 0, 1 and 2 set below match the switch cases in
        // setWeekSelectView.
        setWeekSelectView(AppPreferences.getWeekViewShowId(this));

        // Preferences are written before onBackPressed, so they are saved even while an
        // interstitial delays finishing.
        binding.relativeWeekOne.setOnClickListener(v -> {
            setWeekSelectView(0);
            AppPreferences.setWeekViewShowId(this, 0);
            AppPreferences.setIsSelectWeekView(this, true);
            onBackPressed();
        });

        binding.relativeWeekTwo.setOnClickListener(v -> {
            setWeekSelectView(1);
            AppPreferences.setWeekViewShowId(this, 1);
            AppPreferences.setIsSelectWeekView(this, true);
            onBackPressed();
        });

        binding.relativeWeekThree.setOnClickListener(v -> {
            setWeekSelectView(2);
            AppPreferences.setWeekViewShowId(this, 2);
            AppPreferences.setIsSelectWeekView(this, true);
            onBackPressed();
        });
    }


    /**
     * Tints the three options and shows the check mark only on the chosen one. A type outside 0 to
     * 2 matches no case, so the outer rows still get the unselected tint but the inner backgrounds
     * and check marks stay unchanged.
     */
    public void setWeekSelectView(int type) {

        int selectItem_bg, deSelectItem;

        // With "type_color", unselected items are white and the selected colour comes from the
        // rainbow array; otherwise both come from the theme's shadow and accent strings, which
        // parseColor rejects with IllegalArgumentException if they are not valid colour strings.
        if (AppPreferences.getThemeType(this).equals("type_color")) {

            deSelectItem = Color.parseColor("#FFFFFF");
            // The saved index must be below colors.length, e.g. an array of 7 colours accepts 0 to
            // 6.
            selectItem_bg = colors[AppPreferences.getCalenderColorSelect(this)];

        } else {
            deSelectItem = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getShadowColor());
            selectItem_bg = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());

        }

        // Outer rows always get the unselected tint; only the inner layout and the check icon show
        // the choice.
        binding.relativeWeekOne.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));
        binding.relativeWeekTwo.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));
        binding.relativeWeekThree.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));

        switch (type) {
            case 0:
                binding.linearWeekOne.setBackgroundTintList(ColorStateList.valueOf(selectItem_bg));
                binding.linearWeekTwo.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));
                binding.linearWeekThree.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));

                binding.imgSelectOne.setImageTintList(ColorStateList.valueOf(selectItem_bg));
                binding.imgSelectOne.setVisibility(View.VISIBLE);
                binding.imgSelectTwo.setVisibility(View.GONE);
                binding.imgSelectThree.setVisibility(View.GONE);

                break;

            case 1:
                binding.linearWeekTwo.setBackgroundTintList(ColorStateList.valueOf(selectItem_bg));
                binding.linearWeekThree.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));
                binding.linearWeekOne.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));

                binding.imgSelectTwo.setImageTintList(ColorStateList.valueOf(selectItem_bg));
                binding.imgSelectTwo.setVisibility(View.VISIBLE);
                binding.imgSelectThree.setVisibility(View.GONE);
                binding.imgSelectOne.setVisibility(View.GONE);

                break;

            case 2:
                binding.linearWeekThree.setBackgroundTintList(ColorStateList.valueOf(selectItem_bg));
                binding.linearWeekOne.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));
                binding.linearWeekTwo.setBackgroundTintList(ColorStateList.valueOf(deSelectItem));

                binding.imgSelectThree.setImageTintList(ColorStateList.valueOf(selectItem_bg));
                binding.imgSelectThree.setVisibility(View.VISIBLE);
                binding.imgSelectOne.setVisibility(View.GONE);
                binding.imgSelectTwo.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Finishes with RESULT_OK at once when no interstitial is loaded or ads are removed, otherwise
     * after the ad is dismissed or fails to show.
     */
    @Override
    public void onBackPressed() {
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    setResult(RESULT_OK);
                    finish();
                    // Clearing the shared static field means later null checks skip the ad until
                    // another one is stored there.
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    setResult(RESULT_OK);
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
            StartActivity.mInterstitialAd.show(SelectWeekViewActivity.this);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
