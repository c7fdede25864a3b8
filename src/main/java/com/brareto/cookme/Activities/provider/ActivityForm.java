/*
 * Collects a provider's service details (name, image, category, city, map location, address text
 * and working hours) and sends them in one addSubCategory request. Setup is chained: init calls
 * getCategories, and only a reply with value "1" fills the category spinner and then calls
 * getCities to fill the city spinner. Picker results arrive later and are kept in fields. The
 * spinner listeners set category_id and area_id, onActivityResult sets base64 and latLng, and the
 * time dialogs write into the two hour views. onDone checks all of these in a fixed order before
 * sending, and on success sets the stored user's have flag to "1" and moves to ActivityMain.
 */
package com.brareto.cookme.Activities.provider;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.AddSubCategoryResponse;
import com.brareto.cookme.Models.Category;
import com.brareto.cookme.Models.CitiesResponse;
import com.brareto.cookme.Models.City;
import com.brareto.cookme.Models.GetCategoriesResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.google.android.gms.maps.model.LatLng;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForm extends ParentActivity {


    /**
     * Set in init and used as the Context for the network check, the dialogs, the permission
     * checks and the start of ActivityMaps.
     */
    public static AppCompatActivity activity;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_name)
    EditText et_name;



    @BindView(R.id.et_start_work)
    TextView et_start_work;
    @BindView(R.id.et_end_work)
    TextView et_end_work;
    @BindView(R.id.sp_area)
    Spinner sp_area;
    @BindView(R.id.et_address_region)
    EditText et_address_region;
    @BindView(R.id.sp_category)
    Spinner sp_category;




    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * three values must stay distinct or one picker's result would be read as another's.
     */
    private Integer SELECT_FILE = 0;
    private Integer REQUEST_CAMERA = 1;
    private Integer REQUEST_MAPS = 2;

    /**
     * CLEAR_TOP closes the activities above this screen if it is already in the task, and NEW_TASK
     * lets a non-activity Context be passed in.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityForm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Must be assigned before getCategories, which passes activity to the network check.
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.toolbar_service_provided);
        // Loading starts with categories; the city list is only requested from this call's success
        // path.
        getCategories();
    }

    /**
     * Fetches cities for the stored language and fills sp_area with a hint row followed by one row
     * per city name, in the order returned. A value other than "1" leaves the spinner unfilled,
     * while a failed or empty HTTP reply only shows a toast.
     */
    private void getCities() {
        if (Util.isNetworkAvailable(getApplicationContext())) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getCities(globalPreferences.getLanguage()).enqueue(new Callback<CitiesResponse>() {
                @Override
                public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        CitiesResponse citiesResponse = response.body();
                        if (citiesResponse.getValue().equals("1")) {
                            List<City> cityList = citiesResponse.getCities();

                            List<String> stringList = new ArrayList<>();
                            // Row 0 is the hint that initAdapterForSpinner greys out and disables,
                            // so every later row is offset by one from cityList.
                            stringList.add(getString(R.string.city_hint));
                            for (City city : cityList) {
                                stringList.add(city.getName());
                            }
                            sp_area.setAdapter(initAdapterForSpinner(stringList));
                            sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The hint row never sets area_id. The stored value is the
                                    // id of the city at list index position - 1.
                                    if (position > 0) {
                                        area_id = String.valueOf(cityList.get(position - 1).getId());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    // A null area_id makes onDone stop at the city toast.
                                    area_id =null;
                                }
                            });


                        }


                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }

                }

                @Override
                public void onFailure(Call<CitiesResponse> call, Throwable
                        t) {
                    toaster.makeToast(getString(R.string.toast_data));
                }
            });
        } else {
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));

        }
    }
    /**
     * Builds an adapter that treats position 0 as a hint: it is drawn grey in the dropdown and
     * reported as disabled, so only rows 1 and up can be picked there. Both spinner listeners
     * depend on this when they map position p to list item p - 1.
     */
    private ArrayAdapter<String> initAdapterForSpinner(List<String> spinnerOptionList) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                ActivityForm.this, R.layout.view_spinner_item, spinnerOptionList) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {

                // An ArrayAdapter built without a text field id needs the whole row layout to be a
                // TextView, which is what makes the cast below hold for
                // R.layout.view_spinner_item.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Other rows are set back to black because a recycled row view may still carry
                    // the hint row's grey.
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };


        spinnerAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        return spinnerAdapter;
    }
    /**
     * Requests categories for the stored user id and language. With value "1" it fills sp_category
     * when the list is non-null and then calls getCities even if the list was null; any other
     * value stops the chain, leaving both spinners empty.
     */
    private void getCategories() {
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).getCategories(String.valueOf(globalPreferences.getUserId()),globalPreferences.getLanguage()).enqueue(new Callback<GetCategoriesResponse>() {
                @Override
                public void onResponse(Call<GetCategoriesResponse> call, Response<GetCategoriesResponse> response) {
                    // The dialog is hidden at the start of handling and again at the end, covering
                    // both the success and the error branch.
                    hideProgressDialog();
                    GetCategoriesResponse getCategoriesResponse = response.body();
                    if (response.isSuccessful() && getCategoriesResponse != null) {
                        if (getCategoriesResponse.getValue().equals("1")) {
                            List<Category> categoryList = getCategoriesResponse.getCategories();

                            if (categoryList!=null) {
                                List<String> stringList = new ArrayList<>();
                                stringList.add(getString(R.string.txt_category_type));
                                // The list is reversed in place before the hint row offset is
                                // applied: position p shows categoryList.get(p - 1).
                                Collections.reverse(categoryList);
                                for (Category category : categoryList) {
                                    stringList.add(category.getName());
                                }
                                sp_category.setAdapter(initAdapterForSpinner(stringList));
                                sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position > 0) {
                                            // Example: categories A, B, C from the server become
                                            // C, B, A after reversing, so picking row 1 stores the
                                            // id of C.
                                            category_id = String.valueOf(categoryList.get(position - 1).getId());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                        // A null category_id makes onDone stop at the category
                                        // toast.
                                        category_id =null;
                                    }
                                });

                            }
                            getCities();
                        }

                    } else {
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                    hideProgressDialog();

                }

                @Override
                public void onFailure(Call<GetCategoriesResponse> call, Throwable
                        t) {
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
     * Offers Camera, Gallery and Cancel. The click handler compares the tapped label with the same
     * literal strings, so renaming an entry in items means renaming it in the checks too. When the
     * needed permission is missing, the branch asks for it with request code 1 on API 23 and up
     * and does not open the picker; below API 23 it does nothing.
     */
    @OnClick(R.id.iv_image)
    void selectImage() {
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    if (ActivityCompat.checkSelfPermission(activity ,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            ActivityForm.this.requestPermissions(new String[]{Manifest.permission.CAMERA},1);
                        }
                    }else {
                        // ACTION_IMAGE_CAPTURE without an output Uri returns a small thumbnail
                        // Bitmap in the result's "data" extra, which onActivityResult reads under
                        // REQUEST_CAMERA.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }

                } else if (items[item].equals("Gallery")) {
                    if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            ActivityForm.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
                        }
                    }else {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        // The chooser wrapper does not change the request code, so the pick still
                        // comes back as SELECT_FILE.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                    }

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Acts only on RESULT_OK, so a cancelled picker leaves base64 and latLng as they were. A
     * gallery result is decoded from its content Uri, passed through Util.modifyOrientation
     * together with the path from Util.getImagePath, then shown and encoded. A camera result uses
     * the thumbnail as it is, and a map result stores the LatLng found under LATLNG_KEY.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        String filemanagerstring = Util.getImagePath(activity, uri);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap( getContentResolver(), uri);
                        Bitmap  bm= Util.modifyOrientation(bitmap, filemanagerstring);
                        iv_image.setImageBitmap(bm);
                        iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                        // base64 is assigned last, so if decoding throws above, the earlier image
                        // value stays and only a toast appears.
                        base64 = Util.encodedBase64(bm);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        toaster.makeToast(getString(R.string.toast_data));
                    } catch (IOException e) {
                        e.printStackTrace();
                        toaster.makeToast(getString(R.string.toast_data));
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    base64 = Util.encodedBase64(bitmap);
                    iv_image.setImageBitmap(bitmap);
                    iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            else if (requestCode ==REQUEST_MAPS) {
                // onDone checks only that latLng is non-null, so any LatLng returned here is
                // accepted.
                latLng =(LatLng)data.getExtras().get(LATLNG_KEY);
            }
        }
    }
    /**
     * Null until a map result arrives; onDone refuses to submit while it is null.
     */
    private LatLng latLng = null;
    /**
     * Extra name that the map result is read under; the map screen has to put its LatLng under
     * this same string.
     */
    private static final String LATLNG_KEY = "latLng_key";

    /**
     * Opens ActivityMaps for a result when fine or coarse location, or both, is granted. Only when
     * both are denied does it request the two together (API 23 and up) instead of opening the map.
     */
    @OnClick(R.id.et_address_map)
    void selectMap() {
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityForm.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else {
            startActivityForResult(new Intent(activity, ActivityMaps.class), REQUEST_MAPS);
        }

    }
    /**
     * Opens a 24-hour time dialog preset to the current time and writes the pick as hour:minute
     * with no zero padding, so hour 9 and minute 5 give "9:5". onDone sends this text as it is.
     */
    @OnClick(R.id.et_start_work)
    void onStartWork(){
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                et_start_work.setText(selectedHour + ":" + selectedMinute);
            }
        }, hour, minute, true);
        mTimePicker.setTitle(getString(R.string.select_time));
        mTimePicker.show();
    }
    /**
     * Same dialog as onStartWork for the end time; the %d format gives the same unpadded text, for
     * example 18 and 0 become "18:0".
     */
    @OnClick(R.id.et_end_work)
    void onEndWork(){
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                et_end_work.setText(String.format("%d:%d", selectedHour, selectedMinute));
            }
        }, hour, minute, true);
        mTimePicker.setTitle(getString(R.string.select_time));
        mTimePicker.show();
    }
    /**
     * Encoded image text set only by an image result; onDone requires it to pass Util.isValid.
     */
    private String base64;
    /**
     * Ids of the picked category and city as strings, set by the spinner listeners and sent
     * unchanged by onDone.
     */
    private String category_id ;
    private String area_id ;

    /**
     * Checks the form in a fixed order and stops at the first failure with its own toast: name and
     * address text through Util.checkError, then image, category, city, map location, start hour
     * and end hour. Only when all pass and the network is up does it send addSubCategory with the
     * user id and language.
     */
    @OnClick(R.id.iv_start)
    void onDone() {
        if (Util.checkError(et_name)
                && Util.checkError(et_address_region)
                ) {
            if (!Util.isValid(base64)) {
                toaster.makeToast(getString(R.string.toast_image));
                return;
            }

            if (!Util.isValid(category_id)) {
                toaster.makeToast(getString(R.string.toast_category_type));
                return;
            }
            if (!Util.isValid(area_id)) {
                toaster.makeToast(getString(R.string.toast_city));
                return;
            }
            if (latLng==null){
                toaster.makeToast( getString(R.string.toast_address_map));
                return;
            }
            if (!Util.isValid(et_start_work.getText().toString())) {
                toaster.makeToast(getString(R.string.toast_start_work));
                return;
            }
            if (!Util.isValid(et_end_work.getText().toString())) {
                toaster.makeToast(getString(R.string.toast_end_work));
                return;
            }

            if (Util.isNetworkAvailable(getApplicationContext())) {
                showProgressDialog(getString(R.string.please_wait));
                // The argument order must match ServiceApi.addSubCategory; latitude and longitude
                // are sent as the decimal text of String.valueOf(double).
                RetroWeb.getClient().create(ServiceApi.class).addSubCategory(et_name.getText().toString(),
                        et_address_region.getText().toString(),et_start_work.getText().toString(),
                        et_end_work.getText().toString(), String.valueOf(latLng.latitude)
                        , String.valueOf(latLng.longitude)
                        ,category_id ,base64,String.valueOf(globalPreferences.getUserId())
                        , area_id ,globalPreferences.getLanguage()).enqueue(new Callback<AddSubCategoryResponse>() {
                    @Override
                    public void onResponse(Call<AddSubCategoryResponse> call, Response<AddSubCategoryResponse> response) {
                        hideProgressDialog();
                        AddSubCategoryResponse addSubCategoryResponse = response.body();
                        if (response.isSuccessful() && addSubCategoryResponse != null) {
                            if (addSubCategoryResponse.getValue().equals("1")){
                                // ActivityLogin reads this have flag to send the user to
                                // ActivityMain instead of this form on the next login. The success
                                // toast shows the reply's data text, and a failure shows its msg
                                // text.
                                User user=globalPreferences.getUser();
                                user.setHave("1");
                                globalPreferences.storeUser(user);
                                finish();
                                ActivityMain.starActivity(ActivityForm.this);
                                toaster.makeToast(addSubCategoryResponse.getData());
                            }else {
                                toaster.makeToast(addSubCategoryResponse.getMsg());
                            }


                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                        hideProgressDialog();

                    }

                    @Override
                    public void onFailure(Call<AddSubCategoryResponse> call, Throwable
                            t) {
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
    protected void onDestroy() {
        // Clears the static field only while it still refers to this instance, so a newer
        // ActivityForm already stored there is kept.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Every id that ActivityForm_ViewBinding looks up must exist in this layout, because those
     * lookups are required.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_form;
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
}
