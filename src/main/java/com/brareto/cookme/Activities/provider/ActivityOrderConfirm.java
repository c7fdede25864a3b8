/*
 * Screen shown after an order is accepted: it reads the order id from its launching Intent, sets
 * up a toolbar with a back chevron and title, and on the confirm button finishes itself and opens
 * ActivityMain. Back, by key or toolbar arrow, instead returns to ActivityOrderCurrent with the
 * same order id, which is why the id is kept in a field. The static activity field holds the
 * latest initialized instance, and the click and back handlers act through it.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderConfirm extends ParentActivity {

    private static String ORDER_ID_KEY = "order_id";

    public static AppCompatActivity activity;

    @BindView(R.id.tv_message)
    TextView tv_message;

    private String order_id;

    /**
     * NEW_TASK lets callers start this from a non-Activity context; CLEAR_TOP reuses an instance
     * already in the task by dropping the activities above it.
     */
    public static void starActivity(Context context, String order_id) {
        Intent intent = new Intent(context, ActivityOrderConfirm.class);
        intent.putExtra(ORDER_ID_KEY, order_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        actionBar.setTitle(R.string.toolbar_confirm_order);
        order_id = getIntent().getStringExtra(ORDER_ID_KEY);
    }

    @OnClick(R.id.rl_confirm)
    void onConfirm() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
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
        // finish only schedules teardown, so the same instance can still launch the next screen
        // right after.
        activity.finish();
        ActivityOrderCurrent.starActivity(activity, order_id);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_order_confirm;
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
