/*
 * Lets the user pick a place on a map and returns its address text, an optional tag and its
 * coordinates to the calling screen as an activity result. The starting point comes from the
 * intent: a LatLng extra first, then a geocoded location string, and otherwise the device's own
 * location. When the map is ready, it draws a marker there and reverse-geocodes the title and
 * address labels. Map taps, POI taps, the search screen, the current-location button and device
 * fixes then change the selected coordinates. The send button returns the result directly, while
 * the complete-address bottom sheet adds flat, area, landmark and tag first. Two coordinate pairs
 * are kept apart throughout: latitude/longitude for the start or device position, and
 * selectLatitude/selectLongitude for the point that is returned.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityLocationBinding;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Acts as both the map-ready callback and the location listener, so map readiness and each fix are
 * handled by this activity's own fields.
 */
public class LocationActivity extends AppCompatActivity implements
    OnMapReadyCallback, LocationListener {
  /**
   * Interval in milliseconds (30 s) and distance in metres (10 m) for the updates requested from
   * the best provider in getLocation; the network and GPS requests there use 5000 ms and 500 m
   * instead.
   */
  private final int LOCATION_MIN_TIME = 30000;
  private final int LOCATION_MIN_DISTANCE = 10;
  ActivityLocationBinding binding;
  SupportMapFragment mapFragment;
  GoogleMap googleMap;
  /**
   * Start or device position: it seeds the first map marker, is the saddr of the directions link,
   * and is the current location handed to the search screen when no fix exists yet.
   */
  double latitude = 9.9999, longitude = 9.9999;
  /**
   * Point returned to the caller; set by search results, map or POI taps, the complete-address
   * geocode, and device fixes until a point is picked.
   */
  double selectLatitude = 9.9999, selectLongitude = 9.9999;

  ActivityResultLauncher<Intent> mLocationChangeOnForResult;
  ActivityResultLauncher<Intent> mLocationOnForResult;
  LocationManager locationManager;
  String location;
  /**
   * Set only by the current-location button; the next onLocationChanged reads it, redraws the map
   * and labels, and clears it.
   */
  boolean isCurrentLocation;
  /**
   * Once true, background fixes still update latitude/longitude but no longer overwrite the
   * selected point.
   */
  boolean isPointSelected;
  /**
   * Starting point from the intent; if it is null when search is opened, it is filled from the
   * current location once and then kept for later launches.
   */
  LatLng latLng;
  TypedArray selectColor;
  /**
   * Theme palette read once in onCreate; the stored colour choice indexes into it, so that index
   * must be below its length.
   */
  int[] colors;
  EditText addOtherField;
  TextView homeTag, workTag, officeTag, hotelTag, otherTag;
  /**
   * -1 means no tag; 0 to 4 are home, work, office, hotel and other, turned into text by
   * getLocationTag.
   */
  int selectTagPosition = -1;
  private Location currentLocation;

  public LocationActivity() {
    // Launchers are registered in the constructor because registerForActivityResult must be called
    // before the activity is started.
    mLocationChangeOnForResult =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                  // The search screen answers with the chosen LatLng under "location_lat_long",
                  // plus "location_name" and "location_address" for the two labels.
                  LatLng latLng = result.getData().getParcelableExtra("location_lat_long");
                  selectLongitude = latLng.longitude;
                  selectLatitude = latLng.latitude;
                  // Marks the searched point as picked, so later fixes do not move the selected
                  // coordinates away from it.
                  isPointSelected = true;
                  // A map that is not ready yet (or never, without Play services) is left as it is.
                  if (googleMap != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                    // The map is cleared before the marker is added, so only one marker is ever
                    // shown.
                    googleMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    // Anchor (0.5, 1) places the bottom centre of the marker icon on the point.
                    markerOptions.anchor(0.5f, 1f);
                    googleMap.addMarker(markerOptions);
                  }

                  String title = result.getData().getStringExtra("location_name");
                  String locationAdress = result.getData().getStringExtra("location_address");
                  binding.locationTitle.setText(title);
                  binding.locationAddress.setText(locationAdress);
                }
              }
            });
    mLocationOnForResult =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              // The settings screen returns no result code, so the location is fetched again on
              // a return with a provider on. With none on, the dialog is not shown again.
              LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
              if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                  || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                getLocation();
              }
            });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates the layout, sets it as the content view and returns the generated binding used for
    // every view below.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_location);

    binding.toolbarTitle.setText(R.string.title_select_location);
    if (getIntent() != null) {
      location = getIntent().getStringExtra("location");
      latLng = getIntent().getParcelableExtra("location_lat_long");
    }
    // Start point precedence: coordinates passed in, else geocoded location text, else a device
    // fix; if geocoding returns null, the initial field values are kept.
    if (latLng != null) {
      latitude = latLng.latitude;
      longitude = latLng.longitude;
    } else if (!TextUtils.isEmpty(location)) {
      LatLng address = Utils.getLocationFromAddress(this, location);
      if (address != null) {
        latitude = address.latitude;
        longitude = address.longitude;
      }
    } else {
      // With no permission this only requests it; the fix then arrives later through
      // onRequestPermissionsResult or onLocationChanged.
      getLocation();
    }
    // Copies the colour array into an int array before recycle, since a recycled TypedArray must
    // not be read again.
    selectColor = getResources().obtainTypedArray(R.array.rainbow_text);
    colors = new int[selectColor.length()];
    for (int i = 0; i < selectColor.length(); i++) {
      colors[i] = selectColor.getColor(i, 0);
    }
    selectColor.recycle();
    // Runs last, because the theme colour lookup in initView needs the colors array filled above.
    initView();
  }

  public void initView() {
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    if (mapFragment != null) {
      // onMapReady is called later with the map; until then googleMap stays null.
      mapFragment.getMapAsync(this);
    }

    int appThemeColor;

    // The "type_color" theme takes the accent from the palette by its saved index; any other theme
    // parses the accent colour string of the selected calendar theme.
    if (AppPreferences.getThemeType(this).equals("type_color")) {
      appThemeColor = colors[AppPreferences.getCalenderColorSelect(this)];
    } else {
      appThemeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
    }
    ViewCompat.setBackgroundTintList(binding.addCompleteAddress, ColorStateList.valueOf(appThemeColor));
    ViewCompat.setBackgroundTintList(binding.directionLocation, ColorStateList.valueOf(appThemeColor));
    ViewCompat.setBackgroundTintList(binding.sendLocation, ColorStateList.valueOf(appThemeColor));
    binding.locationIcon.setColorFilter(appThemeColor, PorterDuff.Mode.SRC_IN);
    binding.changeLocation.setTextColor(appThemeColor);
    // The flag is set before the request so that the resulting fix redraws the marker and labels,
    // not just the stored coordinates.
    binding.currentLocation.setOnClickListener(view -> {
      isCurrentLocation = true;
      getLocation();
    });
    binding.sendLocation.setOnClickListener(
        view -> {
          // Sends the address label text as "location_url" along with the selected point; the
          // title label and tag are not included here.
          String locationAddress = binding.locationAddress.getText().toString();
          Intent intent = new Intent();
          intent.putExtra("location_url", locationAddress);
          intent.putExtra("location_lat_long", new LatLng(selectLatitude, selectLongitude));
          setResult(RESULT_OK, intent);
          finish();
        });
    binding.icBack.setOnClickListener(v -> onBackPressed());
    binding.directionLocation.setOnClickListener(
        view -> {
          // Builds a directions link from the start/device point to the selected point; for
          // example latitude 12.5, longitude 77.1 and a selected 12.6, 77.2 give
          // "...saddr=12.5,77.1&daddr=12.6,77.2".
          Intent intent =
              new Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse(
                      "http://maps.google.com/maps?saddr="
                          + latitude
                          + ","
                          + longitude
                          + "&daddr="
                          + selectLatitude
                          + ","
                          + selectLongitude));
          startActivity(intent);
        });
    binding.changeLocation.setOnClickListener(
        view -> {
          Intent intent = new Intent(this, SearchLocationActivity.class);
          // Prefers the live fix for the search screen's current position and falls back to
          // latitude/longitude when no fix has arrived.
          if (currentLocation != null) {
            intent.putExtra(
                "current_location_lat_long",
                new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            if(latLng == null){
              latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            }

          } else {

            intent.putExtra("current_location_lat_long", new LatLng(latitude, longitude));
            if(latLng == null){
              latLng = new LatLng(latitude, longitude);
            }
          }

          // The current tag travels with the request so the search screen receives the same label
          // the user chose here.
          intent.putExtra("location_lat_long", latLng).putExtra("location_tag", getLocationTag());
          mLocationChangeOnForResult.launch(intent);
        });

    binding.addCompleteAddress.setOnClickListener(v -> showCompleteAddressDialog());
  }

  /**
   * Shows a bottom sheet for flat number, area, landmark and tag; saving builds a fuller address,
   * may re-geocode it and finishes with the result.
   */
  public void showCompleteAddressDialog() {

    int appThemeColor;

    if (AppPreferences.getThemeType(this).equals("type_color")) {
      appThemeColor = colors[AppPreferences.getCalenderColorSelect(this)];
    } else {
      appThemeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
    }
    BottomSheetDialog addAddressDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogThemeNoFloating);
    addAddressDialog.setContentView(R.layout.dialog_enter_complete_address);

    // A transparent window background leaves only the layout's own background visible.
    addAddressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    addAddressDialog
        .getWindow()
        .setNavigationBarColor(ContextCompat.getColor(this, R.color.ads_bg_color));


    // design_bottom_sheet is the Material container inside the dialog; it is expanded at once so
    // the whole form shows without dragging.
    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) addAddressDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
    behavior.setHideable(true);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    ImageView closeDialog = addAddressDialog.findViewById(R.id.closeDialog);
    EditText addArea = addAddressDialog.findViewById(R.id.addArea);
    EditText addLandmark = addAddressDialog.findViewById(R.id.addLandmark);
    EditText addFlatNo = addAddressDialog.findViewById(R.id.addFlatNo);
    TextView saveAddress = addAddressDialog.findViewById(R.id.saveAddress);

    ViewCompat.setBackgroundTintList(saveAddress, ColorStateList.valueOf(appThemeColor));

    // Prefills the fields by splitting the current address at commas: "12 Main St, Park Area,
    // Town" gives flat "12 Main St" and area " Park Area", with the leading space kept.
    if (!TextUtils.isEmpty(binding.locationAddress.getText().toString())) {
      String[] array = binding.locationAddress.getText().toString().split(",");
      if (array != null && array.length > 0) {
        addFlatNo.setText(array[0]);
        if (array.length > 1) {
          addArea.setText(array[1]);
        }
        if (array.length > 2 && !array[2].equals("Nr") && array[2].equals("Near")) {
          addLandmark.setText(array[2]);

        } else if (array.length > 3) {
          addLandmark.setText(array[3]);
        }
      }
    }

    homeTag = addAddressDialog.findViewById(R.id.homeTag);
    workTag = addAddressDialog.findViewById(R.id.workTag);
    officeTag = addAddressDialog.findViewById(R.id.officeTag);
    hotelTag = addAddressDialog.findViewById(R.id.hotelTag);
    otherTag = addAddressDialog.findViewById(R.id.otherTag);
    addOtherField = addAddressDialog.findViewById(R.id.addOtherField);
    HorizontalScrollView scrollView = addAddressDialog.findViewById(R.id.scrollView);
    // Tapping a different tag stores its position and recolours all five tags through
    // setTagViewBackground; each fixed tag first scrolls the strip back to the left.
    homeTag.setOnClickListener(
        v -> {
          scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
          if (selectTagPosition == 0) {
            ViewCompat.setBackgroundTintList(homeTag,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
          } else {
            selectTagPosition = 0;
            setTagViewBackground(0);
          }
        });
    workTag.setOnClickListener(
        v -> {
          scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
          if (selectTagPosition == 1) {
            ViewCompat.setBackgroundTintList(workTag,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
          } else {
            selectTagPosition = 1;
            setTagViewBackground(1);
          }
        });
    officeTag.setOnClickListener(
        v -> {
          scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
          if (selectTagPosition == 2) {
            ViewCompat.setBackgroundTintList(officeTag,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
          } else {
            selectTagPosition = 2;
            setTagViewBackground(2);
          }
        });
    hotelTag.setOnClickListener(
        v -> {
          scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
          if (selectTagPosition == 3) {
            ViewCompat.setBackgroundTintList(hotelTag,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
          } else {
            selectTagPosition = 3;
            setTagViewBackground(3);
          }
        });
    otherTag.setOnClickListener(
        v -> {
          // The other tag toggles the free-text field: the first tap shows the field and scrolls
          // right, and a second tap hides it and scrolls left.
          if (selectTagPosition == 4) {
            scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            addOtherField.setVisibility(View.GONE);
            ViewCompat.setBackgroundTintList(otherTag,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
            homeTag.setVisibility(View.VISIBLE);
            workTag.setVisibility(View.VISIBLE);
            officeTag.setVisibility(View.VISIBLE);
            hotelTag.setVisibility(View.VISIBLE);
          } else {
            scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            addOtherField.setVisibility(View.VISIBLE);
            homeTag.setVisibility(View.GONE);
            workTag.setVisibility(View.GONE);
            officeTag.setVisibility(View.GONE);
            hotelTag.setVisibility(View.GONE);
            selectTagPosition = 4;
            setTagViewBackground(4);
          }
        });

    saveAddress.setOnClickListener(
        v -> {
          // Builds the saved address from the three fields; each is dropped when the current
          // address already holds it, so typed text is not repeated.
          String flatNo = addFlatNo.getText().toString();
          String area = addArea.getText().toString();
          String landmark = addLandmark.getText().toString();
          String locationAddress = binding.locationAddress.getText().toString();
          // An empty field is always dropped here too, because every string starts with and
          // contains the empty string.
          if (locationAddress.startsWith(flatNo)) {
            flatNo = "";
          }
          if (locationAddress.contains(area)) {
            area = "";
          }
          if (locationAddress.contains(landmark)) {
            landmark = "";
          }

          // Kept parts are joined with ", " and extra spaces, then the title label is appended;
          // for example flat "12B" alone with title "Town" gives "12B,    Town".
          String address = "";
          if (!TextUtils.isEmpty(flatNo)) {
            address += flatNo + ", ";
          }
          if (!TextUtils.isEmpty(address)) {
            address += " ";
          }
          if (!TextUtils.isEmpty(area)) {
            address += area + ", ";
          }
          if (!TextUtils.isEmpty(address)) {
            address += " ";
          }
          if (!TextUtils.isEmpty(landmark)) {
            address += landmark + ", ";
          }
          if (!TextUtils.isEmpty(address)) {
            address += " ";
            address += binding.locationTitle.getText().toString();
            // Geocodes the combined text; if that finds nothing, the previously selected point is
            // sent unchanged.
            LatLng location = Utils.getLocationFromAddress(this, address);
            if (location != null) {
              selectLatitude = location.latitude;
              selectLongitude = location.longitude;
            }
          } else {
            // With nothing new typed, the existing address label is sent as it is.
            address = locationAddress;
          }

          Intent intent = new Intent();
          intent.putExtra("location_url", address);
          intent.putExtra("location_tag", getLocationTag());
          intent.putExtra("location_lat_long", new LatLng(selectLatitude, selectLongitude));
          setResult(RESULT_OK, intent);
          // The keyboard is hidden before finishing; a null focus view makes hideSoftKeyboard
          // throw, and it catches and logs that.
          hideSoftKeyboard(addAddressDialog.getWindow().getCurrentFocus());
          finish();
        });
    closeDialog.setOnClickListener(
        v -> {
          addAddressDialog.dismiss();
          hideSoftKeyboard(addAddressDialog.getWindow().getCurrentFocus());
        });
    // Not shown while the activity is finishing.
    if (!isFinishing()) addAddressDialog.show();
  }

  /**
   * Returns the localized label for positions 0 to 3, the typed text for 4, and an empty string
   * when no tag is chosen or the dialog was never built.
   */
  public String getLocationTag() {
    switch (selectTagPosition) {
      case 0:
        return getString(R.string.title_home);
      case 1:
        return getString(R.string.title_work);
      case 2:
        return getString(R.string.title_office);
      case 3:
        return getString(R.string.title_hotel);
      case 4:
        if (addOtherField != null) {
          return addOtherField.getText().toString();
        } else {
          return "";
        }
      default:
        return "";
    }
  }

  /**
   * Tints the tag at position with the theme colour and the other four with gray_2; it needs the
   * tag views set by showCompleteAddressDialog.
   */
  public void setTagViewBackground(int position) {
    int appThemeColor;

    if (AppPreferences.getThemeType(this).equals("type_color")) {
      appThemeColor = colors[AppPreferences.getCalenderColorSelect(this)];
    } else {
      appThemeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
    }
    // The four fixed tags are made visible on each call, whatever position is passed.
    homeTag.setVisibility(View.VISIBLE);
    workTag.setVisibility(View.VISIBLE);
    officeTag.setVisibility(View.VISIBLE);
    hotelTag.setVisibility(View.VISIBLE);
    switch (position) {
      case 0:
        ViewCompat.setBackgroundTintList(homeTag, ColorStateList.valueOf(appThemeColor));
        ViewCompat.setBackgroundTintList(workTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(officeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(hotelTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(otherTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        break;
      case 1:
        ViewCompat.setBackgroundTintList(workTag, ColorStateList.valueOf(appThemeColor));
        ViewCompat.setBackgroundTintList(homeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(officeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(hotelTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(otherTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        break;
      case 2:
        ViewCompat.setBackgroundTintList(officeTag, ColorStateList.valueOf(appThemeColor));
        ViewCompat.setBackgroundTintList(workTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(homeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(hotelTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(otherTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        break;
      case 3:
        ViewCompat.setBackgroundTintList(hotelTag, ColorStateList.valueOf(appThemeColor));
        ViewCompat.setBackgroundTintList(workTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(officeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(homeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(otherTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        break;
      case 4:
        ViewCompat.setBackgroundTintList(otherTag, ColorStateList.valueOf(appThemeColor));
        ViewCompat.setBackgroundTintList(workTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(officeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(hotelTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        ViewCompat.setBackgroundTintList(homeTag,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_2)));
        break;
    }
  }

  /**
   * Needs coarse or fine permission. If both are missing, it only asks for them.
   */
  @SuppressLint("MissingPermission")
  public void getLocation() {
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      // Requests updates from the best provider for an empty Criteria; enabledOnly is false, so
      // the provider returned may be switched off.
      locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

      Criteria criteria = new Criteria();

      String provider = locationManager.getBestProvider(criteria, false);

      locationManager.requestLocationUpdates(
          provider, LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, this);

      // Enabled flags and last-known fixes are read for both providers so a fix already held can
      // be shown at once.
      boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

      Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      Location netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

      // With both providers off, the dialog sends the user to the location settings, and the
      // launcher callback tries again after they return.
      if (!networkEnabled && !gpsEnabled) {
        showLocationOnDialog();
      } else if (networkEnabled) {
        // Network gets an extra request at 5 s / 500 m, and its last-known fix is read again after
        // the request.
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER, 5000, 500, this);

        Log.d("Network", "Network Enabled");
        if (locationManager != null) {
          netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
      } else if (gpsEnabled && location == null) {
        // The GPS branch uses the same 5 s / 500 m thresholds as the network one and refreshes the
        // GPS last-known fix.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 500, this);
        Log.d("GPS", "GPS Enabled");
        if (locationManager != null) {
          gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
      }

      // GPS fix is preferred over the network one
      if (gpsLocation != null) {
        Location finalLoc = gpsLocation;
        currentLocation = gpsLocation;
        // Feeds the cached fix straight into onLocationChanged so the coordinates and, when
        // requested, the map update without waiting for a new fix.
        onLocationChanged(finalLoc);
      } else if (netLocation != null) {
        Location finalLoc = netLocation;
        currentLocation = netLocation;
        onLocationChanged(finalLoc);
      }
      // With a provider on but no fix yet, the requested updates deliver one later.
    } else {
      initPermission();
    }
  }

  /**
   * Asks for both permissions only when neither is granted; request code 200 is matched in
   * onRequestPermissionsResult.
   */
  public void initPermission() {
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this,
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(
          new String[] {
              Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
          },
          200);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An interrupted request returns empty result arrays, so nothing is done then.
    if (grantResults.length > 0) {

      switch (requestCode) {
        case 200:
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED
              || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Either permission is enough for getLocation, which checks coarse or fine itself.
            getLocation();
          }
          break;
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The toolbar home button behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onLocationChanged(@NonNull Location location) {

    // Fixes that arrive while the activity is closing are ignored; updates are removed only in
    // onDestroy.
    if (isFinishing() || isDestroyed()) {
      return;
    }

    // A fix sets the selected point only until a point is picked, or after the current-location
    // button set isCurrentLocation, which also redraws the map and labels.
    try {
      // Device coordinates are updated on every fix, so directions and the search screen always
      // use the latest position.
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      currentLocation = location;
      if (isCurrentLocation || !isPointSelected) {
        selectLatitude = location.getLatitude();
        selectLongitude = location.getLongitude();
      }
      if (isCurrentLocation) {
        // If the map is not ready yet, clear() throws a NullPointerException that the catch logs,
        // and isCurrentLocation stays true for the next fix.
        googleMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.anchor(0.5f, 1f);
        googleMap.addMarker(markerOptions);
        // Reverse-geocodes the fix: the first address line fills the address label and the
        // locality fills the title; a null result leaves both labels as they are.
        Address addresses = Utils.getAddress(LocationActivity.this, latLng);
        if (addresses != null) {
          String address = addresses.getAddressLine(0);
          String title = addresses.getLocality();
          binding.locationTitle.setText(title);
          binding.locationAddress.setText(address);
        }
        // After drawing, the point counts as picked and the flag is cleared, so later fixes only
        // move the device coordinates.
        isPointSelected = true;
        isCurrentLocation = false;
      }

    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onMapReady(@NonNull GoogleMap googleMap) {
    // Stored so the search result callback and onLocationChanged can draw on the map.
    this.googleMap = googleMap;
    // Runs 200 ms later on this thread's looper, so it draws whatever latitude/longitude hold at
    // that moment; runOnUiThread then runs at once, since it is already on the UI thread.
    new Handler(Looper.myLooper())
        .postDelayed(
            () -> {
              {
                LatLng latLng = new LatLng(latitude, longitude);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.anchor(0.5f, 1f);
                googleMap.addMarker(markerOptions);
                runOnUiThread(
                    () -> {
                      Address addresses = Utils.getAddress(LocationActivity.this, latLng);
                      if (addresses != null) {
                        String address = addresses.getAddressLine(0);
                        String title = addresses.getLocality();
                        binding.locationTitle.setText(title);
                        binding.locationAddress.setText(address);
                      }
                    });
              }
            },
            200);

    // A POI tap moves the marker, the labels and the selected coordinates.
    googleMap.setOnPoiClickListener(
        poi -> {
          googleMap.clear();
          LatLng latLng = new LatLng(poi.latLng.latitude, poi.latLng.longitude);
          selectLongitude = latLng.longitude;
          selectLatitude = latLng.latitude;
          isPointSelected = true;

          MarkerOptions markerOptions = new MarkerOptions();
          markerOptions.position(latLng);
          markerOptions.anchor(0.5f, 1f);
          googleMap.addMarker(markerOptions);

          // The provider name of the last fix is shown as the title only until reverse geocoding
          // succeeds, which then replaces it.
          if (currentLocation != null && !TextUtils.isEmpty(currentLocation.getProvider())) {
            binding.locationTitle.setText(currentLocation.getProvider());
          }
          Address addresses = Utils.getAddress(LocationActivity.this, latLng);
          if (addresses != null) {
            String address = addresses.getAddressLine(0);
            String title = addresses.getLocality();
            binding.locationTitle.setText(title);
            binding.locationAddress.setText(address);
          }
        });
    // A map tap also changes the point sent back.
    googleMap.setOnMapClickListener(
        latLng -> {
          // A map tap does the same as a POI tap, but without the provider-name title.
          googleMap.clear();
          MarkerOptions markerOptions = new MarkerOptions();
          markerOptions.position(latLng);
          markerOptions.anchor(0.5f, 1f);
          googleMap.addMarker(markerOptions);

          selectLongitude = latLng.longitude;
          selectLatitude = latLng.latitude;
          isPointSelected = true;

          Address addresses = Utils.getAddress(LocationActivity.this, latLng);
          if (addresses != null) {
            String address = addresses.getAddressLine(0);
            String title = addresses.getLocality();
            binding.locationTitle.setText(title);
            binding.locationAddress.setText(address);
          }
        });
  }

  /**
   * Shows a dialog that can't be cancelled and has one action: open the system location settings
   * through mLocationOnForResult.
   */
  public void showLocationOnDialog() {
    Dialog dialog = new Dialog(this);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setContentView(R.layout.dialog_location_on);
    dialog.setCancelable(false);
    TextView txtAction = dialog.findViewById(R.id.actionOnLocation);
    txtAction.setOnClickListener(
        view -> {
          // Called before the settings screen opens.
          AppOpenManager.getInstance().disableAdResumeByClickAction();
          mLocationOnForResult.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

          // The dialog is dismissed right after launching, and the launcher callback handles the
          // return.
          dialog.dismiss();
        });
    // Skipped while the activity is finishing or destroyed.
    if (!isFinishing() && !isDestroyed()) {
      dialog.show();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (locationManager != null) {
      // Removes every update request registered with this listener, including the several that
      // getLocation may have added.
      locationManager.removeUpdates(this);
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Window decor = getWindow();
    // Reapplied on each resume: fullscreen window plus a light status bar style.
    decor.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    decor.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  /**
   * Provider changes are not acted on here; a provider turned on from settings is picked up by the
   * mLocationOnForResult callback.
   */
  @Override
  public void onProviderEnabled(@NonNull String provider) {
  }

  @Override
  public void onProviderDisabled(@NonNull String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}

  /**
   * Hides the keyboard for the view's window; a null view or missing service throws, which is
   * caught and logged.
   */
  protected void hideSoftKeyboard(View input) {
    try {
      InputMethodManager inputMethodManager =
          (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
