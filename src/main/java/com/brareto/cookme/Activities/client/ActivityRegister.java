/*
 * Registration screen for a new user. On start it loads the city list into a spinner whose first
 * entry is a hint, and choosing a real city stores that city's id in area_id. The register button
 * runs the field checks in order and requires a city. It then posts the form with the Firebase
 * token, user type, language and the literal "android". A successful reply with a user closes the
 * screen, and a rejected one shows the server's message.
 */
package com.brareto.cookme.Activities.client;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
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
     * Set in init and cleared in onDestroy. onBackPressed finishes through it, and the dropdown
     * colors use it as their Context.
     */
    public static AppCompatActivity activity;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_mobile_number)
    EditText et_mobile_number;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    /**
     * Id of the selected city, as text; it stays null until a real city is chosen.
     */
    private String area_id;

    /**
     * NEW_TASK allows a non-activity Context to start the screen, and CLEAR_TOP removes activities
     * above an existing instance.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityRegister.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    /**
     * Only stores the instance and starts loading cities; the form stays usable meanwhile, but no
     * city can be chosen until the list arrives.
     */
    protected void init() {
        activity = this;
        getCities();
    }

    /**
     * On value "1" with a non-null list, it builds the spinner names with the hint at index 0 and
     * the cities after it in server order. Spinner position pos therefore maps to cities index pos
     * - 1. Example: cities [A id 7, B id 9] give names [hint, A, B], and choosing position 2 reads
     * cities.get(1), so area_id becomes "9".
     */
    private void getCities() {
        if (Util.isNetworkAvailable(getApplicationContext())) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getCities(globalPreferences.getLanguage())
                    .enqueue(new Callback<CitiesResponse>() {
                        @Override
                        public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                            CitiesResponse citiesResponse = response.body();
                            if (response.isSuccessful() && citiesResponse != null) {
                                if (citiesResponse.getValue().equals("1")) {
                                    List<City> cities = citiesResponse.getCities();
                                    if (cities != null) {
                                        List<String> citiesNames = new ArrayList<>();
                                        citiesNames.add(getString(R.string.city_hint));
                                        for (City city : cities) {
                                            citiesNames.add(city.getName());
                                        }
                                        sp_city.setAdapter(initSpinnerAdapter(citiesNames));
                                        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            // The spinner's initial selection of position 0 also
                                            // lands here and leaves area_id null.
                                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                                // Position 0, the hint, is ignored. area_id is the id
                                                // of the city at list index pos - 1.
                                                if (pos > 0) {
                                                    area_id = String.valueOf(cities.get(pos - 1).getId());
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                                // Losing the selection forgets the earlier city, so
                                                // registration asks for one again.
                                                area_id = null;
                                            }
                                        });
                                    }
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<CitiesResponse> call, Throwable t) {
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            Log.e("Network","No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Uses view_spinner_item for both the closed spinner and the dropdown rows. Because isEnabled
     * is false at position 0, the user cannot pick the hint from the dropdown.
     */
    private ArrayAdapter<String> initSpinnerAdapter(List<String> strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityRegister.this, R.layout.view_spinner_item,
                strings){
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
            // Recolors every row, because recycled row views may still carry the other color.
            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the hint text color
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.purple_light));
                }
                else {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.purple));
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.view_spinner_item);
        return adapter;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @OnClick(R.id.tv_register)
    void onRegister() {
        // The && chain stops at the first failing check, so later fields are checked only after
        // earlier ones pass. The password size is checked before the confirmation is compared.
        if(    Util.checkError(et_username)
                && Util.checkError(et_mobile_number)
                && Util.checkPhoneSize(et_mobile_number)
                && Util.checkError(et_password)
                && Util.checkPasswordSize(et_password)
                && Util.checkError(et_confirm_password)
                && Util.checkMatch(et_password,et_confirm_password)) {

            // A city missing or not accepted by Util.isValid stops registration here with a toast,
            // before any network check.
            if (!Util.isValid(area_id)) {
                toaster.makeToast(getString(R.string.toast_city));
                return;
            }

            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                // Arguments go in this order: username, mobile, password, confirmation, city id,
                // Firebase token, user type, language and the platform literal.
                RetroWeb.getClient().create(ServiceApi.class).register(
                                et_username.getText().toString(),
                                et_mobile_number.getText().toString(),
                                et_password.getText().toString(),
                                et_confirm_password.getText().toString(),
                                area_id,
                                FirebaseInstanceId.getInstance().getToken(),
                                globalPreferences.getUserType(),
                                globalPreferences.getLanguage(),
                                "android")
                        .enqueue(new Callback<RegisterResponse>() {
                            @Override
                            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                                RegisterResponse registerResponse = response.body();
                                if (response.isSuccessful() && registerResponse != null) {
                                    // Value "1" with a user closes the screen and toasts the
                                    // reply's key text. Value "1" without a user only hides the
                                    // dialog, and any other value shows the server's message.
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
                Log.e("Network","No Internet Available");
                toaster.makeToast(getString(R.string.toast_internet));
            }
        }
    }

    /**
     * Tapping tv_forget_password runs onLogin, which only leaves this screen.
     */
    @OnClick(R.id.tv_forget_password)
    void onLogin() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes through the static reference and starts no other screen, unlike the product
        // screens.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears only if still this instance, so a newer registration screen keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_register;
    }
}
