/*
 * Lets the user build a meeting's attendee list by email and hands it back to the caller as a JSON
 * result. onCreate reads the current list from the "addPeopleList" extra and loads the theme
 * colors, then initView reads all meetings from the database and shows either the added people or
 * a suggestion list. The suggestions hold at most ten entries and are kept in preferences. Typing
 * filters the suggestions or offers the typed address as a one-off entry. Picking an entry, or
 * pressing done with a valid address, goes through onSuggestedPeopleClick. peopleList,
 * suggestedPeopleList and newList are shared by the listeners, the adapters and setTitle.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.databinding.ActivityAddPeopleBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.ui.adapter.AddPeopleAdapter;
import calendar.agenda.schedule.event.ui.adapter.SuggestedPeopleAdapter;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AddPeopleActivity extends BaseThemeActivity implements SuggestedPeopleAdapter.SuggestedPeopleClickListener,
        AddPeopleAdapter.AddPeopleClickListener {
    ActivityAddPeopleBinding binding;
    AddPeopleAdapter addPeopleAdapter;
    SuggestedPeopleAdapter suggestedPeopleAdapter;
    /**
     * newList holds the one-off entries built from typed addresses while no suggestions are shown;
     * onSuggestedPeopleClick resets it to empty.
     */
    List<AddPeople> peopleList, suggestedPeopleList, newList = new ArrayList<>();
    List<Meeting> meetingList;
    MeetingDao meetingDao;
    DatabaseHelper databaseHelper;
    /**
     * Theme colors copied from the rainbow_text array; the done icon's tint indexes into them when
     * the "type_color" theme is active.
     */
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_people);
        peopleList = new ArrayList<>();
        suggestedPeopleList = new ArrayList<>();
        addPeopleAdapter = new AddPeopleAdapter(this);
        addPeopleAdapter.setAddPeopleClickListener(this);
        suggestedPeopleAdapter = new SuggestedPeopleAdapter(this);
        suggestedPeopleAdapter.setSuggestedPeopleClickListener(this);
        // The stored suggestions may be absent, so null becomes an empty list and later size() and
        // loop calls do not fail.
        suggestedPeopleList = AppPreferences.getSuggestedPeopleList(AddPeopleActivity.this);
        if (suggestedPeopleList == null) {
            suggestedPeopleList = new ArrayList<>();
        }
        meetingList = new ArrayList<>();
        if (getIntent() != null) {
            String peopleListStr = getIntent().getStringExtra("addPeopleList");
            // With no extra, or an empty one, peopleList stays the empty list created above; a
            // JSON "null" parses to null and is replaced the same way.
            if (!TextUtils.isEmpty(peopleListStr)) {
                Type listType = new TypeToken<List<AddPeople>>() {
                }.getType();
                peopleList = new Gson().fromJson(peopleListStr, listType);
                if (peopleList == null) {
                    peopleList = new ArrayList<>();
                }
            }
        }
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        // The colors are copied out before recycle, since a TypedArray must not be read after it
        // is recycled.
        ta.recycle();
        initView();
    }

    public void initView() {
        try {
            // If the query throws, meetingList stays the empty list from onCreate, so suggestions
            // come only from preferences.
            meetingDao = getDatabaseHelper().getMeetingDao();
            meetingList = meetingDao.getAllMeetingList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Suggestions must be merged from meetings before setTitle, which chooses the visible list
        // by their count.
        setSuggestedPeopleList();
        setTitle();
        int selectColor = AppPreferences.getThemeType(this).equals("type_color") ?
                colors[AppPreferences.getCalenderColorSelect(this)] : Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        binding.addPeopleDone.setColorFilter(selectColor,
                PorterDuff.Mode.SRC_IN);
        binding.addedPeopleListView.setLayoutManager(new LinearLayoutManager(this));
        binding.addedPeopleListView.setAdapter(addPeopleAdapter);
        addPeopleAdapter.setAddPeopleList(peopleList);
        binding.suggestPeopleListView.setLayoutManager(new LinearLayoutManager(this));
        binding.suggestPeopleListView.setAdapter(suggestedPeopleAdapter);
        suggestedPeopleAdapter.setAddPeopleList(suggestedPeopleList);

        // Text in the field must be a valid email, or the screen shows an error and stays open. An
        // empty field just finishes with the current list.
        binding.addPeopleDone.setOnClickListener(v -> {
            String oneEmail = binding.addPeopleEdittext.getText().toString();
            if (!TextUtils.isEmpty(oneEmail)) {
                if (!Utils.isValidEmail(oneEmail)) {
                    Snackbar.make(binding.getRoot(), getString(R.string.error_of_add_people), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                AddPeople addPeople = new AddPeople();
                addPeople.setEmailId(oneEmail);
                addPeople.setName(oneEmail);
                // The typed address goes through the same path as a tapped suggestion, so it is
                // skipped if already added and is saved as a suggestion.
                onSuggestedPeopleClick(addPeople);
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                View view1 = getCurrentFocus();
                if (view1 != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
            Intent intent = new Intent();
            // The result uses the same key and JSON form as the incoming extra, so the caller can
            // parse it the same way.
            intent.putExtra("addPeopleList", new Gson().toJson(peopleList));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        binding.backButton.setOnClickListener(v -> finish());


        binding.addPeopleEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field, including the clear done by onSuggestedPeopleClick, returns to
                // the default view that setTitle chooses.
                if (TextUtils.isEmpty(charSequence)) {
                    setTitle();
                } else {
                    binding.suggestPeopleListView.setVisibility(View.VISIBLE);
                    binding.addedPeopleListView.setVisibility(View.GONE);
                    binding.title.setVisibility(View.GONE);
                    // When suggestions are available, typing only filters them; the typed-address
                    // entry below is built only when nothing is listed.
                    if (suggestedPeopleList.size() > 0 && suggestedPeopleAdapter.getItemCount() > 0) {
                        suggestedPeopleAdapter.getFilter().filter(charSequence);
                    } else {
                        if (Utils.isValidEmail(charSequence)) {
                            boolean isContain = false;
                            AddPeople addItem = new AddPeople();
                            addItem.setEmailId(String.valueOf(charSequence));
                            addItem.setName(String.valueOf(charSequence));
                            if (suggestedPeopleList.size() > 0 && suggestedPeopleAdapter.getItemCount() > 0) {
                                suggestedPeopleAdapter.getFilter().filter(charSequence);
                            } else {
                                if (suggestedPeopleAdapter.getItemCount() == 0 || suggestedPeopleList.isEmpty()) {
                                    binding.suggestPeopleListView.setVisibility(View.VISIBLE);
                                    binding.addedPeopleListView.setVisibility(View.GONE);
                                    // An existing one-off entry whose email contains, or is contained
                                    // in, the typed text is replaced rather than joined by a second entry.
                                    for (AddPeople people : newList) {
                                        if (people.getEmailId().contains(charSequence.toString())
                                                || charSequence.toString().contains(people.getEmailId())) {
                                            int index = newList.indexOf(people);
                                            newList.set(index, addItem);
                                            suggestedPeopleAdapter.notifyItemChanged(index);
                                            isContain = true;
                                        }
                                    }
                                    if (!isContain) {
                                        newList.add(addItem);
                                        suggestedPeopleAdapter.setAddPeopleList(newList);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setSuggestedPeopleList() {
        for (Meeting meeting : meetingList) {
            for (AddPeople people : meeting.getAddPeopleList()) {
                boolean isContains = false;
                for (AddPeople suggestedPeople : suggestedPeopleList) {
                    if (suggestedPeople.getEmailId().equals(people.getEmailId())) {
                        isContains = true;
                        break;
                    }
                }
                if (!isContains) {
                    if (suggestedPeopleList.size() < 10) {
                        suggestedPeopleList.add(0, people);
                    } else {
                        suggestedPeopleList.remove(suggestedPeopleList.size() - 1);
                        suggestedPeopleList.add(0, people);
                    }
                    // The list is saved after each insertion and read back, so suggestedPeopleList
                    // becomes the instance returned by preferences.
                    AppPreferences.setSuggestedPeopleList(this, suggestedPeopleList);
                    suggestedPeopleList = AppPreferences.getSuggestedPeopleList(this);
                }
            }
        }
    }

    /**
     * The helper is fetched lazily once and kept, so onDestroy releases it only when this call
     * obtained it.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(AddPeopleActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * There are three states: added people shown under their title; otherwise suggestions under
     * theirs; otherwise no title at all.
     */
    public void setTitle() {
        binding.title.setVisibility(View.VISIBLE);
        if (peopleList.size() > 0) {
            binding.title.setText(getString(R.string.added_people));
            binding.suggestPeopleListView.setVisibility(View.GONE);
            binding.addedPeopleListView.setVisibility(View.VISIBLE);
        } else {
            if (suggestedPeopleList.size() > 0) {
                // The adapter gets the full suggestion list back, dropping any filter or typed
                // one-off entries left from earlier typing.
                suggestedPeopleAdapter.setAddPeopleList(suggestedPeopleList);
                binding.suggestPeopleListView.setVisibility(View.VISIBLE);
                binding.addedPeopleListView.setVisibility(View.GONE);
                binding.title.setText(getString(R.string.suggested_people));
            } else {
                binding.title.setText("");
                binding.title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuggestedPeopleClick(AddPeople people) {
        // Clearing newList means the next typed address starts a fresh one-off list.
        newList = new ArrayList<>();
        boolean isAlreadyAttendee = false;
        // Attendees are matched by email only, so picking the same address twice adds it once.
        for (AddPeople added : peopleList) {
            if (added.getEmailId().equals(people.getEmailId())) {
                isAlreadyAttendee = true;
                break;
            }
        }
        if (!isAlreadyAttendee) {
            peopleList.add(people);
        }
        addPeopleAdapter.setAddPeopleList(peopleList);
        boolean isAlreadyAddedPeople = false;
        for (AddPeople suggestedPeople : suggestedPeopleList) {
            if (suggestedPeople.getEmailId().equals(people.getEmailId())) {
                isAlreadyAddedPeople = true;
                break;
            }
        }
        // New addresses go to the front of the suggestions, with the same ten-entry cap and save
        // as in setSuggestedPeopleList.
        if (!isAlreadyAddedPeople) {
            if (suggestedPeopleList.size() < 10) {
                suggestedPeopleList.add(0, people);
            } else {
                suggestedPeopleList.remove(suggestedPeopleList.size() - 1);
                suggestedPeopleList.add(0, people);
            }
            AppPreferences.setSuggestedPeopleList(this, suggestedPeopleList);
        }

        // Clearing the field also fires the watcher's empty-text branch, so setTitle runs there
        // and again on the next line.
        binding.addPeopleEdittext.setText("");
        setTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            // Releases the helper taken in getDatabaseHelper, keeping each get paired with one
            // release.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onRemovePeople(int position) {
        // A position of -1 means no row, and is ignored. Removing the last attendee makes setTitle
        // switch to suggestions.
        if (position > -1) {
            peopleList.remove(position);
            addPeopleAdapter.notifyItemRemoved(position);
            setTitle();
        }
    }
}
