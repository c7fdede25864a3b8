/*
 * The map loads asynchronously, and onMapReady stores it and registers a tap listener. It then
 * asks GPSTracker for a position, which may come back at once from getLocation() or later through
 * the listener. Both of those paths and every tap go through setMarker, which creates the single
 * marker on first use and then only moves it. onConfirm hands the marker's position back as the
 * activity result and finishes.
 */
package com.brareto.cookme.Activities.provider;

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
 * Lets the provider pick the kitchen's place: the marker starts at the device's position and
 * moves to each tap on the map. Confirm returns it to ActivityForm under "latLng_key".
 */
public class ActivityMaps extends ParentActivity implements OnMapReadyCallback {

    /**
     * This key is the extra under which the caller reads the chosen LatLng, which is Parcelable.
     */
    private static final String LATLNG_KEY = "latLng_key";
    /**
     * Null until onMapReady runs; showPosition and setMarker are only reached after it is set.
     */
    private GoogleMap googleMap;
    /**
     * Null until the position is known or the map is tapped; confirm does nothing before that.
     */
    private Marker marker;

    @Override
    protected void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.provider_toolbar_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady on the main thread once the map can be used.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setMarker(latLng);
            }
        });
        // If getLocation() returns a position here and the listener fires later as well, that
        // later fix is ignored because the marker already exists.
        Location location = new GPSTracker(this, new GPSTrakerListner() {
            @Override
            public void onTrakerSuccess(Double lat, Double lng) {
                // A fix that arrives later only places the marker if none is there yet.
                if (marker == null) {
                    showPosition(new LatLng(lat, lng));
                }
            }

            @Override
            public void onStartTraker() {
            }
        }).getLocation();
        // When no position is available yet, the marker waits for the listener or for the first
        // tap.
        if (location != null) {
            showPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    private void showPosition(LatLng latLng) {
        // Zoom level 16 is close street level; the camera jumps there without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        setMarker(latLng);
    }

    /**
     * Example: a first fix at (24.70, 46.70) creates the marker, and a tap at (24.71, 46.69) then
     * moves that same marker instead of adding a second one.
     */
    private void setMarker(LatLng latLng) {
        if (marker == null) {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            marker.setPosition(latLng);
        }
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        if (marker != null) {
            // The caller's onActivityResult receives this only if it opened the screen with
            // startActivityForResult.
            setResult(RESULT_OK, new Intent().putExtra(LATLNG_KEY, marker.getPosition()));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through Up sets no result, so the caller gets RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_maps;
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
}
