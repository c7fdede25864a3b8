/*
 * Loads the delegate's bills once the activity is created and shows them through SalesAdapter,
 * keeping the response's total. The list and message start hidden in init, and the response
 * decides which one appears. Tapping btn_done passes that total to ActivityBankAccount, but only
 * when it is above zero.
 */
package com.brareto.cookme.Fragment.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Activities.delegate.ActivityBankAccount;
import com.brareto.cookme.Adapters.SalesAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.BillDelegateResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSales extends BaseFragment {

    @BindView(R.id.sale_recycler_view)
    RecyclerView sale_recycler_view;

    @BindView(R.id.tv_message)
    TextView tv_message;


    private AppCompatActivity activity;
    /**
     * Starts at 0 and is set only when the response holds at least one bill, so onPay does nothing
     * until such a load succeeds.
     */
    private double total;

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
        return R.layout.fragment_delegate_sales;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void init(View view) {
        activity = (AppCompatActivity) getActivity();
        sale_recycler_view.setLayoutManager(new LinearLayoutManager(activity));

        sale_recycler_view.setHasFixedSize(true);
        // Both views stay hidden until the response arrives; on a network error or failure they
        // remain hidden.
        sale_recycler_view.setVisibility(View.GONE);
        tv_message.setVisibility(View.GONE);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // Only the user id is sent; unlike the other delegate requests, no language is passed.
            RetroWeb.getClient().create(ServiceApi.class).billDelegate(String.valueOf(globalPreferences.getUserId())).enqueue(new Callback<BillDelegateResponse>() {
                @Override
                public void onResponse(@NonNull Call<BillDelegateResponse> call, @NonNull Response<BillDelegateResponse> response) {
                    BillDelegateResponse responce = response.body();
                    if (response.isSuccessful() && responce != null) {
                        // A value other than "1" leaves both views hidden and shows no toast.
                        if (responce.getValue().equals("1")) {
                            List<BillDelegateResponse.Bill> bills = responce.getBills();
                            if (bills != null && !bills.isEmpty()) {
                                tv_message.setVisibility(View.GONE);
                                sale_recycler_view.setVisibility(View.VISIBLE);
                                // The adapter receives the whole response rather than the bills
                                // list alone.
                                sale_recycler_view.setAdapter(new SalesAdapter( activity, responce));
                                total = responce.getTotal();

                            } else {
                                // The message view is shown without setting any text, so it
                                // displays whatever text the layout gives it.
                                tv_message.setVisibility(View.VISIBLE);
                                sale_recycler_view.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached for both the successful and the unsuccessful response branches, so
                    // the dialog always closes once a response arrives.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(@NonNull Call<BillDelegateResponse> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));

        }
    }

    @OnClick(R.id.btn_done)
    void onPay() {
        // With total 0, from no bills or no response yet, the tap is ignored; with total 150.5 the
        // bank account screen is started with 150.5.
        if (total > 0){
            ActivityBankAccount.starActivity(activity, total);

        }

    }
}
