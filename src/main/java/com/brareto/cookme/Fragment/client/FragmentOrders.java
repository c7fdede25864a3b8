/*
 * Shows the stored user's orders in two tabs, current and done, and fetches each list from the
 * server with Retrofit when its tab is selected. onActivityCreated builds the tabs and the list,
 * hides both the list and the message view, and loads the current orders. After that,
 * onTabSelected maps the tab position to getCurrentOrders or getDoneOrders. Both fetch methods
 * follow the same steps: check the network, open a progress dialog and enqueue the call. The
 * callback then either fills the RecyclerView with a new OrdersAdapter tagged with the tab mode or
 * shows a message in tv_message, and it closes the dialog.
 */
package com.brareto.cookme.Fragment.client;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.cookme.Adapters.client.OrdersAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.OrderUserResponse.Order;
import com.brareto.cookme.Models.OrderUserResponse.OrdersResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own tab listener, so tab changes reach it directly; only onTabSelected does
 * any work.
 */
public class FragmentOrders extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.order_recycler_view)
    RecyclerView order_recycler_view;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * The host activity cached by init, used as the Context for the network check and for the
     * layout manager.
     */
    private AppCompatActivity activity;
    /**
     * Tab positions in the order the tabs are added in onActivityCreated. The same value goes to
     * OrdersAdapter so the adapter knows which list it shows.
     */
    private static final int CURRENT = 0;
    private static final int DONE = 1;

    public FragmentOrders() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_orders;
    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_current)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_done)));
        tab_layout.addOnTabSelectedListener(this);
        order_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        order_recycler_view.setHasFixedSize(true);
        // Both views stay hidden until a response decides which one to show.
        tv_message.setVisibility(View.GONE);
        order_recycler_view.setVisibility(View.GONE);
        getCurrentOrders();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 loads current orders and position 1 loads done orders; any other position
        // matches no case and sends no request.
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

    /**
     * Reselecting does nothing, so tapping the tab that is already active does not reload its
     * list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Result paths: value "1" with orders shows the list; value "1" with a null or empty list
     * shows the server's msg; any other value shows the local txt_no_orders text; an HTTP error or
     * a null body only shows a toast and leaves the views unchanged.
     */
    private void getCurrentOrders() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The user id is sent as a string together with the stored language.
            RetroWeb.getClient().create(ServiceApi.class).currentOrdersUser(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage()).enqueue(new Callback<OrdersResponse>() {
                @Override
                public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                    OrdersResponse ordersResponse = response.body();
                    if (response.isSuccessful() && ordersResponse != null) {
                        if (ordersResponse.getValue().equals("1")) {
                            List<Order> orders = ordersResponse.getOrders();
                            // For example, a reply of value "1" with zero orders hides the list
                            // and puts getMsg() into tv_message.
                            if (orders != null && !orders.isEmpty()) {
                                tv_message.setVisibility(View.GONE);
                                order_recycler_view.setVisibility(View.VISIBLE);
                                // A new adapter replaces whatever list was shown before, so
                                // switching tabs swaps the whole content.
                                order_recycler_view.setAdapter(new OrdersAdapter(orders, getActivity(), CURRENT));
                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                tv_message.setText(ordersResponse.getMsg());
                            }
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            order_recycler_view.setVisibility(View.GONE);
                            tv_message.setText(R.string.txt_no_orders);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Runs after every branch above, so the dialog opened before the call is
                    // closed whatever the reply was.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrdersResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));

                }
            });
        } else {
            // Without a connection the method opens no dialog and sends no request.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Follows the same flow as getCurrentOrders but calls doneOrdersUser and passes DONE to the
     * adapter. A change to the response handling has to be made in both methods.
     */
    private void getDoneOrders() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).doneOrdersUser(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage()).enqueue(new Callback<OrdersResponse>() {
                @Override
                public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                    OrdersResponse ordersResponse = response.body();
                    if (response.isSuccessful() && ordersResponse != null) {
                        if (ordersResponse.getValue().equals("1")) {
                            List<Order> orders = ordersResponse.getOrders();
                            if (orders != null && !orders.isEmpty()) {
                                tv_message.setVisibility(View.GONE);
                                order_recycler_view.setVisibility(View.VISIBLE);
                                order_recycler_view.setAdapter(new OrdersAdapter(orders, getActivity(), DONE));
                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                tv_message.setText(ordersResponse.getMsg());
                            }
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            order_recycler_view.setVisibility(View.GONE);
                            tv_message.setText(R.string.txt_no_orders);
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<OrdersResponse> call, Throwable t) {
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
