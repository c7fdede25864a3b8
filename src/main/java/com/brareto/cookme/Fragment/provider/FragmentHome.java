/*
 * Shows a profile record fetched for the user id stored in preferences: image, name, address,
 * working hours, cost, distance and rating. Three tabs switch between a product menu, customer
 * comments and a map location. On creation the fragment builds the tabs, shows the add-product
 * button owned by the main activity, and requests the record. The response fills the header views
 * and stores products, comments and coordinates in fields that the tab handlers read later. The
 * menu and comment tabs share one RecyclerView, swapping its layout manager and adapter each time.
 * The location tab hides that list and shows the map frame.
 */
package com.brareto.cookme.Fragment.provider;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityProductAdd;
import com.brareto.cookme.Adapters.RatingAdapter;
import com.brareto.cookme.Adapters.provider.MenuAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.Comment;
import com.brareto.cookme.Models.GetSubCategoryResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.SubCategory;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHome extends BaseFragment implements TabLayout.OnTabSelectedListener, OnMapReadyCallback {

    @BindView(R.id.tab_layout)TabLayout tab_layout;
    @BindView(R.id.civ_image)CircleImageView civ_image;
    @BindView(R.id.tv_name)TextView tv_name;
    @BindView(R.id.tv_address)TextView tv_address;
    @BindView(R.id.tv_work_time)TextView tv_work_time;
    @BindView(R.id.tv_cost)TextView tv_cost;
    @BindView(R.id.tv_distance)TextView tv_distance;
    @BindView(R.id.rb_rate) RatingBar rb_rate;
    @BindView(R.id.ll_recycler_view)LinearLayout ll_recycler_view;
    @BindView(R.id.sub_category_recycler_view)RecyclerView sub_category_recycler_view;
    @BindView(R.id.tv_message)TextView tv_message;
    @BindView(R.id.fl_map)FrameLayout fl_map;
    /**
     * Set from the response and null until it arrives; the tab handlers treat null the same as an
     * empty list.
     */
    private List<Product> products;
    private List<Comment> comments;
    /**
     * Stays null until a response with a sub-category arrives, so the location tab shows only an
     * empty map frame before then.
     */
    private LatLng latLng;
    /**
     * Not bound from this fragment's layout; it is looked up in the main activity's view tree in
     * onActivityCreated.
     */
    FloatingActionButton fab_add_product;

    private AppCompatActivity activity;
    @Override
    protected int getViewId () {
        return R.layout.fragment_provider_home;
    }

    @Override
    protected void init ( View view ) {
        activity = ((AppCompatActivity) getActivity ());
        // Disabled so the list does not take part in nested scrolling with its parents.
        sub_category_recycler_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated ( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        // The order of these addTab calls fixes the positions that onTabSelected switches on: 0
        // menu, 1 rating, 2 location.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_menu)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_rating)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_location)));
        // The listener is added after the first tab has already been selected, so that initial
        // selection never reaches onTabSelected. The response handler draws the menu instead.
        tab_layout.addOnTabSelectedListener(this);

        // Both stay hidden until a tab handler or the response decides what to show.
        tv_message.setVisibility(View.GONE);
        fl_map.setVisibility(View.GONE);

        // The button lives in the activity's layout and is reached through ActivityMain's static
        // activity reference. The main fragment hides it on every navigation change, so this
        // screen makes it visible again.
        fab_add_product = ActivityMain.activity.findViewById(R.id.fab_add_product);
        fab_add_product.setVisibility(View.VISIBLE);
        fab_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main activity is finished before the add-product screen starts, so pressing
                // back from there does not return to this screen.
                ActivityMain.activity.finish();
                ActivityProductAdd.starActivity(activity);
            }
        });
        getSubCategoryDetails();
    }

    private void getSubCategoryDetails (){
        if (Util.isNetworkAvailable(activity)) {

            showProgressDialog(getString(R.string.please_wait));
            // Both arguments come from preferences; the numeric user id is sent as its decimal
            // string.
            RetroWeb.getClient().create(ServiceApi.class).getSubCategory(
                    String.valueOf(globalPreferences.getUserId()),
                    globalPreferences.getLanguage()
            ).enqueue(new Callback<GetSubCategoryResponse>() {
                @Override
                public void onResponse(Call<GetSubCategoryResponse> call, Response<GetSubCategoryResponse> response) {
                    GetSubCategoryResponse getSubCategoryResponse = response.body();
                    if (response.isSuccessful() && getSubCategoryResponse != null) {
                        // Only a value of "1" counts as data; any other value shows the generic
                        // data toast.
                        if (getSubCategoryResponse.getValue().equals("1")) {
                            SubCategory subCategory = getSubCategoryResponse.getSubCategory();
                            // A null sub-category with value "1" closes the dialog without a toast
                            // and leaves the header views empty.
                            if (subCategory != null) {
                                // Picasso scales the image to the view's bounds and shows ic_load
                                // if loading fails.
                                Picasso.with(activity)
                                        .load(subCategory.getImg())
                                        .error(R.drawable.ic_load)
                                        .fit()
                                        .into(civ_image);
                                tv_name.setText(subCategory.getName());
                                tv_address.setText(subCategory.getAddress());
                                if (tv_work_time == null)
                                    Log.e("eee", "null");
                                // Joins three localized strings with the start and end times,
                                // separated by tab characters. For example, times 09:00 and 17:00
                                // give p1, tab, 09:00, tab, p2, tab, 17:00, tab, p3.
                                tv_work_time.setText(activity.getString(R.string.txt_time_p1)
                                        + "\t" + subCategory.getStartWork()
                                        + "\t" + activity.getString(R.string.txt_time_p2)
                                        + "\t" + subCategory.getEndWork()
                                        + "\t" + activity.getString(R.string.txt_time_p3));
                                if (tv_work_time == null)
                                    Log.e("eee", "null");

                                // Cost and distance are each printed as the number, a space and a
                                // unit string. For example, a cost of 25 gives "25 " followed by
                                // the txt_sar text.
                                tv_cost.setText(String.format("%s %s",
                                        String.valueOf(subCategory.getCost()),
                                        activity.getString(R.string.txt_sar)));
                                tv_distance.setText(String.format("%s %s",
                                        String.valueOf(subCategory.getDistance()),
                                        activity.getString(R.string.txt_km)));
                                rb_rate.setRating(subCategory.getRate());

                                // Stored for the comment and location tabs, which read these
                                // fields each time they are selected.
                                products = subCategory.getProducts();
                                comments = subCategory.getComments();
                                latLng = new LatLng(subCategory.getLat(), subCategory.getLng());
                                // Draws the menu here because tab 0 starts selected without its
                                // handler ever having run.
                                initMenu();
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetSubCategoryResponse> call, Throwable t) {
                    // A network or parsing failure gets the same toast as a bad response.
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public void onClick ( View view ) {

    }

    @Override
    public void onTabSelected ( TabLayout.Tab tab ) {
        // Positions match the addTab order in onActivityCreated; any other position does nothing.
        switch (tab.getPosition()){
            case 0:
                initMenu();
                break;
            case 1:
                initComments();
                break;
            case 2:
                initLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected ( TabLayout.Tab tab ) {

    }

    @Override
    public void onTabReselected ( TabLayout.Tab tab ) {

    }

    /**
     * Shows products in a two-column grid, or a message when the list is empty or has not loaded
     * yet.
     */
    private void initMenu (){
        ll_recycler_view.setVisibility(View.VISIBLE);
        fl_map.setVisibility(View.GONE);

        if (products != null && !products.isEmpty()){
            tv_message.setVisibility(View.GONE);
            sub_category_recycler_view.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on every call because the comments tab
            // reuses the same RecyclerView with a different layout.
            sub_category_recycler_view.setLayoutManager(new GridLayoutManager(activity, 2));
            sub_category_recycler_view.setHasFixedSize(true);
            sub_category_recycler_view.setAdapter(new MenuAdapter(products, activity));
        }else {
            sub_category_recycler_view.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(R.string.txt_msg_product);
        }
    }

    /**
     * Lists comments vertically with reverse layout, so the first comment in the list sits at the
     * bottom. When there are none, it shows the comment message instead.
     */
    private void initComments (){
        ll_recycler_view.setVisibility(View.VISIBLE);
        fl_map.setVisibility(View.GONE);
        if (comments != null && !comments.isEmpty()){
            tv_message.setVisibility(View.GONE);
            sub_category_recycler_view.setVisibility(View.VISIBLE);
            sub_category_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
            sub_category_recycler_view.setHasFixedSize(true);
            sub_category_recycler_view.setAdapter(new RatingAdapter(comments, activity));
        }else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(R.string.txt_msg_comment);
            sub_category_recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the map frame. The map itself is requested only once coordinates
     * are known.
     */
    private void initLocation (){
        ll_recycler_view.setVisibility(View.GONE);
        fl_map.setVisibility(View.VISIBLE);


        if (latLng != null){
            // The map is a child fragment inside this fragment's layout, so it is found through
            // the child manager. If it is missing, nothing is drawn.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null)
                mapFragment.getMapAsync(this);
        }
    }

    /**
     * Called once the map is ready. It drops a marker on the stored point and animates the camera
     * to zoom level 16.
     */
    @Override
    public void onMapReady ( GoogleMap googleMap ) {
        if (latLng != null){
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }

    @Override
    protected boolean SetSetting () {
        return false;
    }

    @Override
    protected String SetTitle () {
        return null;
    }
}
