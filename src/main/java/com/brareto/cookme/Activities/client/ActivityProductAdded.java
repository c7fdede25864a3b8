/*
 * Confirmation screen that ActivityProduct opens after a successful add or quantity update. Back
 * and the toolbar arrow lead to the basket, and tapping rl_added leads to the main screen. The
 * static activity field holds the live instance: it is set in init, used by the navigation
 * handlers, and cleared in onDestroy only while it still points to this instance.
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

public class ActivityProductAdded extends ParentActivity {

    /**
     * Set in init and cleared in onDestroy. Both navigation handlers finish and start through it.
     */
    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityProductAdded.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_add);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back step with a jump to the basket.
        activity.finish();
        ActivityBasket.starActivity(activity);
    }

    @Override
    protected void onDestroy() {
        // Keeps a newer instance's reference if an older instance is destroyed after it.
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
    protected boolean hideInputeType() {
        return false;
    }

    /**
     * Bound to rl_added by ActivityProductAdded_ViewBinding. It leaves the confirmation for the
     * main screen.
     */
    @OnClick(R.id.rl_added)
    void onAdd() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_product_added;
    }
}
