/*
 * Shows one provider's profile for a sub-category id: header details, then three tabs for the menu
 * grid, the comments and rating, and a map. init() adds the tabs and starts a location chain:
 * getLocation checks permission, then the system location providers, then start() reads a position
 * from GPSTracker. Only once a position exists is the subCategoryUser request sent, with the
 * user's coordinates. Its callback fills the header and stores products, comments, isRate and
 * mLatLng, which the tab methods read each time a tab is drawn. Comments and star ratings are
 * posted separately and update the stored list and the rate form in place.
 */
package com.brareto.cookme.Activities.client;

import android.Manifest;
import android.content.Context;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Adapters.RatingAdapter;
import com.brareto.cookme.Adapters.client.MenuAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Location.GPSTracker;
import com.brareto.cookme.Location.GPSTrakerListner;
import com.brareto.cookme.Models.Comment;
import com.brareto.cookme.Models.CommentResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.RateResponse;
import com.brareto.cookme.Models.SubCategoryUserResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the tab, map and rating-bar listener, so all three kinds of
 * events arrive here.
 */
public class ActivitySubCategoryProfile extends ParentActivity implements TabLayout.OnTabSelectedListener, OnMapReadyCallback, RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.civ_image)
    CircleImageView civ_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.sub_category_recycler_view)
    RecyclerView sub_category_recycler_view;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;
    @BindView(R.id.rb_rate)
    RatingBar rb_rate;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.ll_recycler_view)
    LinearLayout ll_recycler_view;
    @BindView(R.id.fl_map)
    FrameLayout fl_map;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;

    /**
     * Null until the details response arrives; initMenu shows a message while it is null or empty.
     */
    private List<Product> products;
    /**
     * Filled from the response and appended to by sendNote; the RatingAdapter is built over this
     * same list.
     */
    private List<Comment> comments;
    private static final String SUBCATEGORY_ID_KEY = "subCategory_id_key";
    /**
     * Read from the intent in init(); if the extra is missing it stays null, and start, sendNote
     * and onRatingChanged then do nothing.
     */
    private String sub_category_id;
    /**
     * Provider position from the response; initLocation and onMapReady skip the map while it is
     * null.
     */
    private LatLng mLatLng;
    /**
     * These three values match the order in which init() adds the tabs, so tab positions map
     * straight onto them.
     */
    private static final int MENU = 0;
    private static final int RATE = 1;
    private static final int LOCATION = 2;
    /**
     * Static reference to the latest instance, set in init() and cleared when it is destroyed.
     */
    public static ActivitySubCategoryProfile activity;
    private RatingAdapter ratingAdapter;
    /**
     * User position taken once from GPSTracker and sent with the details request.
     */
    private Location location;
    /**
     * Shared by the permission request and the location-settings activity.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Greater than zero hides the rate form; taken from the response and set to 1 after a
     * successful rate.
     */
    private int isRate;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; the id travels as a
     * string extra that init() reads back.
     */
    public static void starActivity(Context context, String sub_category_id) {
        Intent intent = new Intent(context, ActivitySubCategoryProfile.class);
        intent.putExtra(SUBCATEGORY_ID_KEY, sub_category_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_sub_category_profile;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        // Set first because the listeners below and the location code use activity as their
        // context.
        activity = this;
        // Either stored language value switches the back icon to the right-pointing drawable.
        if (globalPreferences.getLanguage().equalsIgnoreCase("ar") ||
                globalPreferences.getLanguage().equalsIgnoreCase("\u0623\u0644\u0639\u0631\u0628\u064a\u0629")) {
            mBack.setImageResource(R.drawable.ic_right_white);
        }
        // Adding the first tab selects it before the listener below is registered, so no
        // onTabSelected runs here; the menu tab is first drawn when the details callback calls
        // onTabSelected.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_menu)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_rating)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_location)));
        tab_layout.addOnTabSelectedListener(activity);

        // Read before getLocation(), because start() sends the request only when this is non-null.
        sub_category_id = getIntent().getStringExtra(SUBCATEGORY_ID_KEY);
        rating_bar.setOnRatingBarChangeListener(activity);
        getLocation();

    }

    // get subCategoryUser details
    private void getSubCategoryUser() {
        // start() calls in here only once the tracker has a fix.
        if (location != null) {
            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                // Retrofit on Android runs these callbacks on the main thread, so they update
                // views directly.
                RetroWeb.getClient().create(ServiceApi.class)
                        .subCategoryUser(String.valueOf(globalPreferences.getUserId()), sub_category_id
                                , String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), globalPreferences.getLanguage())
                        .enqueue(new Callback<SubCategoryUserResponse>() {
                            @Override
                            public void onResponse(Call<SubCategoryUserResponse> call, Response<SubCategoryUserResponse> response) {
                                SubCategoryUserResponse subCategoryUserResponse = response.body();
                                Util.onPrintLog(subCategoryUserResponse);
                                // A failed HTTP status or an empty body shows a toast; a value
                                // other than "1" or a missing subCategory only hides the dialog.
                                if (response.isSuccessful() && subCategoryUserResponse != null) {
                                    if (subCategoryUserResponse.getValue().equals("1")) {
                                        SubCategoryUserResponse.SubCategory subCategory = subCategoryUserResponse.getSubCategory();
                                        if (subCategory != null) {
                                            // The image is fitted to the view, and ic_load is
                                            // shown if it fails to load.
                                            Picasso.with(activity).load(subCategory.getImg()).error(R.drawable.ic_load).fit().into(civ_image);
                                            tv_name.setText(subCategory.getName());
                                            tv_address.setText(subCategory.getAddress());
                                            if (tv_work_time == null)
                                                Log.e("eee", "null");
                                            // Joins five parts with tabs: label p1, start, label
                                            // p2, end, label p3; with start 9 and end 17 the text
                                            // reads p1, 9, p2, 17, p3.
                                            tv_work_time.setText(activity.getString(R.string.txt_time_p1) + "\t" +
                                                    subCategory.getStartWork() + "\t" + activity.getString(R.string.txt_time_p2) +
                                                    "\t" + subCategory.getEndWork() + "\t" + activity.getString(R.string.txt_time_p3));
                                            if (tv_work_time == null)
                                                Log.e("eee", "null");
                                            // The value and the currency string are separated by
                                            // one space; the distance line below follows the same
                                            // pattern with the km string.
                                            tv_cost.setText(String.format("%s %s", String.valueOf(subCategory.getCost()), activity.getString(R.string.txt_sar)));
                                            tv_distance.setText(String.format("%s %s", String.valueOf(subCategory.getDistance()), activity.getString(R.string.txt_km)));
                                            // rb_rate only shows the received rate; user input
                                            // comes from rating_bar, whose listener posts ratings.
                                            rb_rate.setRating(subCategory.getRate());
                                            isRate = subCategory.getIsRate();
                                            // These four fields are what the tab methods read when
                                            // they draw.
                                            products = subCategory.getProducts();
                                            comments = subCategory.getComments();
                                            mLatLng = new LatLng(subCategory.getLat(), subCategory.getLng());
                                            // The selected tab is redrawn with the new data; it may
                                            // have been switched before the data arrived.
                                            onTabSelected(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()));


                                        }
                                    }

                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }

                                // Reached on both response branches, so the dialog opened above is
                                // always closed.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<SubCategoryUserResponse> call, Throwable t) {
                                hideProgressDialog();
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        });
            } else {
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        } else {
            // start() tries the tracker again and calls back here only if it then has a position,
            // so this cannot loop.
            start();
        }
    }

    @OnClick(R.id.iv_basket)
    void onBasket() {
        // This screen is finished before the basket starts, so it is not left underneath it.
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always replaces this screen with the main screen instead of returning to whatever
        // opened it.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the stored instance is this one, since a newer instance may already
        // have replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result, whatever its requestCode, triggers the provider check again. If
        // location is still off, the settings dialog comes back, so the user stays in this loop
        // until location is enabled.
        super.onActivityResult(requestCode, resultCode, data);
        // This setting lists the enabled location providers; null or empty means location is off.
        String provider = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        if (provider != null && !provider.isEmpty()) {

            start();
        } else {
            showSettingsAlert();
        }

    }

    /**
     * A denial leaves location null, so no details are requested and the screen stays empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either permission granted in the prompt carries on as getLocation() does when it was
        // granted already.
        if (requestCode == REQUEST_CODE && Util.isAnyGranted(grantResults)) {
            getLocation();
        }
    }

    private void getLocation() {

        // Permission is requested only when both fine and coarse are missing; either one granted
        // moves on to the provider check.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Below Android M nothing is requested here, so the chain stops on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}
                        , REQUEST_CODE);
            }
        } else {

            String provider = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if (provider != null && !provider.isEmpty()) {

                start();
            } else {
                showSettingsAlert();
            }
        }

    }

    /**
     * The position is read once, at once, from gps.getLocation(). The listener bodies are empty,
     * so a fix that arrives later triggers nothing.
     */
    private void start() {
        GPSTracker gps = new GPSTracker(activity, new GPSTrakerListner() {
            @Override
            public void onStartTraker() {
            }

            @Override
            public void onTrakerSuccess(Double lat, Double lng) {

            }
        });
        location = gps.getLocation();

        // Without a fix nothing is requested, as getSubCategoryUser would only call back in here.
        if (sub_category_id != null && location != null) {
            getSubCategoryUser();


        }


    }

    /**
     * Shown when location providers are off; its only button leads to the location settings.
     */
    public void showSettingsAlert() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // On return, onActivityResult checks the providers again.
                startActivityForResult(intent, REQUEST_CODE);
                dialog.cancel();
            }
        });

        // Back presses and outside taps do not close it, and there is no negative button, so the
        // only way out is through Settings.
        alertDialog.setCancelable(false);

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each call rebuilds the visible panels from the stored fields; positions other than the
        // three constants are ignored.
        switch (tab.getPosition()) {

            case MENU:
                initMenu();
                break;
            case RATE:
                initComments();
                break;
            case LOCATION:
                initLocation();
                break;
        }

    }

    /**
     * Empty, like onTabReselected below, so tapping the current tab does not redraw it.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Shows the menu grid and hides the rate form, comment box and map.
     */
    private void initMenu() {

        ll_rate.setVisibility(View.GONE);
        ll_comment.setVisibility(View.GONE);
        ll_recycler_view.setVisibility(View.VISIBLE);
        fl_map.setVisibility(View.GONE);
        if (products != null && !products.isEmpty()) {
            tv_message.setVisibility(View.GONE);
            sub_category_recycler_view.setVisibility(View.VISIBLE);
            // A new two-column grid layout and adapter are created on every visit to the tab.
            sub_category_recycler_view.setLayoutManager(new GridLayoutManager(activity, 2));
            sub_category_recycler_view.setHasFixedSize(true);
            MenuAdapter menuAdapter = new MenuAdapter(products, activity);
            sub_category_recycler_view.setAdapter(menuAdapter);
        } else {
            sub_category_recycler_view.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(R.string.txt_msg_product);
        }


    }

    private void initComments() {

        // isRate stays 0 until the response or a successful rate changes it, so the form is shown
        // by default.
        if (isRate > 0) {
            ll_rate.setVisibility(View.GONE);
        } else {
            ll_rate.setVisibility(View.VISIBLE);
        }

        ll_recycler_view.setVisibility(View.VISIBLE);
        fl_map.setVisibility(View.GONE);
        ll_comment.setVisibility(View.VISIBLE);
        if (comments != null && !comments.isEmpty()) {
            tv_message.setVisibility(View.GONE);
            sub_category_recycler_view.setVisibility(View.VISIBLE);
            // With reverseLayout true the list's first item sits at the bottom and its last at the
            // top, so comments appended by sendNote appear first.
            sub_category_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
            sub_category_recycler_view.setHasFixedSize(true);
            // Kept in a field so that sendNote can notify it after appending.
            ratingAdapter = new RatingAdapter(comments, activity);
            sub_category_recycler_view.setAdapter(ratingAdapter);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(R.string.txt_msg_comment);
            sub_category_recycler_view.setVisibility(View.GONE);
        }

    }

    private void initLocation() {
        ll_rate.setVisibility(View.GONE);
        ll_recycler_view.setVisibility(View.GONE);
        fl_map.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.GONE);
        // If the tab is chosen before the data arrives, the map stays empty until the details
        // callback redraws the selected tab.
        if (mLatLng != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // onMapReady runs once the map fragment has a map ready.
            mapFragment.getMapAsync(this);
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mLatLng != null) {
            googleMap.addMarker(new MarkerOptions().position(mLatLng));
            // Zoom level 16 frames the marker at street scale.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));
        }
    }

    // send Note
    @OnClick(R.id.btn_send)
    void sendNote() {
        // Sends the note text with the user id, sub-category id and language only when the id
        // exists and Util.checkError accepts the field.
        if (sub_category_id != null && Util.checkError(et_note)) {
            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class)
                        .comment(String.valueOf(globalPreferences.getUserId()), sub_category_id,
                                et_note.getText().toString(), globalPreferences.getLanguage()).enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                        CommentResponse commentResponse = response.body();
                        if (response.isSuccessful() && commentResponse != null) {
                            Util.onPrintLog(response);
                            if (commentResponse.getValue().equals("1")) {
                                // The field is cleared only after the server accepts the comment,
                                // so the text is kept for another try otherwise.
                                et_note.setText("");
                                Comment comment = commentResponse.getComment();
                                if (comment != null) {

                                    // With no earlier comments the list and adapter are created
                                    // here and the recycler view is shown in place of the message.
                                    if (comments == null || comments.isEmpty()) {
                                        tv_message.setVisibility(View.GONE);
                                        sub_category_recycler_view.setVisibility(View.VISIBLE);
                                        sub_category_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
                                        comments = new ArrayList<>();
                                        comments.add(comment);
                                        ratingAdapter = new RatingAdapter(comments, activity);
                                        sub_category_recycler_view.setAdapter(ratingAdapter);
                                    } else {
                                        // The adapter holds this same list, so appending and
                                        // notifying redraw it with the new comment.
                                        comments.add(comment);
                                        ratingAdapter.notifyDataSetChanged();
                                    }

                                }
                            }

                        }
                        // A failed HTTP status or a rejected comment hides the dialog without a
                        // toast.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<CommentResponse> call, Throwable t) {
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
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so each change of rating_bar posts the rating as a string; for
        // example, 3.5 stars is sent as "3.5".
        if (sub_category_id != null) {
            if (Util.isNetworkAvailable(getBaseContext())) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class)
                        .rate(String.valueOf(globalPreferences.getUserId()),
                                sub_category_id, String.valueOf(rating), globalPreferences.getLanguage())
                        .enqueue(new Callback<RateResponse>() {
                            @Override
                            public void onResponse(Call<RateResponse> call, Response<RateResponse> response) {
                                RateResponse rateResponse = response.body();
                                if (response.isSuccessful() && rateResponse != null) {
                                    if (rateResponse.getValue().equals("1")) {
                                        if (rateResponse.getRate() != null) {
                                            // The toast shows the key text from the server
                                            // response instead of a local string.
                                            toaster.makeToast(rateResponse.getKey());
                                            // The form is hidden after a successful rate, and stays
                                            // hidden when the rating tab is shown again.
                                            ll_rate.setVisibility(View.GONE);
                                            isRate = 1;
                                        }

                                    }

                                }
                                // Hidden on every response path, including a rejected rate.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<RateResponse> call, Throwable t) {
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
