// Stand-in for Google Maps' GoogleMap (no renderer here): keeps the markers and the camera, and
// turns a tap on its view into a LatLng for the map-click listener.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps latitude linearly with pixels, like longitude, whereas Google Maps uses a Mercator
 * projection, so tap positions drift from real ones away from the equator.
 */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2;
    private OnMapClickListener onMapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once; Google Maps animates the move over time.
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    List<Marker> markers() {
        return markers;
    }

    /** Degrees of longitude per pixel at the current zoom (256-pixel world tile). */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    LatLng fromScreen(float x, float y) {
        double step = degreesPerPixel();
        return new LatLng(cameraTarget.latitude - (y - view.getHeight() / 2f) * step,
                cameraTarget.longitude + (x - view.getWidth() / 2f) * step);
    }

    float[] toScreen(LatLng latLng) {
        double step = degreesPerPixel();
        return new float[]{(float) (view.getWidth() / 2f + (latLng.longitude - cameraTarget.longitude) / step),
                (float) (view.getHeight() / 2f - (latLng.latitude - cameraTarget.latitude) / step)};
    }

    void click(float x, float y) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
