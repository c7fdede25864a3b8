/*
 * Shows the confirmation screen after an order is sent, with two exits. The confirm button
 * finishes it and opens the main screen. Back, or the toolbar up arrow, finishes it and opens the
 * basket screen. The live instance is kept in a static field from init until onDestroy.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderSent extends ParentActivity {

    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_sent;
    }

    /**
     * Takes no extras. The NEW_TASK and CLEAR_TOP flags reuse an existing instance in the task
     * instead of adding another.
     */
    public static void starActivity(Context context){
        Intent intent = new Intent(context, ActivityOrderSent.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_order_finished);
    }

    @OnClick(R.id.rl_confirm)
    void onConfirm() {
        // finish only marks the activity to close, so the instance can still serve as the Context
        // that starts the main screen on the next line.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow shares the back path, which leads to the basket.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

    @Override
    protected void onDestroy() {
        // Only clears the static field while it still refers to this instance.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
}
