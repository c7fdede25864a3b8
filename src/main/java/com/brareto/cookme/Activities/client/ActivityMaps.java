/*
 * Lets the user choose a point on a map and hands it back to the caller. init sets up the toolbar
 * and asks the map fragment for its map. onMapReady centres the map on the current location, and
 * from then on taps move the single marker field, which onConfirm reads. Back and the toolbar
 * arrow both end with RESULT_CANCELED.
 */
package com.brareto.cookme.Activities.client;

import android.content.Intent;
import android.location.Location;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Location.GPSTracker;
import com.brareto.cookme.Location.GPSTrakerListner;
import com.brareto.cookme.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Picks the delivery point: the map opens on the device's position with a marker there, a tap
 * moves the marker, and confirm returns its LatLng under "latLng_key" with RESULT_OK. The caller
 * has already checked the location permission.
 */
public class ActivityMaps extends ParentActivity implements OnMapReadyCallback {

    /**
     * Callers read the result under this key; the value is a Parcelable LatLng.
     */
    private static final String LATLNG_KEY = "latLng_key";

    /**
     * Null until a known location or the first tap places a marker; while it is null, confirm does
     * nothing.
     */
    private Marker marker;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_maps;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.client_maps_title);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called on the main thread once the map is loaded.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The tracker is used only for its one-shot location, so both listener callbacks are left
        // empty.
        Location location = new GPSTracker(this, new GPSTrakerListner() {
            @Override
            public void onTrakerSuccess(Double lat, Double lng) {
            }

            @Override
            public void onStartTraker() {
            }
        }).getLocation();
        if (location != null) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            // Zoom level 16 on the Maps scale, where higher values show a smaller area.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
            marker = googleMap.addMarker(new MarkerOptions().position(position));
        }
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap creates the marker when no location was found and otherwise only moves the
                // existing one, so the map shows at most one marker.
                if (marker == null) {
                    marker = googleMap.addMarker(new MarkerOptions().position(latLng));
                } else {
                    marker.setPosition(latLng);
                }
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        if (marker != null) {
            // setResult must come before finish for the caller to receive the point.
            setResult(RESULT_OK, new Intent().putExtra(LATLNG_KEY, marker.getPosition()));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same cancel path as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
