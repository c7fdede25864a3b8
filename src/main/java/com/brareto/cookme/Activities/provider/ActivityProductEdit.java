/*
 * Reuses the add-product screen to change an existing dish. init reads the product id from the
 * launching intent, fetches that product and fills the inherited fields and image. onSave checks
 * the fields and sends them, with the id, to updateProduct. Both requests run asynchronously
 * through Retrofit: each shows a progress dialog first and hides it on every response and failure
 * path. A successful update closes this screen and starts the provider's main screen.
 */
package com.brareto.cookme.Activities.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brareto.cookme.Models.GetProductResponse;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.UpdateProductResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits one of the provider's dishes, loaded by id, with the add screen's fields and picture
 * picker. A new picture is optional: without one the image field stays null and is not sent.
 */
public class ActivityProductEdit extends ActivityProductAdd {

    /**
     * Intent extra key shared by starActivity, which writes it, and init, which reads it.
     */
    private static final String PRODUCT_ID_KEY = "product_id";
    /**
     * Null when the activity was started without the extra; init then fetches nothing.
     */
    private String product_id;

    public static void starActivity(Context context, String product_id) {
        Intent intent = new Intent(context, ActivityProductEdit.class);
        intent.putExtra(PRODUCT_ID_KEY, product_id);
        // NEW_TASK lets a non-activity context launch this screen. CLEAR_TOP brings back an
        // existing instance by removing the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The add screen's own setup runs before the edit-specific title and product lookup.
        super.init();
        getSupportActionBar().setTitle(R.string.provider_toolbar_edit_product);
        product_id = getIntent().getStringExtra(PRODUCT_ID_KEY);
        if (product_id != null) {
            getProduct();
        }
    }

    /**
     * Fills the fields and the picture with the dish as the server has it.
     */
    private void getProduct() {
        // Without a network the fields stay empty and only a toast appears.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getProduct(String.valueOf(globalPreferences.getUserId()),
                    product_id, globalPreferences.getLanguage())
                    .enqueue(new Callback<GetProductResponse>() {
                        @Override
                        public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                            hideProgressDialog();
                            GetProductResponse getProductResponse = response.body();
                            // A failed HTTP status or an empty body gets the generic data toast. A
                            // body whose value is not "1" shows the server's own message instead.
                            if (response.isSuccessful() && getProductResponse != null) {
                                if (getProductResponse.getValue().equals("1")) {
                                    Product product = getProductResponse.getProduct();
                                    // A "1" response with no product leaves the fields untouched
                                    // and shows nothing.
                                    if (product != null) {
                                        et_name.setText(product.getName());
                                        et_price.setText(product.getPrice());
                                        et_description.setText(product.getDescription());
                                        // Picasso loads the picture asynchronously and resizes it
                                        // to the image view's bounds. If loading fails, it shows
                                        // the ic_load drawable.
                                        Picasso.with(activity)
                                                .load(product.getImg())
                                                .error(R.drawable.ic_load)
                                                .fit()
                                                .into(iv_image);
                                    }
                                } else {
                                    toaster.makeToast(getProductResponse.getMsg());
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetProductResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    @Override
    void onSave() {
        // The && chain stops at the first check that fails, so the request goes out only when
        // name, price and description all pass.
        if (Util.checkError(et_name)
                && Util.checkError(et_price)
                && Util.checkError(et_description)) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // updateProduct takes the user and product ids first, unlike addProduct.
                RetroWeb.getClient().create(ServiceApi.class).updateProduct(
                        String.valueOf(globalPreferences.getUserId()),
                        product_id,
                        base64,
                        et_name.getText().toString(),
                        et_price.getText().toString(),
                        et_description.getText().toString(),
                        globalPreferences.getLanguage()).enqueue(new Callback<UpdateProductResponse>() {
                    @Override
                    public void onResponse(Call<UpdateProductResponse> call, Response<UpdateProductResponse> response) {
                        hideProgressDialog();
                        UpdateProductResponse updateProductResponse = response.body();
                        // The response carries only its value, so the texts are the app's own.
                        if (response.isSuccessful() && updateProductResponse != null
                                && updateProductResponse.getValue().equals("1")) {
                            toaster.makeToast(getString(R.string.provider_toast_product_saved));
                            // finish() takes this screen off the back stack before main starts, so
                            // going back from main does not return here.
                            activity.finish();
                            ActivityMain.starActivity(activity);
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateProductResponse> call, Throwable t) {
                        hideProgressDialog();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                });
            } else {
                Log.e("Network", "No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        // The edit layout must contain the ids that ActivityProductEdit_ViewBinding looks up, or
        // binding throws.
        return R.layout.activity_provider_product_edit;
    }
}
