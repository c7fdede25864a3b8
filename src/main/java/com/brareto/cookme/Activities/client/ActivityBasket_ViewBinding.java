/*
 * Connects ActivityBasket's basket_recycler_view to the view of that id found in the source view,
 * and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.brareto.cookme.Activities.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.cookme.R;

public class ActivityBasket_ViewBinding implements Unbinder {
    private ActivityBasket target;

    @UiThread
    public ActivityBasket_ViewBinding(ActivityBasket target) {
        // Searches the window's decor view, so the activity's layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityBasket_ViewBinding(ActivityBasket target, View source) {
        this.target = target;

        target.basket_recycler_view = Utils.findRequiredViewAsType(source, R.id.basket_recycler_view, "field 'basket_recycler_view'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityBasket target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basket_recycler_view = null;
    }
}
