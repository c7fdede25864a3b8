/*
 * Shows basket products as cards with a rounded image, name, bare price and quantity, and lets
 * each card be edited or removed. Tapping a card closes the basket screen and opens the product
 * screen in update mode with the product and its quantity. Tapping the remove icon sends a delete
 * request using the user id stored in preferences. On success the item is removed from the shared
 * list passed to the constructor, and the returned data goes to the hosting context. That context
 * must implement CallBackListener.
 */
package com.brareto.cookme.Adapters.client;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityBasketOrder;
import com.brareto.cookme.Activities.client.ActivityProduct;
import com.brareto.cookme.Listner.CallBackListener;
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

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.OrderViewHolder> {
    private List<Product> products;
    /**
     * Modes for ActivityProduct.starActivity; only UPDATE is passed from this adapter.
     */
    private static int UPDATE = 1, SHOW = 0;
    private Context mContext;
    private CallBackListener listener;

    public ProductsAdapter(List<Product> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
        // The cast happens at construction, so a context that does not implement CallBackListener
        // throws ClassCastException here rather than on the first delete.
        listener = (CallBackListener) mContext;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_client_product_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        Product product = products.get(position);
        // The price here is shown without the currency suffix that the other client adapters
        // append.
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
            holder.tv_price.setText(String.valueOf(product.getPrice()));
            //Place quantity
            holder.tv_quantity.setText(String.valueOf(product.getQuantity()));

        }
        // Both listeners are replaced on every bind so they follow the item the card shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityBasketOrder.activity.finish();
                // Passes the product object itself plus its quantity, where the menu list passes
                // only an id.
                ActivityProduct.starActivity(mContext, product, UPDATE, product.getQuantity());
            }
        });
        // The position captured here is looked up again inside deleteItem at tap time. That is why
        // a removal rebinds the rows after it.
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Order holder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image, iv_remove;
        TextView tv_name, tv_price, tv_quantity;

        /**
         * Constructor
         *
         * @param view view holder
         */
        OrderViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            iv_remove = view.findViewById(R.id.iv_remove);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_quantity = view.findViewById(R.id.tv_quantity);
        }
    }

    //    Delete Item
    private void deleteItem(int position) {
        // A new toaster per tap shows whichever outcome message this request ends with.
        Toaster toaster = new Toaster(mContext);
        // The product is fixed before the request starts, so the later removal targets this object
        // even if the list changes while the call is in flight.
        Product product = products.get(position);
        // Without a connection no request is sent; only a log entry and a message result.
        if (Util.isNetworkAvailable(mContext)) {
            // Sends the stored user id, the product id and the language, all as strings. Retrofit
            // on Android delivers the callback on the main thread, where the list and the notify
            // calls may be touched.
            RetroWeb.getClient().create(ServiceApi.class)
                    .deleteProductCard(String.valueOf(new GlobalPreferences(mContext).getUserId()),
                            String.valueOf(product.getId()),
                            new GlobalPreferences(mContext).getLanguage())
                    .enqueue(new Callback<DeleteProductResponse>() {
                        @Override
                        public void onResponse(Call<DeleteProductResponse> call, Response<DeleteProductResponse> response) {
                            DeleteProductResponse responseBody = response.body();
                            // A non-successful HTTP code or an empty body falls through to the
                            // generic data-error toast.
                            if (response.isSuccessful() && responseBody != null) {
//                                in value 1 all data correct
                                if (responseBody.getValue().equals("1")) {
                                    // Value "1" means the delete succeeded. If the response
                                    // carries no data object, handling stops here and the item
                                    // stays listed.
                                    DeleteProductResponse.Data data = responseBody.getData();
                                    if (data != null) {
                                        // The item's index now, not the tapped position: an
                                        // earlier removal may have shifted it. Remove first, then
                                        // notify. The range change rebinds the rows from this
                                        // index on, so their remove handlers capture the shifted
                                        // positions. For example, after removing index 2, the old
                                        // index 3 becomes 2.
                                        int index = products.indexOf(product);
                                        products.remove(index);
                                        notifyItemRemoved(index);
                                        notifyItemRangeChanged(index, products.size());
                                        // The host receives the response data only after the list
                                        // and the notify calls are done.
                                        listener.setValues(data);
                                        // On success the toast text is the response key, not the
                                        // message field.
                                        toaster.makeToast(responseBody.getKey());
                                    }
//                                in value 2 show the message and finish the activity
                                } else if (responseBody.getValue().equals("2")) {
                                        // Value "2" shows the server message and asks the host to
                                        // finish. Any other value does nothing at all.
                                        toaster.makeToast(responseBody.getMsg());
                                        listener.finishActivity();
                                }
//                                to f-ck exception errors
                            } else {
                                toaster.makeToast(mContext.getString(R.string.toast_data));
                            }
                        }

                        // Network and conversion failures land here and show the same generic
                        // message as a bad response.
                        @Override
                        public void onFailure(Call<DeleteProductResponse> call, Throwable t) {
//                            to f-ck retrofit errors
                            toaster.makeToast(mContext.getString(R.string.toast_data));
                        }
                    });
        } else {
            // Logged under the Network tag as well as shown to the user.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(mContext.getString(R.string.toast_internet));
        }
    }
}
