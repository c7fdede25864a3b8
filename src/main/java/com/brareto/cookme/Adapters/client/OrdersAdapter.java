/*
 * Binds a list of orders to cards that show a rounded image, the name, the total followed by a
 * currency string, and a status label. The numeric status is mapped to a string resource during
 * binding. The order type given to the constructor is not displayed. It is passed through
 * unchanged to the order screen, together with the tapped order's id and status. Before that
 * screen starts, the main screen is closed through its static activity reference.
 */
package com.brareto.cookme.Adapters.client;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Activities.client.ActivityOrder;
import com.brareto.cookme.Models.OrderUserResponse.Order;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {
    private List<Order> orders;
    /**
     * Used only as an argument to ActivityOrder.starActivity when a card is tapped.
     */
    private int orderType;
    private Context mContext;

    public OrdersAdapter(List<Order> orders, Context mContext, int orderType) {
        this.orders = orders;
        this.mContext = mContext;
        this.orderType = orderType;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_client_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        Order order = orders.get(position);
        // A null entry skips everything below, including the click listener. A recycled card then
        // keeps the previous order's content and click target.
        if (order != null) {
            //Place image
            Picasso.with(mContext).load(order.getImg())
                    .transform(new RoundedCornersTransformation(16, 0))
                    .fit()
                    .into(holder.iv_image);

            // Place name
            holder.tv_name.setText(String.valueOf(order.getName()));
            //place total
            holder.tv_total.setText(String.format("%s %s",
                    String.valueOf(order.getTotal()), mContext.getString(R.string.txt_sar)));

            // Place status
            int statusResId;
            // Codes 0 to 3 each map to their own label. Any other value, negative or above 3,
            // shows the completed label; for example, status 4 shows order_completed.
            if (order.getStatus() == 0) {
                statusResId = R.string.holded_order;
            } else if (order.getStatus() == 1) {
                statusResId = R.string.accepted_del;
            } else if (order.getStatus() == 2) {
                statusResId = R.string.delevered_del;
            } else if (order.getStatus() == 3) {
                statusResId = R.string.order_on_way;
            }else {
                statusResId = R.string.order_completed;
            }

            // statusResId holds a string resource id, so this is the setText(int) overload.
            holder.tv_status.setText(statusResId);

            // The listener captures this bind's order, so after a recycled card is rebound it
            // opens the current order with its current status.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The main screen is finished before the order screen starts, which removes it
                    // from the back stack.
                    ActivityMain.activity.finish();
                    ActivityOrder.starActivity(mContext, String.valueOf(order.getId()), orderType, order.getStatus());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Order holder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_name;
        private final TextView tv_total;
        private final TextView tv_status;

        /**
         * Constructor
         *
         * @param view view holder
         */
        OrderViewHolder(View view) {
            // The four views are resolved once per card. The fields are final because a card keeps
            // the same views across every rebind.
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_total = view.findViewById(R.id.tv_total);
            tv_status = view.findViewById(R.id.tv_status);

        }
    }
}
