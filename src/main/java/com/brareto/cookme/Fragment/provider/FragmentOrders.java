/*
 * Shows a service provider's orders in a current tab and a done tab, each loaded from the server
 * through Retrofit. onActivityCreated adds the two tabs, prepares the RecyclerView, hides both the
 * list and the message view, and then loads current orders. After that, each tab selection
 * triggers the matching loader. Both loaders follow the same path: check connectivity, show a
 * progress dialog and enqueue the call. The response then either installs a new OrdersAdapter,
 * shows the no-orders message or toasts an error. The bound views and the activity field are
 * shared state that every response rewrites.
 */
package com.brareto.cookme.Fragment.provider;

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

import com.brareto.cookme.Adapters.provider.OrdersAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.OrderProviderResponse.Order;
import com.brareto.cookme.Models.OrderProviderResponse.ProviderOrdersResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOrders extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Bound from the layout by ButterKnife. onActivityCreated adds the tabs in a fixed order, so
     * position 0 is current orders and position 1 is done orders.
     */
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Starts hidden and becomes visible only when a loader receives a non-empty order list.
     */
    @BindView(R.id.order_recycler_view)
    RecyclerView order_recycler_view;
    /**
     * Starts hidden and is shown in place of the list when the server returns no orders or a value
     * other than "1".
     */
    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * Host activity, cast once in init. It is the context for the network check, the layout
     * manager and each adapter, so onActivityCreated expects it to be set already.
     */
    private AppCompatActivity activity;
    @Override
    protected int getViewId() {
        // Layout that must contain the tab bar, order list and message view bound above.
        return R.layout.fragment_provider_orders;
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
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first tab added becomes selected on its own. The listener is attached only
        // afterwards, so that selection fires no onTabSelected, which is why getCurrentOrders is
        // called explicitly at the end.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_current)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.tap_done)));
        tab_layout.addOnTabSelectedListener(this);
        order_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        order_recycler_view.setHasFixedSize(true);
        // Both views start hidden, so nothing shows until the first response chooses between the
        // list and the message.
        tv_message.setVisibility(View.GONE);
        order_recycler_view.setVisibility(View.GONE);
        getCurrentOrders();

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Loads the provider's current orders and fills the list with adapter mode 0. Without a
     * network connection it only logs and toasts, and the screen is left as it was.
     */
    private void getCurrentOrders() {
        if (Util.isNetworkAvailable(activity)) {
            // Every callback path, success or failure, hides this dialog again while the page is
            // attached.
            showProgressDialog(getString(R.string.please_wait));
            ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
            // The user id is sent in its string form together with the stored language; both are
            // read from globalPreferences.
            Call<ProviderOrdersResponse> call = service.currentOrdersProvider(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage());
            call.enqueue(new Callback<ProviderOrdersResponse>() {
                @Override
                public void onResponse(Call<ProviderOrdersResponse> call, Response<ProviderOrdersResponse> response) {
                    // A response that arrives after the fragment was detached is dropped, because
                    // getString and the views need an attached fragment.
                    if (!isAdded()) return;
                    ProviderOrdersResponse responseModel = response.body();
                    if (response.isSuccessful() && responseModel != null) {
                        // Only a value of "1" counts as success. Any other value is shown as "no
                        // orders" rather than as an error.
                        if (responseModel.getValue().equals("1")) {
                            List<Order> orders = responseModel.getOrders();
                            // A null or empty list falls through to the no-orders message, for
                            // example a reply with value "1" and an empty data list.
                            if (orders != null && !orders.isEmpty()) {
                                tv_message.setVisibility(View.GONE);
                                order_recycler_view.setVisibility(View.VISIBLE);
                                // A new adapter replaces whatever the other tab installed. The
                                // third argument 0 marks current orders; getDoneOrders passes 1.
                                order_recycler_view.setAdapter(new OrdersAdapter(orders, activity, 0));
                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                tv_message.setText(R.string.txt_no_orders);
                            }
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            order_recycler_view.setVisibility(View.GONE);
                            tv_message.setText(R.string.txt_no_orders);
                        }
                    } else {
                        // On an HTTP error or an empty body the list is hidden, so the list from
                        // the previously selected tab does not stay on screen.
                        order_recycler_view.setVisibility(View.GONE);
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();

                }

                @Override
                public void onFailure(Call<ProviderOrdersResponse> call, Throwable t) {
                    // Retrofit calls this for network or conversion failures. Unlike the error
                    // branch in onResponse, this path leaves the previous list visible.
                    if (!isAdded()) return;
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Same flow as getCurrentOrders, but against the done-orders endpoint and with adapter mode 1.
     * Any change to one loader has to be made to the other as well.
     */
    private void getDoneOrders() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
            Call<ProviderOrdersResponse> call = service.doneOrdersProvider(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage());
            call.enqueue(new Callback<ProviderOrdersResponse>() {
                @Override
                public void onResponse(Call<ProviderOrdersResponse> call, Response<ProviderOrdersResponse> response) {
                    if (!isAdded()) return;
                    ProviderOrdersResponse responseModel = response.body();
                    if (response.isSuccessful() && responseModel != null) {
                        if (responseModel.getValue().equals("1")) {
                            List<Order> orders = responseModel.getOrders();
                            if (orders != null && !orders.isEmpty()) {
                                tv_message.setVisibility(View.GONE);
                                order_recycler_view.setVisibility(View.VISIBLE);
                                // Mode 1 marks done orders for OrdersAdapter.
                                order_recycler_view.setAdapter(new OrdersAdapter(orders, activity, 1));
                            } else {
                                tv_message.setVisibility(View.VISIBLE);
                                order_recycler_view.setVisibility(View.GONE);
                                tv_message.setText(R.string.txt_no_orders);
                            }
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            order_recycler_view.setVisibility(View.GONE);
                            tv_message.setText(R.string.txt_no_orders);
                        }
                    } else {
                        // As in getCurrentOrders, hiding the list keeps the current-orders list
                        // from showing under the done tab.
                        order_recycler_view.setVisibility(View.GONE);
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();

                }

                @Override
                public void onFailure(Call<ProviderOrdersResponse> call, Throwable t) {
                    if (!isAdded()) return;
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
    public void onTabSelected(TabLayout.Tab tab) {
        // Each selection issues a fresh request, so switching tabs always reloads. Reselecting the
        // active tab goes to onTabReselected, which does nothing, so it does not reload.
        switch (tab.getPosition()) {
            case 0:
                getCurrentOrders();
                break;
            case 1:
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
}
