/*
 * Hosts a MapView and passes the fragment's lifecycle on to it. The view is created and resumed as
 * soon as it is inflated, then resumed and paused with the fragment and destroyed with the
 * fragment's view. The map is requested asynchronously with the fragment itself as the callback,
 * and toString supplies the label "Location".
 */
package com.brareto.cookme.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareto.cookme.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

public class LocationFragment extends Fragment implements OnMapReadyCallback {
    @BindView(R.id.map)
    MapView mapView;
    GoogleMap googleMap;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        ButterKnife.bind(this, view);
        // The map view must get onCreate with the saved state before any other lifecycle call or
        // getMapAsync.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);


        try {
            // An initialization failure is only printed, so the view is still returned and the
            // screen still opens.
            MapsInitializer.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The fragment resumes first and then the map, the reverse of the order in onPause.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment, mirroring onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map's resources go with the fragment's view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    @Override
    public String toString() {
        return "Location";
    }
}
