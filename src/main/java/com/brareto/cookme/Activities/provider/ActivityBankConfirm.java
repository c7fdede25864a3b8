/*
 * Shows a confirmation screen with a toolbar titled by toolbar_order_finished and a transfer row.
 * The toolbar home arrow, the system back key and a tap on rl_transfer all end in onBackPressed.
 * That method finishes this screen and starts ActivityMain instead of returning to the screen
 * before.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityBankConfirm extends ParentActivity {
    /**
     * Set to this instance in init; onBackPressed finishes and launches through it.
     */
    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityBankConfirm.class);
        // NEW_TASK lets callers pass a non-Activity context; CLEAR_TOP reuses an instance already
        // in the task and drops the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_bank_confirm;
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
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;
        // The layout must hold a Toolbar with id toolbar, as the action bar below is used without
        // a null check.
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);

        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toolbar_order_finished);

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
    @Override
    public void onBackPressed() {

        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @OnClick(R.id.rl_transfer)
    void onTransfer() {
        onBackPressed();
    }
}
