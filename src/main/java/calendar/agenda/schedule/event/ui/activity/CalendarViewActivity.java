/*
 * Lets the user pick which calendar layout the app opens with, previewing each option before
 * anything is saved. onCreate loads the stored choice into defaultViewPosition, tints the apply
 * button and marks that option; each option row then overwrites defaultViewPosition and re-runs
 * setSelectedView and checkTheme. checkTheme compares the pending code with the stored preference,
 * so the apply button is disabled exactly while they match. Applying saves the code, refreshes the
 * home-screen widget and restarts HomeActivity in a cleared task, while going back may first show
 * a shared interstitial ad before the screen closes.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityCalendarViewBinding;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class CalendarViewActivity extends BaseThemeActivity {

    /**
     * Holds this activity so lambdas and preference calls can pass it as the Context.
     */
    private Activity ac;

    private ActivityCalendarViewBinding binding;
    /**
     * Pending view code, saved only by the apply button; the rows use 0 year, 1 month, 2 week, 3
     * and 4 the two week-agenda rows, 6 day and 11 month-day.
     */
    private int defaultViewPosition = 0;

    /**
     * borderColor is the theme accent used to tint the apply button.
     */
    private int borderColor,bgColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCalendarViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ac = this;

        initView();
        // Starting with the stored code means the pending and stored values match, so the
        // following checkTheme call shows the button as in use and disabled.
        defaultViewPosition = AppPreferences.getDefaultView(this);
        setSelectedView(defaultViewPosition);

        controlListener();
        checkTheme();
    }

    private void initView() {
        // Builds the theme palette from the rainbow_text array; an entry that is not a color reads
        // as 0, and recycle must come after the last read.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        int[] colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        // In color mode the stored index picks from the palette and must be below its length;
        // otherwise the selected theme's accent string is parsed, and Color.parseColor throws on a
        // string it cannot read.
        if(AppPreferences.getThemeType(ac).equals("type_color")) {
            borderColor = colors[AppPreferences.getCalenderColorSelect(this)];
        }else{
            borderColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(ac).getAccentColor());
        }
        bgColor = Color.parseColor("#FFFFFF");

        binding.txtApply.setBackgroundTintList(ColorStateList.valueOf(borderColor));
    }


    /**
     * Compares the pending code with the one saved in preferences, so it must run after any change
     * to either value.
     */
    private void checkTheme() {
        if (defaultViewPosition == AppPreferences.getDefaultView(ac)) {
            binding.txtApply.setText(getString(R.string.in_use));
            binding.txtApply.setEnabled(false);
        } else {
            binding.txtApply.setText(getString(R.string.apply));
            binding.txtApply.setEnabled(true);
        }
    }

    private void controlListener() {
        binding.icBack.setOnClickListener(v -> onBackPressed());

        // Saving before checkTheme makes the two values match, so the button flips to in use; the
        // widget is refreshed so it redraws with the new view.
        binding.txtApply.setOnClickListener(view -> {
            AppPreferences.setDefaultView(ac, defaultViewPosition);
            checkTheme();
            setResult(RESULT_OK);
            NewAppWidget.refreshWidget(ac);

            Intent intent = new Intent(ac, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so HomeActivity starts fresh
            // with the new default instead of returning to an older instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });

        // Each row only changes the pending choice and the preview; nothing is written until apply
        // is tapped.
        binding.relativeDay.setOnClickListener(view -> {
            defaultViewPosition = 6;
            setSelectedView(defaultViewPosition);
            checkTheme();
        });

        binding.relativeWeek.setOnClickListener(view -> {
            defaultViewPosition = 2;
            setSelectedView(defaultViewPosition);
            checkTheme();
        });

        binding.relativeWeekAgenda1.setOnClickListener(view -> {
            defaultViewPosition = 3;
            setSelectedView(defaultViewPosition);
            checkTheme();
        });

        binding.relativeWeekAgenda2.setOnClickListener(view -> {
            defaultViewPosition = 4;

            setSelectedView(defaultViewPosition);
            checkTheme();
        });

        binding.relativeMonth.setOnClickListener(view -> {
            defaultViewPosition = 1;
            setSelectedView(defaultViewPosition);
            checkTheme();
        });

        binding.relativeMonthDay.setOnClickListener((view) -> {
                    defaultViewPosition = 11;
                    setSelectedView(defaultViewPosition);
                    checkTheme();
                }
        );


        binding.relativeYear.setOnClickListener(view -> {
            defaultViewPosition = 0;
            setSelectedView(defaultViewPosition);
            checkTheme();
        });
    }

    /**
     * Shows the check mark of exactly one of the seven rows and swaps the preview image; for
     * example, 6 shows only mIVDay with the day preview, while a code with no case, such as 5,
     * leaves every view as it was.
     */
    private void setSelectedView(int defaultView) {
        switch (defaultView) {

            case 0:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.VISIBLE);
                binding.mIVMonthDay.setVisibility(View.GONE);

                binding.imgPreview.setImageResource(R.drawable.rainbow_theme_screen_one_new);
                break;
            case 1:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.VISIBLE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.GONE);


                binding.imgPreview.setImageResource(R.drawable.img_view_option_month);

                break;
            case 2:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.VISIBLE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.GONE);

                binding.imgPreview.setImageResource(R.drawable.img_view_option_week);
                break;
            case 3:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.VISIBLE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.GONE);

                binding.imgPreview.setImageResource(R.drawable.img_view_option_week_agenda_1);
                break;
            case 4:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.VISIBLE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.GONE);

                binding.imgPreview.setImageResource(R.drawable.img_view_option_week_agenda_2);
                break;
            case 6:
                binding.mIVDay.setVisibility(View.VISIBLE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.GONE);

                binding.imgPreview.setImageResource(R.drawable.img_view_option_day);


                break;
            case 11:
                binding.mIVDay.setVisibility(View.GONE);
                binding.mIVWeek.setVisibility(View.GONE);
                binding.mIVWeekAgenda1.setVisibility(View.GONE);
                binding.mIVWeekAgenda2.setVisibility(View.GONE);
                binding.mIVMonth.setVisibility(View.GONE);
                binding.mIVYear.setVisibility(View.GONE);
                binding.mIVMonthDay.setVisibility(View.VISIBLE);

                binding.imgPreview.setImageResource(R.drawable.img_view_option_month_day);
                break;
        }


    }


    /**
     * If the shared interstitial is loaded and ads are not removed, the screen closes only once
     * the ad is dismissed or fails to show; otherwise it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                    // Clearing the shared static reference after use means this ad instance is
                    // shown no more than once.
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() { }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });

            StartActivity.mInterstitialAd.show(this);
        } else {
            finish();
        }
    }
}
