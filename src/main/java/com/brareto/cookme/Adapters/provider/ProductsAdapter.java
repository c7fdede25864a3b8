/*
 * Shows a provider's products as cards with a strongly rounded image, the name, the price followed
 * by a tab and the sar label, and the quantity. Binding reads the product at the position and
 * leaves the holder as it was when that entry is null. There is no click handling, and the list
 * passed in sets the row count at each layout pass.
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

import com.brareto.cookme.Models.Product;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.OrderViewHolder> {

    private List<Product> products;
    private Context mContext;

    public ProductsAdapter(List<Product> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_view_provider_product, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        final Product product = products.get(position);

        if (product != null) {
            // Radius 64 with margin 4, rounder than the other lists. A null image shows the error
            // drawable.
            Picasso.with(mContext)
                    .load(product.getImg())
                    .error(R.drawable.ic_load)
                    .fit()
                    .transform(new RoundedCornersTransformation(64, 4))
                    .into(holder.iv_image);
            holder.tv_name.setText(String.valueOf(product.getName()));
            // The price and the label are joined by a tab instead of a space and use R.string.sar;
            // string concatenation turns a null price into the text "null".
            holder.tv_price.setText(product.getPrice() + "\t" + mContext.getString(R.string.sar));
            // The quantity goes through String.valueOf because setText with an int would look up a
            // string resource.
            holder.tv_quantity.setText(String.valueOf(product.getQuantity()));
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name, tv_price, tv_quantity;

        public OrderViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);

        }
    }

}
