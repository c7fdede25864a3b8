/*
 * Lists the delegate's orders under two tabs, current and done. onActivityCreated builds the tabs
 * and a hidden list, then either reads the location or asks for location permission. getLocation
 * checks that some provider is enabled, and start takes one fix from GPSTracker into mLatLng and
 * then loads current orders. Tab selection calls the current or done loader, and both do nothing
 * until mLatLng is set. Each response either fills the RecyclerView with an OrdersAdapter tagged
 * CURRENT or DONE, or shows tv_message.
 */
package com.brareto.cookme.Fragment.delegate;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Adapters.delegate.OrdersAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Location.GPSTracker;
import com.brareto.cookme.Location.GPSTrakerListner;
import com.brareto.cookme.Models.OrderDelegateResponse.DelegateOrderResponse;
import com.brareto.cookme.Models.OrderDelegateResponse.Order;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOrders extends BaseFragment implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.order_recycler_view)
    RecyclerView order_recycler_view;

    @BindView(R.id.tv_message)
    TextView tv_message;


    private AppCompatActivity activity;

    private Location location;
    /**
     * Acts as the gate for both order loaders: while it is null, selecting a tab sends no request
     * and shows nothing.
     */
    private LatLng mLatLng;


    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise this
     * fragment's location prompt.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * CURRENT and DONE serve both as tab positions, matching the order in which the tabs are
     * added, and as the mode passed to OrdersAdapter.
     */
    private static final int CURRENT = 0;
    private static final int DONE = 1;


    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_delegate_orders;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The current tab is added first and the done tab second, so positions 0 and 1 line up
        // with CURRENT and DONE in onTabSelected.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_current)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_done)));
        // The first tab is added and selected before this listener is registered, so no tab event
        // loads the first list; the initial current orders come from start() once a location is
        // known.
        tab_layout.addOnTabSelectedListener(this);


        order_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        order_recycler_view.setHasFixedSize(true);


        // Both the message and the list stay hidden until a response decides which one to show.
        tv_message.setVisibility(View.GONE);
        order_recycler_view.setVisibility(View.GONE);


        // If either permission is granted, the location is read now. When both are missing they
        // are requested, and the location is read once the prompt grants one. Below API 23 no
        // request is made at all.
        if ((ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Calling the fragment's own requestPermissions routes the user's answer back to
                // this fragment's onRequestPermissionsResult.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            }
        } else {
            getLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either location permission granted in the prompt is enough to read the location.
        if (requestCode == REQUEST_CODE && Util.isAnyGranted(grantResults)) {
            getLocation();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case CURRENT:
                getCurrentOrders();
                break;
            case DONE:
                getDoneOrders();
                break;
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    private void getLocation() {

        // The setting is a comma-separated list of enabled providers; null or empty means location
        // is switched off, and then no fix is taken and the screen stays blank.
        String locationProvider = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (locationProvider != null && !locationProvider.isEmpty()) {
            start();
        }
    }


    private void start() {
        // Both listener callbacks are empty, so the location is only taken from the synchronous
        // getLocation call below.
        GPSTracker gpstracker = new GPSTracker(activity, new GPSTrakerListner() {
            @Override
            public void onTrakerSuccess(Double lat, Double lng) {

            }

            @Override
            public void onStartTraker() {

            }
        });


        // A null fix leaves mLatLng unset, so no orders load here and tab selection also does
        // nothing.
        location = gpstracker.getLocation();
        if (location != null) {
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the current list is loaded automatically, matching the tab that is selected
            // first.
            getCurrentOrders();
        }
    }


    private void getCurrentOrders() {
        if (mLatLng != null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // The user id, latitude and longitude are all sent as strings, for example a
                // latitude of 24.7136 is sent as "24.7136".
                RetroWeb.getClient().create(ServiceApi.class).currentOrdersDelegate(String.valueOf(globalPreferences.getUserId())
                        , String.valueOf(mLatLng.latitude)
                        , String.valueOf(mLatLng.longitude)
                        , globalPreferences.getLanguage()).enqueue(new Callback<DelegateOrderResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DelegateOrderResponse> call, @NonNull Response<DelegateOrderResponse> response) {
                        DelegateOrderResponse responce = response.body();
                        if (response.isSuccessful() && responce != null) {
                            // Value "1" means the request was accepted; any other value shows the
                            // server's message text in place of the list.
                            if (responce.getValue().equals("1")) {
                                List<Order> orders = responce.getOrders();
                                if (orders != null && !orders.isEmpty()) {
                                    tv_message.setVisibility(View.GONE);
                                    order_recycler_view.setVisibility(View.VISIBLE);
                                    // A new adapter is set on each load, replacing any list shown
                                    // for the other tab.
                                    order_recycler_view.setAdapter(new OrdersAdapter(orders, activity, CURRENT));

                                }

                                else {
                                    tv_message.setVisibility(View.VISIBLE);
                                    order_recycler_view.setVisibility(View.GONE);
                                    tv_message.setText(R.string.txt_no_orders);
                                }
                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                tv_message.setText(response.body().getMsg());
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        // Runs after every onResponse branch, so the dialog closes on success, on
                        // an empty list and on a server error alike.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Call<DelegateOrderResponse> call, @NonNull Throwable t) {
                        // On a transport failure the previous list or message stays on screen,
                        // with only a toast added.
                        hideProgressDialog();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });
            } else {
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    private void getDoneOrders() {
        // Done orders send no coordinates, yet they still require mLatLng, so this tab shows
        // nothing until a location has been read.
        if (mLatLng != null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).doneOrdersDelegate(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage()).enqueue(new Callback<DelegateOrderResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DelegateOrderResponse> call, @NonNull Response<DelegateOrderResponse> response) {
                        DelegateOrderResponse responce = response.body();
                        if (response.isSuccessful() && responce != null) {
                            if (responce.getValue().equals("1")) {
                                List<Order> orders = responce.getOrders();
                                if (orders != null && !orders.isEmpty()) {
                                    tv_message.setVisibility(View.GONE);
                                    order_recycler_view.setVisibility(View.VISIBLE);
                                    order_recycler_view.setAdapter(new OrdersAdapter(orders, activity,DONE));

                                }
                                 else {
                                    tv_message.setVisibility(View.VISIBLE);
                                    order_recycler_view.setVisibility(View.GONE);
                                    tv_message.setText(R.string.txt_no_orders);

                                }

                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                // Unlike the current list, a value other than "1" here shows the
                                // generic no-orders text rather than the server's message.
                                tv_message.setText(R.string.txt_no_orders);

                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Call<DelegateOrderResponse> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });
            } else {
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

}
