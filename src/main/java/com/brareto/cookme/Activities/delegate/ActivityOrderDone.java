/*
 * A screen with a titled toolbar and a list view for finished orders. Nothing here sets an
 * adapter, so the list is empty unless other code fills it.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivityOrderDone extends ParentActivity {
    /**
     * Bound by the matching ButterKnife binding; it is null until that binding runs.
     */
    @BindView(R.id.orders_recycler_view)
    RecyclerView orders_recycler_view;

    public static AppCompatActivity activity;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityOrderDone.class);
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
        actionBar.setTitle(R.string.toolbar_done_order);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_order_done;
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
        // The up arrow finishes the screen and then runs the default Back handling, since
        // onBackPressed is not overridden here.
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.finish();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
