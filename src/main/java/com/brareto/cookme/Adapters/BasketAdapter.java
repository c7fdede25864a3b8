/*
 * Shows basket orders as cards with an image, a name and a total, and opens the order screen when
 * one is tapped. Each row binds the Order at its position, and Picasso loads the image into the
 * rounded image view. A tap finishes the ActivityBasket instance held in its static field, then
 * starts ActivityBasketOrder with the order id as a string. That static field must therefore be
 * set while this list is on screen.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityBasket;
import com.brareto.cookme.Activities.client.ActivityBasketOrder;
import com.brareto.cookme.Models.Order;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.BasketViewHolder> {

    private List<Order> orders;
    private Context mContext;

    public BasketAdapter(List<Order> orders, Context mContext) {
        this.orders = orders;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BasketViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_basket,
                viewGroup, false);
        return new BasketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasketViewHolder holder, int position) {
        // Declared final so that the click listener below can capture it.
        final Order order = orders.get(position);
        if (order != null) {
            Log.e("IMG", String.valueOf(order.getImg()));
            // String.valueOf turns a null image into the text "null", which fails to load and
            // shows ic_load instead. The transformation rounds the corners with radius 16 and
            // margin 0, and fit() scales the image to the view's measured size.
            Picasso.with(mContext).load(String.valueOf(order.getImg())).error(R.drawable.ic_load).transform(new RoundedCornersTransformation(16, 0)).fit().into(holder.iv_image);
            holder.tv_name.setText(order.getName());
            holder.tv_total.setText(String.valueOf(order.getTotal()));
        }
        // The listener is replaced on every bind, so a recycled holder opens the order for its
        // current position rather than its previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null entry has no order to open.
                if (order == null) {
                    return;
                }
                // The basket screen is finished before the order screen starts, so leaving the
                // order screen does not return to the basket.
                ActivityBasket.activity.finish();
                ActivityBasketOrder.starActivity(mContext,String.valueOf(order.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Caches the three child views once per holder, so binding does not repeat the findViewById
     * lookups.
     */
    public class BasketViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_name;
        TextView tv_total;

        public BasketViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
             tv_total = itemView.findViewById(R.id.tv_total);
        }
    }
}
