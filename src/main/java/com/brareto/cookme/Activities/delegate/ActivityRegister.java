/*
 * Shows a registration form for the user type stored in preferences, fills a city spinner from the
 * server, and posts the form back. init() keeps this screen in the static field and starts
 * getCities(). The getCities() callback builds the spinner with a hint row at position 0 and adds
 * a selection listener that writes area_id. onRegister() checks the text fields, requires area_id,
 * and sends every value along with the messaging token, user type and language; a successful reply
 * that carries a user closes the screen. Both network calls show the progress dialog before
 * enqueueing and hide it in every callback branch.
 */
package com.brareto.cookme.Activities.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.CitiesResponse;
import com.brareto.cookme.Models.City;
import com.brareto.cookme.Models.RegisterResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRegister extends ParentActivity {
    /**
     * Set in init() and cleared when this screen is destroyed.
     */
    public static AppCompatActivity activity;

    /**
     * Filled by ActivityRegister_ViewBinding and set back to null by its unbind(), so code that
     * reads these fields must run while the binding is live.
     */
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_mobile_number)
    EditText et_mobile_number;

    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;

    /**
     * Id of the chosen city, as a string. It stays null until a real city is picked.
     */
    private String area_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delegate_register;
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
     * Starts this screen from any Context: FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it, and FLAG_ACTIVITY_CLEAR_TOP brings forward an existing instance and finishes the
     * screens above it.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityRegister.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Must be set before the spinner is shown, because the adapter's getDropDownView reads
        // this static field when it resolves colours.
        activity = this;
        getCities();
    }

    private void getCities() {
        // With no connection no request is sent, so the selection listener is never installed and
        // area_id is never set on this path.
        if (Util.isNetworkAvailable(getApplicationContext())) {
            showProgressDialog(getString(R.string.please_wait));
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // the spinner and dialogs directly.
            RetroWeb.getClient().create(ServiceApi.class).getCities(globalPreferences.getLanguage()).enqueue(new Callback<CitiesResponse>() {
                @Override
                public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                    CitiesResponse citiesResponse = response.body();
                    if (response.isSuccessful() && citiesResponse != null) {
                        // Only a value of "1" builds the spinner; any other value skips to
                        // hideProgressDialog() with no toast, while a failed HTTP response or
                        // empty body does show toast_data.
                        if (citiesResponse.getValue().equals("1")) {
                            List<City> cities = citiesResponse.getCities();
                            if (cities != null) {
                                // The hint goes first, so spinner positions sit one ahead of the
                                // cities list: for cities [A id 7, B id 9] the names are [hint, A,
                                // B], and picking position 2 gives area_id "9".
                                List<String> citiesNames = new ArrayList<>();
                                citiesNames.add(getString(R.string.city_hint));
                                for (City city : cities)
                                    citiesNames.add(city.getName());
                                sp_city.setAdapter(initSpinnerAdapter(citiesNames));
                                sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Position 0 is the hint; the city at position p is
                                        // cities.get(p - 1), and its id is sent.
                                        if (position > 0) {
                                            area_id = String.valueOf(cities.get(position - 1).getId());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                        // Runs when the selection disappears, for example when the
                                        // adapter becomes empty; it sets area_id back to null so
                                        // onRegister() sees no city.
                                        area_id = null;
                                    }
                                });
                            }
                        }
                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    // Reached after every onResponse branch, including a non-"1" value and a null
                    // city list, so the dialog never stays up after a reply.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(Call<CitiesResponse> call, Throwable t) {
                    hideProgressDialog();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Wraps the names in an adapter whose first row is a hint. Because isEnabled(0) returns false,
     * the dropdown won't let the hint be picked. getDropDownView aligns each row by language and
     * colours the hint lighter than the cities.
     */
    private ArrayAdapter<String> initSpinnerAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityRegister.this, R.layout.view_spinner_item, list) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Uses END alignment when the stored language is "ar", the code saved by
                // ActivitySelectLanguage, and START for anything else.
                if (globalPreferences.getLanguage().equalsIgnoreCase("ar")) {
                    tv.setGravity(Gravity.END);
                } else {
                    tv.setGravity(Gravity.START);
                }
                if (position == 0) {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.purple_light));
                } else {
                    // Set the color of other spinner items.
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.purple));
                }
                return view;
            }
        };
        // The closed spinner and its dropdown rows use the same item layout.
        adapter.setDropDownViewResource(R.layout.view_spinner_item);
        return adapter;
    }

    @OnClick(R.id.iv_register)
    void onRegister() {
        // The checks are joined by short-circuit &&, so they run in the listed order and stop at
        // the first one that returns false; the password match runs only after both password
        // fields pass their own checks.
        if (Util.checkError(et_username) &&
                Util.checkError(et_mobile_number) &&
                Util.checkPhoneSize(et_mobile_number) &&
                Util.checkError(et_password) &&
                Util.checkPasswordSize(et_password) &&
                Util.checkError(et_confirm_password) &&
                Util.checkMatch(et_password, et_confirm_password)) {
            // area_id is written only by the listener set up in getCities(), so a failed city load
            // leaves it null here.
            if (Util.isValid(area_id)) {
                if (Util.isNetworkAvailable(getApplicationContext())) {
                    showProgressDialog(getString(R.string.please_wait));
                    // The token comes from FirebaseInstanceId, the user type is the code saved on
                    // the select-user screen ("0", "1" or "2"), and "android" is a fixed value.
                    RetroWeb.getClient().create(ServiceApi.class).register(
                            et_username.getText().toString(),
                            et_mobile_number.getText().toString(),
                            et_password.getText().toString(),
                            et_confirm_password.getText().toString(),
                            area_id,
                            FirebaseInstanceId.getInstance().getToken(),
                            globalPreferences.getUserType(),
                            globalPreferences.getLanguage(),
                            "android").enqueue(new Callback<RegisterResponse>() {
                        @Override
                        public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                            RegisterResponse registerResponse = response.body();
                            if (response.isSuccessful() && registerResponse != null) {
                                // On "1" the screen closes only when the reply also carries a
                                // user, and it then shows the reply's key; "1" without a user
                                // shows nothing, and any other value shows the server's msg.
                                if (registerResponse.getValue().equals("1")) {
                                    if (registerResponse.getUser() != null) {
                                        finish();
                                        toaster.makeToast(registerResponse.getKey());
                                    }
                                } else {
                                    toaster.makeToast(registerResponse.getMsg());
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<RegisterResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
                } else {
                    Log.e("Network", "No Internet Available");
                    toaster.makeToast(getString(R.string.toast_internet));
                }
            } else {
                toaster.makeToast(getString(R.string.toast_city));
            }
        }
    }

    @OnClick(R.id.tv_login)
    void onLogin() {
        // Leaving through onBackPressed() finishes this screen and returns to whatever is below
        // it; no login screen is started here.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes the instance held in the static field instead of calling super; while this
        // screen is live, that field is this instance, set in init().
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points here, so a newer ActivityRegister that
        // has already run init() keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
