/*
 * Lists a provider's menu products as cards with a rounded image, name and price, and lets each
 * card open the product, open its edit screen, or delete it on the server. Taps on the image or
 * the edit icon finish the main activity in ActivityMain.activity, then start ActivityProduct or
 * ActivityProductEdit with the product id. The remove icon calls deleteItem, which sends a
 * Retrofit deleteProduct request. When the server answers value "1", it removes the product from
 * the shared list and notifies the RecyclerView. Each holder also switches between two arrow
 * panels on its own, without adapter state.
 */
package com.brareto.cookme.Adapters.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Activities.provider.ActivityProduct;
import com.brareto.cookme.Activities.provider.ActivityProductEdit;
import com.brareto.cookme.Models.DeleteProductResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;
import com.brareto.cookme.Utils.Util;
import com.brareto.cookme.Widget.Toaster;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Held by reference and changed in place by deleteItem, so whoever passed the list in also
     * sees the removals.
     */
    private List<Product> productList;
    private Context mContext;

    public MenuAdapter(List<Product> productList, Context mContext) {
        this.productList = productList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_view_provider_item, parent, false);
        MenuViewHolder orderViewHolder = new MenuViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, final int position) {
        // Only the image, name and price depend on a non-null product; the three listeners below
        // are set for every row.
        Product product = productList.get(position);

        if (product != null) {
            Picasso.with(mContext)
                    .load(product.getImg())
                    .error(R.drawable.ic_load)
                    .fit().
                    transform(new RoundedCornersTransformation(16, 0))
                    .into(holder.iv_image);

            holder.tv_name.setText(product.getName());
            holder.tv_price.setText(String.format("%s %s", product.getPrice(), mContext.getString(R.string.txt_sar)));
        }

        // These listeners capture the bind-time position. After a removal, notifyItemRangeChanged
        // rebinds the later rows, so their captured positions move down with them.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main activity is finished before the product screen is started through
                // mContext.
                ActivityMain.activity.finish();
                ActivityProduct.starActivity(mContext, String.valueOf(productList.get(position).getId()));
            }
        });

        holder.iv_edit_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityMain.activity.finish();
                ActivityProductEdit.starActivity(mContext, String.valueOf(productList.get(position).getId()));

            }
        });

        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // deleteItem uses the position only to pick the product; the index to remove is
                // found again when the server answers.
                deleteItem(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Listens for clicks on the arrow icon alone and switches which of the two side panels is
     * visible.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image, iv_edit_product, iv_remove;
        TextView tv_name, tv_price;
        private final ImageView iv_arrow;
        private final LinearLayout ll_right_arrow;
        private final LinearLayout ll_left_arrow;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_remove = itemView.findViewById(R.id.iv_remove);
            iv_edit_product = itemView.findViewById(R.id.iv_edit_product);

            ll_right_arrow = itemView.findViewById(R.id.ll_right_arrow);
            ll_left_arrow = itemView.findViewById(R.id.ll_left_arrow);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            iv_arrow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Only iv_arrow is registered with this listener, so the switch has a single case.
            switch (v.getId()) {
                case R.id.iv_arrow:
                    // Whichever panel is visible is hidden and the other one shown, and the arrow
                    // drawable matches the panel now showing, e.g. the left panel pairs with
                    // ic_left. Any right-panel state other than VISIBLE counts as hidden.
                    if (ll_right_arrow.getVisibility() == View.VISIBLE) {
                        ll_right_arrow.setVisibility(View.GONE);
                        ll_left_arrow.setVisibility(View.VISIBLE);
                        iv_arrow.setImageResource(R.drawable.ic_left);
                    } else {
                        ll_right_arrow.setVisibility(View.VISIBLE);
                        ll_left_arrow.setVisibility(View.GONE);
                        iv_arrow.setImageResource(R.drawable.ic_right);
                    }
                    break;
            }
        }
    }

    /**
     * Checks the network first, so no request is sent offline. Otherwise it sends the delete with
     * the stored user id and language and reports the outcome in a toast. The product object is
     * captured before the call, so the later removal targets that object, whatever row it occupies
     * when the response arrives.
     */
    private void deleteItem(final int position) {
        final Toaster toaster = new Toaster(mContext);
        final Product product = productList.get(position);
        String lan = new GlobalPreferences(mContext).getLanguage();
        if (Util.isNetworkAvailable(mContext)) {
            // The user id and the product id both go to the service as strings, and lan is the
            // language stored in GlobalPreferences.
            Call<DeleteProductResponse> call = RetroWeb.getClient()
                    .create(ServiceApi.class)
                    .deleteProduct(String.valueOf(new GlobalPreferences(mContext).getUserId()),
                            String.valueOf(product.getId()), lan);
            call.enqueue(new Callback<DeleteProductResponse>() {
                @Override
                public void onResponse(@NonNull Call<DeleteProductResponse> call, @NonNull Response<DeleteProductResponse> response) {
                    // A non-success status or an empty body shows the generic toast_data message
                    // and leaves the list unchanged.
                    if (response.isSuccessful() && response.body() != null) {
                        DeleteProductResponse deleteProductResponse = response.body();
                        // Any value other than "1" counts as a refusal, and the list stays as it
                        // is; both branches show the response key as the toast.
                        if (deleteProductResponse.getValue().equals("1")) {
                            // The product is looked up again, as an earlier delete may have moved
                            // it. The list is changed before the notify calls so the counts agree.
                            // The range change rebinds later rows, whose positions shifted.
                            int index = productList.indexOf(product);
                            productList.remove(index);
                            notifyItemRemoved(index);
                            notifyItemRangeChanged(index, productList.size());


                            toaster.makeToast(deleteProductResponse.getKey());

                        } else {
                            toaster.makeToast(deleteProductResponse.getKey());
                        }
                    } else {
                        toaster.makeToast(mContext.getString(R.string.toast_data));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeleteProductResponse> call, @NonNull Throwable t) {
                    // Network or conversion failures also show the generic toast_data message.
                    toaster.makeToast(mContext.getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(mContext.getString(R.string.toast_internet));
        }
    }
}
