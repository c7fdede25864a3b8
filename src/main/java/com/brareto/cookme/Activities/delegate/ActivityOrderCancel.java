/*
 * A confirmation screen shown after an order is cancelled. Its Back key, toolbar arrow and confirm
 * view all close it and open the main screen.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderCancel extends ParentActivity {
    public static AppCompatActivity activity;

    /**
     * CLEAR_TOP and NEW_TASK let it start from a non-activity context and reuse an existing
     * instance.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityOrderCancel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_cancel_order);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_order_cancel;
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Goes to the main screen instead of returning to the order screen, which onCancel has already
     * finished.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    /**
     * The confirm view takes the same exit as Back.
     */
    @OnClick(R.id.rl_confirm)
    void onConfirm() {
        onBackPressed();
    }
}
