/*
 * Shows the sub-categories of the stored category near the device, in one of three orders picked
 * by tabs: highest rated, closest or lowest price. init() builds the tabs and the list, then
 * getLocation() asks for location permission. If a location provider is on, start() reads one fix
 * into the shared location field and loads the high-rate list; otherwise the settings prompt and
 * onActivityResult() lead back to start() or close the activity. Each tab change calls one of
 * three fetches that share the same parameters and response handling, and none of them acts while
 * location is null.
 */
package com.brareto.cookme.Fragment.client;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Adapters.SubCategoryAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Location.GPSTracker;
import com.brareto.cookme.Location.GPSTrakerListner;
import com.brareto.cookme.Models.SubCategoriesResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHome extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Tab positions match the order the tabs are added in init(): high rate at 0, closest at 1,
     * low rate at 2, so reordering the tabs means changing these values too.
     */
    private static final int CLOSEST=1;
    private static final int HIGH=0;
    private static final int LOW=2;
    /**
     * Request code for the location settings screen opened by showSettingsAlert().
     */
    private static final int REQUEST_CODE = 10;
    private AppCompatActivity activity;
   @BindView(R.id.sub_category_recycler_view)
    RecyclerView sub_category_recycler_view;
   @BindView(R.id.tab_layout)
    TabLayout tab_layout;
   @BindView(R.id.tv_message)
   TextView tv_message;
    /**
     * Single fix stored by start(); until then it is null, and every fetch checks it before doing
     * anything.
     */
    private Location location;
    @Override
    protected void init(View view) {
        activity=(AppCompatActivity)getActivity();
        // The first tab added becomes the selected one, and the listener is attached only
        // afterwards, so onTabSelected is not called for it; start() loads that high-rate list
        // directly instead.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tab_high_rate)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tab_closest)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tab_low_rate)));
        tab_layout.addOnTabSelectedListener(this);
        sub_category_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        sub_category_recycler_view.setHasFixedSize(true);
        // Both the list and the empty message stay hidden until a fetch answers.
        tv_message.setVisibility(View.GONE);
        sub_category_recycler_view.setVisibility(View.GONE);
        getLocation();
    }

    private void getLocation() {
        // The prompt appears only when both fine and coarse permission are missing; with either
        // one granted it goes on to the provider check.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 nothing is requested and nothing else happens here, so the list stays
            // hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1 is the one onRequestPermissionsResult() checks for.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
        else {
            // An empty provider list means location services are switched off
            String provider = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if (provider != null && !provider.isEmpty()) {
                start();
            } else {
                // With location off, the user is sent to the settings prompt and nothing is
                // loaded.
                showSettingsAlert();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either permission granted in the prompt (request code 1, as in getLocation) carries on
        // as getLocation() does when it was granted already.
        if (requestCode == 1 && Util.isAnyGranted(grantResults)) {
            getLocation();
        }
    }

    /**
     * Back from the location settings: the list loads once location is on, and the screen closes
     * while it is still off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String provider = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (provider != null && !provider.isEmpty()) {
            start();
        } else {
            // This closes the whole hosting activity, not just this fragment.
            activity.finish();
        }
    }

    private void start() {
        // Both listener callbacks are empty, so only the value returned by getLocation() below is
        // used.
        GPSTracker gpsTracker=new GPSTracker(activity, new GPSTrakerListner() {
            @Override
            public void onStartTraker() {
            }

            @Override
            public void onTrakerSuccess(Double lat, Double lng) {

            }
        });
        // If this is null, getNearestByRate() below and every later tab fetch return without
        // sending a request.
        location=gpsTracker.getLocation();
        // Loads the high-rate order because that tab is the one shown as selected.
        getNearestByRate();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_home;
    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Shows a dialog whose only button opens the system location settings. setCancelable(false)
     * stops back or an outside tap from dismissing it.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("GPS is settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result comes back to this fragment's onActivityResult(), which chooses
                // between start() and finish().
                startActivityForResult(intent, REQUEST_CODE);
                dialog.cancel();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A position outside 0..2 matches no case and is ignored.
        switch (tab.getPosition())
        {

            case HIGH:
                getNearestByRate();
                break;
            case CLOSEST:
                getClosest();
                break;
            case LOW:
                getLowRate();
                break;
        }
    }

    /**
     * Lowest-price order. It follows the same flow as getNearestByRate() but calls the
     * nearestByPrices endpoint.
     */
    private void getLowRate() {
        // With no fix yet, the method returns quietly: no request, no dialog and no toast.
        if (location!=null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // All four values are sent as strings: the user id and category id from
                // globalPreferences, then latitude and longitude; a latitude of 30.5, for example,
                // is sent as "30.5".
                RetroWeb.getClient().create(ServiceApi.class).nearestByPrices(String.valueOf(globalPreferences.getUserId()),
                        String.valueOf(globalPreferences.getCategoryId()),
                        String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude())).enqueue(new Callback<SubCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<SubCategoriesResponse> call, Response<SubCategoriesResponse> response) {
                        SubCategoriesResponse subCategoriesResponse = response.body();
                        if (response.isSuccessful() && subCategoriesResponse != null) {
                            // Only the value "1" changes the views. Any other value, like an
                            // unsuccessful response, leaves the previous list or message in place
                            // and shows no toast.
                            if (subCategoriesResponse.getValue().equals("1")) {
                                List<SubCategoriesResponse.SubCategory> subCategories;
                                // A null or empty list shows tv_message in place of the list, so
                                // any earlier adapter stays attached but hidden.
                                if ((subCategories = subCategoriesResponse.getSubCategories()) != null && !subCategories.isEmpty()) {

                                    tv_message.setVisibility(View.GONE);
                                    sub_category_recycler_view.setVisibility(View.VISIBLE);
                                    // A new adapter replaces the one set by any earlier tab.
                                    sub_category_recycler_view.setAdapter(new SubCategoryAdapter(subCategories, activity));
                                } else {
                                    tv_message.setVisibility(View.VISIBLE);
                                    sub_category_recycler_view.setVisibility(View.GONE);
                                }
                            }

                        }
                        // Reached on every response path, so the dialog opened before the request
                        // is closed whether or not the views changed.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SubCategoriesResponse> call, Throwable t) {
                        hideProgressDialog();
                        // Network errors and unreadable bodies end here, and the views keep their
                        // previous state.
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });
            } else {
                // No request is made while offline, so there is no progress dialog to close.
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    /**
     * Closest order, with the same checks and handling as getNearestByRate(); only the endpoint
     * differs.
     */
    private void getClosest() {
        if (location!=null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).nearest(String.valueOf(globalPreferences.getUserId()),
                        String.valueOf(globalPreferences.getCategoryId()),
                        String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude())).enqueue(new Callback<SubCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<SubCategoriesResponse> call, Response<SubCategoriesResponse> response) {
                        SubCategoriesResponse subCategoriesResponse = response.body();
                        if (response.isSuccessful() && subCategoriesResponse != null) {
                            // Same "1" check and empty-list handling as the other two fetches.
                            if (subCategoriesResponse.getValue().equals("1")) {
                                List<SubCategoriesResponse.SubCategory> subCategories;
                                if ((subCategories = subCategoriesResponse.getSubCategories()) != null && !subCategories.isEmpty()) {

                                    tv_message.setVisibility(View.GONE);
                                    sub_category_recycler_view.setVisibility(View.VISIBLE);
                                    sub_category_recycler_view.setAdapter(new SubCategoryAdapter(subCategories, activity));
                                } else {
                                    tv_message.setVisibility(View.VISIBLE);
                                    sub_category_recycler_view.setVisibility(View.GONE);
                                }
                            }

                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SubCategoriesResponse> call, Throwable t) {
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

    /**
     * Highest-rate order, and the list start() loads first. It needs location set and checks
     * connectivity before showing the progress dialog. The callback runs later, after this method
     * has returned.
     */
    private void getNearestByRate() {
        if (location!=null) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class).nearestByRate(String.valueOf(globalPreferences.getUserId()),
                        String.valueOf(globalPreferences.getCategoryId()),
                        String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude())).enqueue(new Callback<SubCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<SubCategoriesResponse> call, Response<SubCategoriesResponse> response) {
                        SubCategoriesResponse subCategoriesResponse = response.body();
                        if (response.isSuccessful() && subCategoriesResponse != null) {
                            if (subCategoriesResponse.getValue().equals("1")) {
                                List<SubCategoriesResponse.SubCategory> subCategories;
                                if ((subCategories = subCategoriesResponse.getSubCategories()) != null && !subCategories.isEmpty()) {

                                    tv_message.setVisibility(View.GONE);
                                    sub_category_recycler_view.setVisibility(View.VISIBLE);
                                    sub_category_recycler_view.setAdapter(new SubCategoryAdapter(subCategories, activity));
                                } else {
                                    tv_message.setVisibility(View.VISIBLE);
                                    sub_category_recycler_view.setVisibility(View.GONE);
                                }
                            }

                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SubCategoriesResponse> call, Throwable t) {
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

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload it; only a change of tab starts a fetch.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
