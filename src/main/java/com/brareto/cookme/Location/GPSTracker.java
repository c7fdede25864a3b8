/*
 * getLocation needs fine or coarse location permission and a location service, and returns null
 * without either. Otherwise it tells the listener tracking began, registers this object for
 * updates on each enabled provider and returns a cached fix, taking GPS's before the network's.
 * Later fixes reach onLocationChanged, which passes only the coordinates on.
 */
package com.brareto.cookme.Location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * Reads the device's position from the GPS and network providers: getLocation() answers the last
 * known fix at once, and each later fix is reported to the listener.
 */
public class GPSTracker implements LocationListener {
    /**
     * Minimum gap between updates in milliseconds, i.e. 10 seconds.
     */
    private static final long MIN_TIME = 10000;
    /**
     * Minimum move between updates, in metres.
     */
    private static final float MIN_DISTANCE = 10;
    private final Context context;
    private final GPSTrakerListner listner;

    public GPSTracker(Context context, GPSTrakerListner listner) {
        this.context = context;
        this.listner = listner;
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        // Returns null only when neither permission is granted; one of the two is enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        // Called before the providers are checked, so the listener hears of a start even when none
        // is enabled and null comes back.
        listner.onStartTraker();
        Location location = null;
        // Both enabled providers are registered, but the network's cached fix is read only when
        // GPS had none; e.g. with GPS off and network on, the network fix is returned.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
                if (location == null) {
                    // Can stay null when the provider has no cached fix.
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The accuracy, time and provider of the fix are not passed on.
        listner.onTrakerSuccess(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
