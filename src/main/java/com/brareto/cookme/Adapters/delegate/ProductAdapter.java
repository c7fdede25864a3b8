/*
 * Shows the products from one order's details response as client product cards, each with a
 * rounded image, name, price with a currency label, and quantity. Binding reads the product at the
 * given position and leaves the holder untouched when that entry is null. Rows have no click
 * handling, and the list passed in is held directly, so its size at each layout pass sets the row
 * count.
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

import com.brareto.cookme.Models.OrderDetailsDelegateResponse;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.OrderViewHolder> {

    private List<OrderDetailsDelegateResponse.Product> products;
    private Context mContext;

    public ProductAdapter(List<OrderDetailsDelegateResponse.Product> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_view_client_product, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        final OrderDetailsDelegateResponse.Product product = products.get(position);

        if (product != null) {
            // The image is fitted to the view's size and rounded with radius 16 and margin 0; a
            // failed load shows ic_load.
            Picasso.with(mContext).load(product.getImg()).
                    error(R.drawable.ic_load)
                    .fit()
                    .transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);
            holder.tv_name.setText(String.valueOf(product.getName()));
            // The price and the currency label are joined by one space through the "%s %s" format.
            holder.tv_price.setText(String.format("%s %s", String.valueOf(product.getPrice()), mContext.getString(R.string.txt_sar)));
            // The quantity is turned into text because setText with a bare int would be taken as a
            // string resource id.
            holder.tv_quantity.setText(String.valueOf(product.getQuantity()));

        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name, tv_price, tv_quantity;

        OrderViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);

        }
    }

}
