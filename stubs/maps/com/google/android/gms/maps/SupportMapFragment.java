// Stand-in for Google Maps' SupportMapFragment: a fragment that shows the stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private MapView mapView;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        if (pending != null) {
            mapView.getMapAsync(pending);
            pending = null;
        }
        return mapView;
    }

    /**
     * Before the view exists only the latest callback is kept; Google Maps keeps all.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            pending = callback;
        } else {
            mapView.getMapAsync(callback);
        }
    }
}
