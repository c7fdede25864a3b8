/*
 * Location callbacks: one when tracking starts, one with latitude and longitude.
 */
package com.brareto.cookme.Location;

public interface GPSTrakerListner {
    public void onTrakerSuccess(Double lat, Double lng);

    public void onStartTraker();
}
