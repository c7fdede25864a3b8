/*
 * Loads and lists categories for the stored user and language. init stores the instance in the
 * static activity field and calls getCategories. getCategories sends a Retrofit request without
 * blocking and, for a value of "1" with a non-null list, sets a reversed vertical layout and a
 * CategoryAdapter. Back only finishes this screen.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.brareto.cookme.Adapters.CategoryAdapter;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.Category;
import com.brareto.cookme.Models.GetCategoriesResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategory extends ParentActivity {

    /**
     * Static reference to the most recently initialised instance, used as the Context for the list
     * in the callback.
     */
    public static AppCompatActivity activity;

    @BindView(R.id.category_recycler_view)
    RecyclerView category_recycler_view;

    /**
     * NEW_TASK lets callers without an activity start this screen. CLEAR_TOP removes activities
     * above an existing category instance.
     */
    public static void starActivity(Context context) {
        Intent i = new Intent(context, ActivityCategory.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void init() {
        activity = this;

        getCategories();
    }

    /**
     * With no connection nothing is requested; the error is logged and the internet toast is
     * shown.
     */
    private void getCategories() {
        if (Util.isNetworkAvailable(this)) {

            showProgressDialog(getString(R.string.please_wait));

            Call<GetCategoriesResponse> call = RetroWeb.getClient().create(ServiceApi.class).getCategories(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage());

            call.enqueue(new Callback<GetCategoriesResponse>() {
                @Override
                public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {

                    GetCategoriesResponse getCategoriesResponse = response.body();

                    // The dialog is hidden as soon as a response arrives, before any list setup.
                    hideProgressDialog();
                    if (response.isSuccessful() && getCategoriesResponse != null) {
                        if (getCategoriesResponse.getValue().equals("1")) {
                            List<Category> categories = getCategoriesResponse.getCategories();
                            if (categories != null) {
                                // The layout manager is set only when data arrives. reverseLayout
                                // true stacks items from the bottom, so the first category appears
                                // at the bottom of the list.
                                category_recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
                                category_recycler_view.setHasFixedSize(true);

                                category_recycler_view.setAdapter(new CategoryAdapter(categories, activity));
                            }

                        }
                    } else {
                        // Only an HTTP error or a null body shows the toast; a value other than
                        // "1" or a null list leaves the screen empty without a message.
                        toaster.makeToast(getString(R.string.toast_data));
                    }

                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<GetCategoriesResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });

        }
        else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_category;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Finishes without opening another screen, unlike the basket screens.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
    }

}
