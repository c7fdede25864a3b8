/*
 * Lists the basket orders of the stored user. The init hook from ParentActivity sets up the
 * toolbar with an up arrow and a vertical list, then calls getCart. getCart fetches the cart with
 * Retrofit without blocking and binds the orders to a BasketAdapter when the server's value is
 * "1". The static activity field holds the latest instance, and the list and callbacks use it as
 * their Context. Back and the toolbar up button both finish this screen and reopen ActivityMain.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.brareto.cookme.Adapters.BasketAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.GetCardResponse;
import com.brareto.cookme.Models.Order;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBasket extends ParentActivity {

    /**
     * Static reference set in init to the most recently initialised instance. It is used as the
     * Context for the layout manager, the adapter and the network check.
     */
    public static AppCompatActivity activity;

    @BindView(R.id.basket_recycler_view)
    RecyclerView basket_recycler_view;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing basket instance instead of
     * stacking a new one on top.
     */
    public static void starActivity(Context context) {
        Intent i = new Intent(context, ActivityBasket.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Assign home button
        ActionBar ac = getSupportActionBar();
        ac.setHomeButtonEnabled(true);
        ac.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

        ac.setDisplayHomeAsUpEnabled(true);
        ac.setTitle(R.string.toolbar_basket);

        basket_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        basket_recycler_view.setHasFixedSize(true);

        getCart();
    }


    /**
     * The request is made only when a network is reachable; otherwise nothing is sent and the list
     * keeps its current contents. The progress dialog shown here is hidden in both callbacks.
     */
    private void getCart() {
        if (Util.isNetworkAvailable(activity)) {

            showProgressDialog(getString(R.string.please_wait));

            Call<GetCardResponse> call = RetroWeb.getClient().create(ServiceApi.class).getCart(String.valueOf(globalPreferences.getUserId()));

            call.enqueue(new Callback<GetCardResponse>() {
                @Override
                public void onResponse(Call<GetCardResponse> call, Response<GetCardResponse> response) {

                    GetCardResponse getCardResponse = response.body();

                    // An HTTP error, a null body or a value other than "1" leaves the list
                    // unchanged and shows no message. A null orders list clears the adapter, so
                    // the list shows nothing.
                    if (response.isSuccessful() && getCardResponse != null) {
                        if (getCardResponse.getValue().equals("1")) {
                            List<Order> orders = getCardResponse.getOrders();
                            if(orders != null) {
                                basket_recycler_view.setAdapter(new BasketAdapter(orders, activity));
                            }
                            else
                                basket_recycler_view.setAdapter(null);
                        }
                    }

                    // Runs after the list has been updated, whatever the outcome, so the dialog
                    // never stays open after a response.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetCardResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });

        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_basket;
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not return to the previous screen; it finishes this one and opens ActivityMain.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

}
