/*
 * Collects user feedback and posts it to a feedback service. The feedback is a star rating preset
 * from the launching intent, a set of toggleable improvement chips and a free-text suggestion.
 * onCreate inflates the layout, init resolves the accent color and the starting rating, and
 * controlListener wires the chips, the text box and the submit button. The chip handlers and the
 * text watcher share selectedImprovements and the five chip flags, and each of them adjusts the
 * submit button: it is enabled while at least one chip is selected or the suggestion text is
 * non-empty. Submit builds a FeedbackData and sends it on an IO thread, and on completion shows a
 * toast and closes the screen.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityFeedbackBinding;
import calendar.agenda.schedule.event.model.FeedbackData;
import calendar.agenda.schedule.event.retrofit.ApiService;
import calendar.agenda.schedule.event.retrofit.RestApi;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class FeedbackActivity extends BaseThemeActivity {

    private Activity activity;
    private ActivityFeedbackBinding binding;
    private SharedPreferences pref;
    /**
     * Labels of the selected chips in tap order, which submit joins in that same order; each add
     * is guarded by its chip's flag, so a label appears at most once.
     */
    private final ArrayList<String> selectedImprovements = new ArrayList<String>();
    /**
     * One flag per chip, true while that chip is selected; each one mirrors whether its label is
     * currently in selectedImprovements.
     */
    private boolean isSpeed = false, isUI = false, isProper = false, isFeature = false, isOverAll = false;
    /**
     * Tint for selected chips, resolved once in init and read by every chip handler.
     */
    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init must run before controlListener, since the handlers read activity and themeColor.
        init();
        controlListener();
    }

    private void init() {
        activity = this;

        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        selectedImprovements.clear();

        // Copies the rainbow_text color array into ints; an entry that is not a color becomes 0.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        int[] mColorList = new int[typedArray.length()];

        for (int i = 0; i < typedArray.length(); i++) {
            mColorList[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();

        String themeType = AppPreferences.getThemeType(this);

        // With "type_color", the stored index picks from that array, so it must be below the
        // array's length or this throws ArrayIndexOutOfBoundsException. Otherwise the theme's
        // accent string is parsed, and Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        if (themeType.equals("type_color")) {
            int index = AppPreferences.getCalenderColorSelect(this);
            themeColor = mColorList[index];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        // The rating falls back to 5 when the intent has no "rate" extra.
        float rate = getIntent().getFloatExtra("rate", 5);
        binding.mRatingBar.setRating(rate);
    }


    private void controlListener() {
        binding.icBack.setOnClickListener(view -> onBackPressed());

        // Each chip toggles. If it is selected, a tap removes its label, clears the tint and greys
        // submit only when no chips remain and the suggestion is empty. If it is unselected, a tap
        // adds its label, enables submit and tints the chip with themeColor. The other four
        // handlers repeat this pattern with their own labels.
        binding.txtSpeed.setOnClickListener(view -> {
            if (isSpeed) {
                selectedImprovements.remove("Speed Efficiency");
                // Example: deselecting the last chip with an empty suggestion sets submit to
                // disabled at alpha 0.5, but if the suggestion has any text, submit stays active.
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }

                binding.txtSpeed.setBackgroundTintList(null);
                binding.txtSpeed.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600));
            } else {
                selectedImprovements.add("Speed Efficiency");

                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);

                binding.txtSpeed.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                binding.txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Flipping after either branch keeps the flag in step with list membership; flipping
            // it earlier would invert the next tap.
            isSpeed = !isSpeed;
        });

        binding.txtUI.setOnClickListener(view -> {
            if (isUI) {
                selectedImprovements.remove("UI design of Application");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }

                binding.txtUI.setBackgroundTintList(null);
                binding.txtUI.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600));
            } else {
                selectedImprovements.add("UI design of Application");

                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);

                binding.txtUI.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                binding.txtUI.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isUI = !isUI;
        });

        binding.txtProper.setOnClickListener(view -> {
            if (isProper) {
                selectedImprovements.remove("Proper Functionality");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }

                binding.txtProper.setBackgroundTintList(null);
                binding.txtProper.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600));
            } else {
                selectedImprovements.add("Proper Functionality");

                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);

                binding.txtProper.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                binding.txtProper.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isProper = !isProper;
        });

        binding.txtFeature.setOnClickListener(view -> {
            if (isFeature) {
                selectedImprovements.remove("Any Feature to add");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }

                binding.txtFeature.setBackgroundTintList(null);
                binding.txtFeature.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600));
            } else {
                selectedImprovements.add("Any Feature to add");

                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);

                binding.txtFeature.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                binding.txtFeature.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isFeature = !isFeature;
        });

        binding.txtOverAll.setOnClickListener(view -> {
            if (isOverAll) {
                selectedImprovements.remove("Overall Performance");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }

                binding.txtOverAll.setBackgroundTintList(null);
                binding.txtOverAll.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_600));
            } else {
                selectedImprovements.add("Overall Performance");

                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);

                binding.txtOverAll.setBackgroundTintList(ColorStateList.valueOf(themeColor));
                binding.txtOverAll.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isOverAll = !isOverAll;
        });

        // Submit reads the chips, suggestion and rating as they are at the moment of the tap.
        binding.btnSubmit.setOnClickListener(view -> {
            StringBuilder builder = new StringBuilder();
            // Example: with Speed then UI selected and the suggestion "  dark mode ", the result
            // is "Improvements : Speed Efficiency,UI design of Application\nOther Suggestion :
            // dark mode". The comma goes only between items, so with no chips the first line is
            // just "Improvements : ".
            builder.append("Improvements : ");
            for (int i = 0; i < selectedImprovements.size(); i++) {
                builder.append(selectedImprovements.get(i));
                if (i != selectedImprovements.size() - 1) {
                    builder.append(",");
                }
            }

            builder.append("\n");

            builder.append("Other Suggestion : ").append(binding.edtSuggestion.getText().toString().trim());

            String deviceInfo = "Brand: " + getDeviceName()
                    + " Android OS : " + android.os.Build.VERSION.RELEASE;
            // The float rating is turned into text, for example 4.5 gives "4.5" and 5 gives "5.0".
            String rating = String.valueOf(binding.mRatingBar.getRating());
            String suggestion = builder.toString();
            String email = AppPreferences.getLoginEmailId(activity);

            FeedbackData feedbackData = new FeedbackData();
            feedbackData.setPackageName(getPackageName());
            feedbackData.setDeviceInfo(deviceInfo);
            feedbackData.setRating(rating);
            feedbackData.setSuggestion(suggestion);
            feedbackData.setEmail(email);
            // The version is a fixed string, not read from the installed package.
            feedbackData.setVersion("9.6");

            ApiService service = RestApi.getFeedbackClient().create(ApiService.class);

            // The request runs on the IO scheduler and the callbacks on the main thread, so the
            // Toasts and finish() run on the UI thread.
            service.getFeedback(feedbackData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(JsonObject jsonObject) {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure the screen stays open with its input intact, so the user can
                    // submit again.
                    Toast.makeText(activity, "Unable to send feedback, please try again", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                    Toast.makeText(activity, "Thanks for Feedback", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        });

        binding.edtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This matches the chip logic: empty text leaves submit enabled only if a chip is
                // selected, and any text enables it. Whitespace-only text counts as non-empty
                // here, even though submit trims it away.
                if (s.toString().isEmpty()) {
                    if (selectedImprovements.size() > 0) {
                        binding.btnSubmit.setEnabled(true);
                        binding.btnSubmit.setAlpha(1f);
                    } else {
                        binding.btnSubmit.setEnabled(false);
                        binding.btnSubmit.setAlpha(0.5f);
                    }
                } else {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the device label without repeating the manufacturer when the model already starts
     * with it. The startsWith check is case-sensitive. For example, manufacturer "Google" with
     * model "Pixel 7" gives "Google Pixel 7", and manufacturer "samsung" with model "SM-G991B"
     * gives "Samsung SM-G991B".
     */
    private String getDeviceName() {
        String deviceInfo = "";
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            deviceInfo = capitalize(model);
        } else {
            deviceInfo = capitalize(manufacturer) + " " + model;
        }
        return deviceInfo;
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and leaves every other
     * character as it is. Null or empty input is returned unchanged. Non-letters before that first
     * letter are kept, so "3d max" becomes "3D Max".
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                // The continue skips the plain append below, so the uppercased letter is not added
                // a second time.
                continue;
            } else if (Character.isWhitespace(c)) {
                // Any whitespace, including tabs, re-arms capitalization for the next letter.
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }
}
