/*
 * Binds the products of an order's details to cards that show a rounded image, the name, the price
 * followed by a currency string, and the quantity. The adapter is display only: it sets no click
 * listeners and changes nothing. The list given to the constructor is read directly for each
 * position and for the count.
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

import com.brareto.cookme.Models.OrderUserResponse.OrderDetailsResponse;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.OrderViewHolder> {
    /**
     * Items of the order-details response, a different type from the catalog Product model used by
     * the other client adapters.
     */
    private List<OrderDetailsResponse.Product> products;
    private Context mContext;

    public ProductAdapter(List<OrderDetailsResponse.Product> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_client_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Looked up by adapter position, so the list must not change without the adapter being
        // notified, or the position and count fall out of step.
        OrderDetailsResponse.Product product = products.get(position);

        // A null entry skips binding, leaving whatever the recycled card showed before. Image
        // loading falls back to ic_load and rounds corners with radius 16.
        if (product != null) {
            //Place image
            Picasso.with(mContext).load(product.getImg())
                    .error(R.drawable.ic_load)
                    .fit()
                    .transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);

            //Place name
            holder.tv_name.setText(String.valueOf(product.getName()));

            //Place price
            holder.tv_price.setText(String.format("%s %s",
                    String.valueOf(product.getPrice()), mContext.getString(R.string.txt_sar)));

            //Place quantity
            holder.tv_quantity.setText(String.valueOf(product.getQuantity()));

        }

    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, and each still takes a card.
        return products.size();
    }

    /**
     * Order holder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name, tv_price, tv_quantity;

        /**
         * Constructor
         *
         * @param view view holder
         */
        OrderViewHolder(View view) {
            // Finds the four views once, when the card is created, so each bind only sets their
            // content.
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_quantity = view.findViewById(R.id.tv_quantity);

        }
    }
}
