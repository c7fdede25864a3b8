/*
 * A screen shown once an order is finished. Back and the bound click both close it and open the
 * main screen.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderFinished extends ParentActivity {
    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityOrderFinished.class);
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
        actionBar.setTitle(R.string.toolbar_order_finished);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_order_finished;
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

    /**
     * Goes to the main screen instead of returning to the screen that opened this one.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    /**
     * A click on the bound view takes the same path as Back.
     */
    @OnClick(2131296498)
    void onFinish() {
        onBackPressed();
    }
}
