/*
 * Shows one location on a Google map, with its country and region as text. A caller starts it
 * through starActivity with latitude and longitude extras, and onCreate reads them back. Unless
 * both are 0, onCreate asks the map fragment for its map, and the fragment then calls onMapReady.
 * onMapReady places a marker, zooms to it, and starts a thread that reverse-geocodes the point.
 * The first result is posted to tv_address on the UI thread. The cancel icon and the back button
 * both finish the activity.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brareto.cookme.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ActivityMap extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityMap activity;
    @BindView(R.id.tv_address) TextView tv_address;
    private double latitude;
    private double longitude;
    private static final String LATITUDE_KEY = "latitude_key";
    private static final String LONGITUDE_KEY = "longitude_key";

    public static void starActivity(Context context, double lat , double lng) {
        Intent intent = new Intent(context , ActivityMap.class);
        intent.putExtra(LATITUDE_KEY , lat);
        intent.putExtra(LONGITUDE_KEY , lng);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP drops any
        // activities above an existing ActivityMap in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate_map);
        ButterKnife.bind(this);

        activity = this;
        // Missing extras default to 0, and the check below treats 0,0 as no location.
        latitude = getIntent().getDoubleExtra(LATITUDE_KEY , 0);
        longitude = getIntent().getDoubleExtra(LONGITUDE_KEY , 0);

        // 0,0 is what a caller passes when it has no location. Then getMapAsync is never called,
        // so onMapReady never runs and the address text is left unchanged.
        if(latitude == 0 && longitude == 0) {
            return;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // activity is this, so onMapReady below is the callback.
        mapFragment.getMapAsync(activity);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        final LatLng latLng = new LatLng(latitude , longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng).title("x"));
        // Zoom level 16 centres the camera close in on the marker.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        new Thread(new Runnable() {
            @Override
            public void run() {
                getLocationName(latLng);
            }
        }).start();
    }

    private void getLocationName(LatLng latLng) {
        // Geocoding is synchronous and may wait on the network, so onMapReady runs this on a
        // thread of its own and the address text is set back on the main thread.
        Geocoder coder = new        Geocoder(getApplicationContext() , Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one address. An IOException, such as no network, is only printed,
            // and the text stays as it was.
            addresses = coder.getFromLocation(latLng.latitude , latLng.longitude , 1);
            if(addresses.isEmpty()) {
                Log.e("LOC" , "Waiting for Location");
            } else {
                if(addresses.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Joins the country and admin area with a hyphen: a country "Egypt"
                            // and area "Cairo" give "Egypt-Cairo". If the address lacks a part,
                            // String.format prints that part as "null".
                            tv_address.setText(String.format("%s-%s" , addresses.get(0).getCountryName(), addresses.get(0).getAdminArea()));
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_cancel) void onCancel() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so both the system back button and the
        // cancel icon close only this screen.
        activity.finish();
    }
}
