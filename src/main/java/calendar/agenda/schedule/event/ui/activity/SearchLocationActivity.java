/*
 * Lets the user pick a location, either the device's current position or an autocomplete search
 * result, and returns it to the caller in a result intent. Typing in the search box calls a REST
 * autocomplete endpoint with the incoming coordinates, and the predictions fill the RecyclerView
 * adapter. Tapping a prediction starts a Places SDK fetch for its coordinates, after which the
 * activity finishes with name, address and coordinates extras. The pending search is held in one
 * field, so each new query replaces the older one, and it is disposed in onDestroy.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivitySearchLocationBinding;
import calendar.agenda.schedule.event.model.SearchPlaces;
import calendar.agenda.schedule.event.retrofit.ApiService;
import calendar.agenda.schedule.event.retrofit.RestApi;
import calendar.agenda.schedule.event.ui.adapter.AutoCompleteSearchAdapter;
import calendar.agenda.schedule.event.ui.interfaces.SearchPlaceClickListener;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchLocationActivity extends BaseThemeActivity implements SearchPlaceClickListener {

    ActivitySearchLocationBinding binding;
    AutoCompleteSearchAdapter autoCompleteSearchAdapter;
    List<SearchPlaces.Predictions> searchPlaceList;
    PlacesClient placesClient;
    /**
     * Location sent with every search query; read from the launching intent and overwritten with
     * the current position when that row is tapped.
     */
    LatLng latLng;
    /**
     * Device position passed in by the caller; the current-location row dereferences it without a
     * check, so that extra must be present for the row to work.
     */
    LatLng currentLatLong;
    /**
     * Handle to the latest search request, kept so an earlier request can be cancelled when a
     * newer one subscribes.
     */
    Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);

        // A missing extra leaves its field null, and getSearchLocationData reads latLng on every
        // query.
        if (getIntent() != null) {
            latLng = getIntent().getParcelableExtra("location_lat_long");
            currentLatLong = getIntent().getParcelableExtra("current_location_lat_long");
        }
        searchPlaceList = new ArrayList<>();
        autoCompleteSearchAdapter = new AutoCompleteSearchAdapter(this);
        autoCompleteSearchAdapter.setSearchPlaceClickListener(this);

        // Places must be initialized before createClient; the guard skips initialization when it
        // has already been done in this process.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), AppPreferences.getEventAPIKey(this));
        }
        placesClient = Places.createClient(this);
        initView();
    }

    public void initView() {

        binding.searchPlaceList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchPlaceList.setAdapter(autoCompleteSearchAdapter);

        // The result is set only when geocoding returns an address, but the screen finishes either
        // way, so a failed lookup leaves the caller with the default canceled result.
        binding.currentLocationLayout.setOnClickListener(v -> {

            latLng = new LatLng(currentLatLong.latitude, currentLatLong.longitude);
            Address address = Utils.getAddress(this, latLng);

            if (address != null) {
                // Same extra keys as the prediction path, so the caller reads both alike: locality
                // as the name, first address line as the full address.
                String completeAddress = address.getAddressLine(0);
                String areaName = address.getLocality();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("location_name", areaName);
                returnIntent.putExtra("location_address", completeAddress);
                returnIntent.putExtra("location_lat_long", latLng);
                setResult(RESULT_OK, returnIntent);

            }
            finish();
        });

        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each non-empty change sends a request; emptying the box sends none and leaves
                // the last list as it was.
                if (charSequence.length() > 0) {
                    getSearchLocationData(charSequence.toString(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.actionBack.setOnClickListener(v -> finish());

        // Setting empty text fires onTextChanged with length 0, so no search request follows.
        binding.actionClear.setOnClickListener(v -> binding.searchView.setText(""));
    }

    /**
     * Runs the request on the IO scheduler and handles results on the main thread so the adapter
     * and views can be touched. Coordinates are joined as "lat,lng", e.g. 12.5 and 77.6 give
     * "12.5,77.6", and the flag is sent as the string "true" or "false".
     */
    public void getSearchLocationData(String placeString, boolean isInitLatLong) {

        RestApi.getSearchLocationClient().create(ApiService.class)
                .getSearchLocations(placeString,
                        AppPreferences.getEventAPIKey(SearchLocationActivity.this),
                        latLng.latitude + "," + latLng.longitude,
                        "1750", String.valueOf(isInitLatLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchPlaces>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous request here stops a slow earlier response from
                        // replacing results for newer text.
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(SearchPlaces searchPlaces) {

                        // Predictions may be null; the adapter gets the value as is, and the list
                        // is hidden for null or empty results.
                        searchPlaceList = searchPlaces.getPredictions();
                        autoCompleteSearchAdapter.setmResultList(searchPlaceList);

                        if (searchPlaceList != null && searchPlaceList.size() > 0) {
                            binding.searchPlaceList.setVisibility(View.VISIBLE);
                        } else {
                            binding.searchPlaceList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search only hides the list; the typed text and the adapter
                        // contents stay.
                        e.printStackTrace();
                        binding.searchPlaceList.setVisibility(View.GONE);
                    }

                    @Override
                    public void
                    onComplete() {
                    }
                });
    }

    @Override
    public void onSearchPlaceItemClick(SearchPlaces.Predictions predictions) {

        binding.searchPlaceList.setVisibility(View.GONE);

        String placeId = predictions.getPlace_id();
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

        FetchPlaceRequest request = null;
        // A prediction without a place id builds no request, so the tap only hides the list and
        // the screen stays open.
        if (placeId != null) {
            request = FetchPlaceRequest.builder(placeId, placeFields).build();
        }

        if (request != null) {
            placesClient.fetchPlace(request).addOnSuccessListener((task) -> {

                if (task != null) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("location_name",
                            predictions.getStructured_formatting().getMain_text());
                    returnIntent.putExtra("location_address",
                            predictions.getStructured_formatting().getSecondary_text());
                    returnIntent.putExtra("location_lat_long",
                            task.getPlace().getLatLng());
                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            }).addOnFailureListener((exception) -> {
                // On failure the error is only logged; the screen stays open with the list hidden.
                exception.printStackTrace();
            });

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

    @Override
    protected void onDestroy() {
        // Disposing here keeps a pending search from updating the binding after the activity is
        // destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
