/*
 * Puts the MapView found under R.id.map into the fragment's mapView and drops it again on unbind,
 * so the fragment stops holding the map view.
 */
package com.brareto.cookme.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;
import com.google.android.gms.maps.MapView;

/**
 * Fills LocationFragment.mapView from the layout and clears it again on unbind.
 */
public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  @UiThread
  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    // A missing id or a view that isn't a MapView throws, with the field name in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw.
    this.target = null;

    target.mapView = null;
  }
}
