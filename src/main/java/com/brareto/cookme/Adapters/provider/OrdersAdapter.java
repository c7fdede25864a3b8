/*
 * Shows a provider's orders as cards with a rounded image, id, name, and total with a currency
 * label. The orderType given at construction decides where a tap goes: 0 opens
 * ActivityOrderCurrent and 1 opens ActivityOrderDone, each with the order id as a string. Each tap
 * first finishes the main activity held in ActivityMain.activity.
 */
package com.brareto.cookme.Adapters.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityOrderCurrent;
import com.brareto.cookme.Activities.provider.ActivityOrderDone;
import com.brareto.cookme.Models.OrderProviderResponse.Order;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private List<Order> orders;
    private Context mContext;
    /**
     * Selects the screen a tap opens: 0 for current orders, 1 for done orders.
     */
    private int orderType;

    public OrdersAdapter(List<Order> orders, Context mContext, int orderType) {
        this.orders = orders;
        this.mContext = mContext;
        this.orderType = orderType;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_view_provider_order_item, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        final Order order = orders.get(position);

        if (order != null) {
            // No error drawable is set here, so a failed load leaves no fallback image from this
            // call; the image is fitted and rounded with radius 16 and margin 0.
            Picasso.with(mContext)
                    .load(order.getImg())
                    .fit().
                    transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);

            // String.valueOf makes the id into text, so setText never receives a number that it
            // would read as a resource id.
            holder.tv_id.setText(String.valueOf(order.getId()));
            holder.tv_name.setText(String.valueOf(order.getName()));
            // The total and the currency label are separated by a single space.
            holder.tv_total.setText(String.format("%s %s", String.valueOf(order.getTotal()), mContext.getString(R.string.txt_sar)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The finish call runs before the switch, so it happens on every tap whatever
                    // the orderType.
                    ActivityMain.activity.finish();
                    switch (orderType) {
                        case 0:
                            ActivityOrderCurrent.starActivity(mContext, String.valueOf(order.getId()));
                            break;
                        case 1:
                            ActivityOrderDone.starActivity(mContext, String.valueOf(order.getId()));
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_image;
        private final TextView tv_id;
        private final TextView tv_name;
        private final TextView tv_total;

        OrderViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total = itemView.findViewById(R.id.tv_total);
        }
    }

}
