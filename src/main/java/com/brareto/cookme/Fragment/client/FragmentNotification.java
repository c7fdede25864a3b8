/*
 * Loads the current user's notifications once, when the view is set up, and lists them with
 * NotificationsAdapter. init() prepares the list, then getNotification() checks connectivity,
 * shows a progress dialog and sends the user id. The callback fills the list and closes the
 * dialog.
 */
package com.brareto.cookme.Fragment.client;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.brareto.cookme.Adapters.NotificationsAdapter;
import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.NotificationResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends BaseFragment {
    private AppCompatActivity activity;
    @BindView(R.id.notification_recycler_view)
    RecyclerView notification_recycler_view;


    @Override
    protected int getViewId() {
        return R.layout.fragment_client_notification;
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
        activity=(AppCompatActivity)getActivity();
        notification_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        notification_recycler_view.setHasFixedSize(true);
        getNotification();
    }

    private void getNotification() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).notification(String.valueOf(globalPreferences.getUserId())).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    NotificationResponse notificationResponse = response.body();
                    if (response.isSuccessful() && notificationResponse != null) {
                        // The value "1" is the only one that fills the list; any other value
                        // closes the dialog and shows no message.
                        if (notificationResponse.getValue().equals("1")) {
                            List<NotificationResponse.Notification> notifications;
                            // Unlike the home lists, an empty list is still attached, which leaves
                            // a blank screen with no message.
                            if ((notifications = notificationResponse.getNotifications()) != null) {
                                notification_recycler_view.setAdapter(new NotificationsAdapter(notifications, activity));
                            }

                        }
                    } else {
                        // An unsuccessful status or a missing body shows the data error toast,
                        // just as a failed call does.
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached on every response path, so the dialog closes whether or not the list
                    // changed.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            // Offline, no request is sent and no dialog is shown, and nothing here retries the
            // load.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }
    @Override
    public void onClick(View view) {

    }
}
