/*
 * Screen titled as done orders, with a toolbar whose up arrow closes it. Its orders RecyclerView
 * is bound by ActivityOrderDone_ViewBinding, and init sets only the toolbar, the up arrow and the
 * title. starActivity adds NEW_TASK so that a non-activity Context can open it, and CLEAR_TOP so
 * that an existing instance is reused.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderDone extends ParentActivity {
    @BindView(R.id.orders_recycler_view)
    RecyclerView orders_recycler_view;
    /**
     * Set to this in init; onOptionsItemSelected finishes the screen through it.
     */
    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_done;
    }

    public static void starActivity(Context activityContext) {
        Intent intent = new Intent(activityContext, ActivityOrderDone.class);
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
        actionBar.setTitle(R.string.toolbar_done_order);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            // Calling finish directly closes the screen whatever ParentActivity's onBackPressed
            // does; onBackPressed still runs afterwards.
            activity.finish();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
