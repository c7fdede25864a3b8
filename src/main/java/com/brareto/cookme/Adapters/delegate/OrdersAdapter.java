/*
 * Binds a delegate's order list into RecyclerView cards showing an image, name, total with a
 * currency label, and a status line. The status text depends on the orderType given at
 * construction: type 1 always shows the completed label, while other types map each order's
 * numeric status to a label. Tapping a card opens ActivityOrder with the order id, type and
 * status, then finishes the main activity held in ActivityMain.activity.
 */
package com.brareto.cookme.Adapters.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.delegate.ActivityMain;
import com.brareto.cookme.Activities.delegate.ActivityOrder;
import com.brareto.cookme.Models.OrderDelegateResponse.Order;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private List<Order> orders;
    private Context mContext;
    /**
     * A value of 1 marks the completed-orders list; any other value shows each order's own status.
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
        View view = layoutInflater.inflate(R.layout.card_view_delegate_order_item, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // A null entry skips all binding, so a recycled holder keeps the views and listener of the
        // order it last showed.
        final Order order = orders.get(position);

        if (order != null) {
            // Corner radius 16 with margin 0. A null image shows the error drawable.
            Picasso.with(mContext)
                    .load(order.getImg())
                    .error(R.drawable.ic_load)
                    .fit().
                    transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);

            holder.tv_name.setText(String.valueOf(order.getName()));
            // The total and the currency text are joined by one space, e.g. a total whose text is
            // 25.5 shows as 25.5, a space, then the R.string.txt_sar text.
            holder.tv_total.setText(String.format("%s %s", String.valueOf(order.getTotal()), mContext.getString(R.string.txt_sar)));

            if (orderType == 1) {
                holder.tv_status.setText(R.string.order_completed);
            } else {
                // The default covers statuses outside 0 to 3, e.g. status 4 shows order_completed.
                // Statuses 0, 1, 2 and 3 pick holded_order, accepted_del, delevered_del and
                // order_on_way in that order.
                int statusResId = R.string.order_completed;
                if (order.getStatus() == 0)
                    statusResId = R.string.holded_order;
                else if (order.getStatus() == 1)
                    statusResId = R.string.accepted_del;
                else if (order.getStatus() == 2)
                    statusResId = R.string.delevered_del;
                else if (order.getStatus() == 3)
                    statusResId = R.string.order_on_way;
                holder.tv_status.setText(statusResId);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the final order captured at bind time, not a position looked
                    // up later. The new activity is started through mContext before the main
                    // activity is finished.
                    ActivityOrder.starActivity(mContext, String.valueOf(order.getId()), orderType, order.getStatus());
                    ActivityMain.activity.finish();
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
        private final TextView tv_name;
        private final TextView tv_total;
        private final TextView tv_status;


        OrderViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

}
