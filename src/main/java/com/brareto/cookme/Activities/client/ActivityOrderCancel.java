/*
 * Confirmation screen opened after ActivityOrder's cancel request succeeds. Back and the toolbar's
 * up arrow close only this screen, which returns to ActivityOrder. Tapping confirm closes this
 * screen and ActivityOrder and then opens ActivityMain. That step reads ActivityOrder.activity,
 * which is set whenever ActivityOrder has run init in this process.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderCancel extends ParentActivity {

    /**
     * Points at the latest instance; it is used to finish this screen and as the Context for
     * starting ActivityMain.
     */
    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_cancel;
    }

    public static void starActivity(Context activityContext) {
        Intent intent = new Intent(activityContext, ActivityOrderCancel.class);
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
        actionBar.setTitle(R.string.toolbar_cancel_order);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes only this screen, so the user lands back on the order screen.
        activity.finish();
    }

    /**
     * finish only schedules the close, so this activity can still serve as the Context that starts
     * ActivityMain afterwards.
     */
    @OnClick(R.id.tv_confirm) void onConfirm(){
        activity.finish();
        ActivityOrder.activity.finish();
        ActivityMain.starActivity(activity);
    }
}
