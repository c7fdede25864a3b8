/*
 * Confirmation screen shown after bank details are sent. Pressing back, tapping the toolbar's home
 * button, or tapping rl_transfer all finish it and open ActivityMain. init stores the instance in
 * a static field and sets up the toolbar with the order-finished title.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityBankConfirm extends ParentActivity {

    /**
     * Holds the most recently initialised instance. onBackPressed finishes and starts from it, not
     * from this.
     */
    public static AppCompatActivity activity;

    /**
     * NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes activities above an
     * existing instance.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityBankConfirm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rl_transfer)
    void onTransfer() {
        // A tap on rl_transfer takes exactly the same path as back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() only schedules destruction, so the same instance can still be used as the
        // context for starting ActivityMain right after.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_bank_confirm;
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
}
