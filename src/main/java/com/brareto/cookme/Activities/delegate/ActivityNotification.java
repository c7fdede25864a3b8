/*
 * Lists the signed-in user's notifications in a vertical RecyclerView. init sets up the toolbar
 * with a back arrow and prepares the list, then fetches data. getNotification checks connectivity,
 * shows a progress dialog, and uses Retrofit to request notifications for the stored user id
 * asynchronously. A successful reply whose value is "1" fills the list through
 * NotificationsAdapter. A failed call or an empty body shows a toast.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;

import com.brareto.cookme.Adapters.NotificationsAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.NotificationResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNotification extends ParentActivity{

    private AppCompatActivity activity;
    @BindView(R.id.notification_recycler_view)
    RecyclerView notification_recycler_view;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context , ActivityNotification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
        // findViewById's result is inferred as a Toolbar here. getSupportActionBar below returns
        // this bar only after this call.
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_notification);
        notification_recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip relaying itself out.
        notification_recycler_view.setHasFixedSize(true);

        getNotification();
    }

    private void getNotification() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so the view updates inside need no extra thread hop.
            RetroWeb.getClient().create(ServiceApi.class)
                    .notification(String.valueOf(globalPreferences.getUserId()))
                    .enqueue(new Callback<NotificationResponse>() {
                        @Override
                        public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                            NotificationResponse notificationResponse = response.body();
                            if (response.isSuccessful() && notificationResponse != null) {
                                // A value other than "1" is passed over without a toast, and a
                                // null notification list leaves the adapter unset, so the list
                                // stays empty.
                                if (notificationResponse.getValue().equals("1")) {
                                    List<NotificationResponse.Notification> notificationList = notificationResponse.getNotifications();
                                    if (notificationList != null){
                                        notification_recycler_view.setAdapter(new NotificationsAdapter(notificationList, activity));
                                    }
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            // Reached on every response path, so the dialog opened above is
                            // dismissed whether or not data arrived.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<NotificationResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            // Offline, no dialog was opened, so there is nothing to hide.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // For the up arrow, finish and then onBackPressed both close the activity, and
                // returning true marks the item as handled.
                activity.finish();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_notification;
    }

    /**
     * These three methods return fixed answers to ParentActivity's hooks; what each flag changes
     * is decided in ParentActivity.
     */
    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
}
