package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

/**
 * Screen shown when an order is finished. Tapping it returns the user to a fresh main screen.
 */
public class ActivityOrderFinished extends ParentActivity {

    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_finished;
    }

    public static void starActivity(Context activityContext) {
        Intent intent = new Intent(activityContext, ActivityOrderFinished.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityContext.startActivity(intent);
    }
    @Override
    protected boolean isFullScreen() {
        return false;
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
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_order_finished);
    }

    /**
     * Closes every screen of the order flow, then opens the main screen. The old main screen is
     * finished before the new one starts, so only one remains. ActivityOrderFollow is skipped once
     * destroyed; ActivityOrder and ActivityMain must each have been opened in this process, or the
     * matching static field is null and the call throws.
     */
    @OnClick(R.id.rl_finished) void onFinish(){
        activity.finish();
        if (ActivityOrderFollow.activity != null) ActivityOrderFollow.activity.finish();
        ActivityOrder.activity.finish();
        ActivityMain.activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            activity.finish();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
