/*
 * Connects ActivityBasketOrder's annotated fields and click handler to real views. The constructor
 * looks up each required view in the source view, casts it and stores it in the activity's fields.
 * It also attaches a debouncing click listener on the confirm view that calls onConfirm. unbind
 * reverses all of this once.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityBasketOrder_ViewBinding implements Unbinder {
    private ActivityBasketOrder target;

    private View view2131296405;

    @UiThread
    public ActivityBasketOrder_ViewBinding(ActivityBasketOrder target) {
        // Uses the window's decor view as the search root. The activity's layout must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityBasketOrder_ViewBinding(final ActivityBasketOrder target, View source) {
        this.target = target;

        View view;
        target.products_recycler_view = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'products_recycler_view'", RecyclerView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
        target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        target.tv_added_value = Utils.findRequiredViewAsType(source, R.id.tv_added_value, "field 'tv_added_value'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onConfirm'");
        // The confirm view is kept so that unbind can remove its click listener later.
        view2131296405 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
        // double tap opens the map only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityBasketOrder target = this.target;
        // Unbinding works only once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.products_recycler_view = null;
        target.tv_total = null;
        target.tv_delivery = null;
        target.tv_invoice = null;
        target.tv_added_value = null;
        target.tv_price = null;

        // Removing the listener stops the confirm view from holding a reference to the activity
        // after unbind.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }
}
