/*
 * Binds a list of products to cards that show a rounded image, the name, and the price followed by
 * a currency string. Tapping a card opens the product screen for that product's id. The list
 * passed to the constructor is read directly for each position and for the count. Before the
 * product screen starts, the sub-category screen is closed through its static activity reference.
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

import com.brareto.cookme.Activities.client.ActivityProduct;
import com.brareto.cookme.Activities.client.ActivitySubCategoryProfile;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Mode value handed to ActivityProduct.starActivity whenever a card is tapped.
     */
    private static final int SHOW = 0;
    private List<Product> products;
    private Context mContext;

    public MenuAdapter(List<Product> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_client_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        Product product = products.get(position);
        // A null entry skips all binding, so a recycled card keeps its previous image and text.
        // Images fall back to ic_load on failure, are scaled by fit() to the ImageView, and get
        // corners of radius 16 with margin 0.
        if (product != null) {
            //            Place image
            Picasso.with(mContext).load(product.getImg())
                    .error(R.drawable.ic_load)
                    .fit()
                    .transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);
//            Place name
            holder.tv_name.setText(product.getName());
            //            Place price
            holder.tv_price.setText(String.format("%s %s", product.getPrice(),
                    mContext.getString(R.string.txt_sar)));

        }
        // Set on every bind, so a recycled card opens the product it shows now. The id is passed
        // to the product screen as a string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the sub-category screen first removes it from the back stack, so
                // leaving the product screen does not return to it.
                ActivitySubCategoryProfile.activity.finish();
                ActivityProduct.starActivity(mContext, String.valueOf(product.getId()), SHOW);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name, tv_price;

        /**
         * Finds the three views once, when the card is inflated, so binding does not search the
         * layout again.
         */
        public MenuViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }


}
