/*
 * Shows the signed-in user's profile and lets them change the avatar, name, phone, city and
 * password through ServiceApi calls sent with the id from globalPreferences.getUserId() and the
 * stored language. onActivityCreated fetches the profile once. Each edit opens a dialog or picker
 * and sends one Retrofit request. On a reply whose value is "1" and that carries a User, the
 * avatar, name, phone and city edits rewrite the bound profile views and hand the user to
 * globalPreferences.storeUser. The avatar, name and phone edits also update the header views that
 * init takes from the host activity. The avatar path runs from editAvatar, through
 * onRequestPermissionsResult when a permission is missing, to onActivityResult and then
 * changeAvatar; every network call here pairs showProgressDialog with hideProgressDialog in both
 * callbacks.
 */
package com.brareto.cookme.Fragment.client;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.BaseFragment;
import com.brareto.cookme.Models.CitiesResponse;
import com.brareto.cookme.Models.City;
import com.brareto.cookme.Models.ProfileResponse.PasswordResponse;
import com.brareto.cookme.Models.ProfileResponse.ProfileResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile screen fragment. Its layout comes from getViewId, while the header views it also updates
 * are looked up on the host activity in init.
 */
public class FragmentProfile extends BaseFragment{


    /**
     * Id of the city chosen in editArea's spinner, kept as a string and null while the hint is
     * selected. The spinner listener writes it and the confirm button reads it. Because it is a
     * field, it outlives the dialog that set it.
     */
    private String area_id;
    /**
     * Views bound from this fragment's own layout; each successful reply fills them with the
     * returned User's image, name, phone and area.
     */
    @BindView(R.id.riv_image_profile)
    CircleImageView riv_image_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    /**
     * Header views found on the activity in init rather than bound from this layout. The avatar,
     * name and phone edits write to them so the header matches the profile; editArea leaves them
     * as they are.
     */
    CircleImageView rivImage;
    TextView tvHeaderName;
    TextView tvHeaderPhone;
    /**
     * Activity captured in init. It serves as the Context for network checks, Picasso, dialogs,
     * the adapter and the content resolver.
     */
    private FragmentActivity activity;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult and kept apart from
     * the permission codes 0 and 1 used with requestPermissions. They are boxed Integers, so the
     * == checks in onActivityResult unbox them to compare with the int request code.
     */
    private  Integer REQUEST_CAMERA = 10, SELECT_FILE = 20;

    @Override
    protected int getViewId() {
        return R.layout.fragment_client_profile;
    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected void init(View view) {
        activity = getActivity();
        rivImage = activity.findViewById(R.id.riv_image);
        tvHeaderName = activity.findViewById(R.id.tv_distance);
        tvHeaderPhone = activity.findViewById(R.id.textView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // Requests the profile for the stored user id in the stored language. The reply
            // arrives asynchronously on the callbacks below.
            RetroWeb.getClient().create(ServiceApi.class)
                    .profile(String.valueOf(globalPreferences.getUserId())
                            , globalPreferences.getLanguage())
                    .enqueue(new Callback<ProfileResponse>() {
                        @Override
                        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                            // A reply counts only when the HTTP status is successful, the body
                            // parsed, its value is "1" and it holds a user; each other branch
                            // shows the same toast_data message.
                            ProfileResponse profileResponse = response.body();
                            if (response.isSuccessful() && profileResponse != null) {
                                if (profileResponse.getValue().equals("1")) {
                                    User user = profileResponse.getUser();
                                    if (user != null) {
                                        // A failed image load falls back to pic_seven here, while
                                        // the edit callbacks use ic_load for this same view.
                                        Picasso.with(activity)
                                                .load(user.getImg())
                                                .error(R.mipmap.pic_seven)
                                                .fit()
                                                .into(riv_image_profile);
                                        // Text fields are filled straight from the User; a null
                                        // string shows as empty text.
                                        tv_name.setText(user.getName());
                                        tv_phone.setText(user.getPhone());
                                        tv_area.setText(user.getArea());
                                    }else{
                                        toaster.makeToast(getString(R.string.toast_data));
                                    }
                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            // Runs after every onResponse branch, so the progress dialog opened
                            // above is closed whatever the reply was.
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<ProfileResponse> call, Throwable t) {
                            // Retrofit calls this on network errors or when the body can't be
                            // converted, so the progress dialog must be closed here as well.
                            hideProgressDialog();
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    });
        } else {
            // Offline path: a log line and a toast only, with no later retry in this method.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && data != null){
            // ACTION_IMAGE_CAPTURE started without an output Uri returns a small thumbnail Bitmap
            // in the "data" extra, which is what is read here.
            Bundle extras = data.getExtras();
            if (extras != null){
                // The extra is cast to Bitmap; if it is missing, the upload is skipped without any
                // message.
                Bitmap bitmap = (Bitmap) extras.get("data");
                if (bitmap != null){
                    changeAvatar(Util.encodedBase64(bitmap));
                }
            }
        }else if (requestCode == SELECT_FILE && data != null){
            Uri uri = data.getData();
            if (uri != null){
                try {
                    // Decodes the full image behind the picked Uri. getBitmap throws IOException
                    // when the Uri can't be opened, which the catch below reports with toast_data.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                    // The path is resolved so Util.modifyOrientation can rework the bitmap using
                    // it. The null check that follows skips the upload if no bitmap comes back.
                    String path = Util.getImagePath(activity, uri);
                    bitmap = Util.modifyOrientation(bitmap, path);
                    if (bitmap != null){
                        changeAvatar(Util.encodedBase64(bitmap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            }
        }
    }

    /**
     * Uploads the Base64 image for the stored user. A string that Util.isValid rejects returns
     * with no message and no request.
     */
    private void changeAvatar(String base64) {
        if (Util.isValid(base64)) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // Sends the user id, image data and language. The reply carries the updated User,
                // whose image URL then replaces the avatar.
                RetroWeb.getClient().create(ServiceApi.class)
                        .avatar(String.valueOf(globalPreferences.getUserId()), base64
                                , globalPreferences.getLanguage())
                        .enqueue(new Callback<ProfileResponse>() {
                            @Override
                            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                ProfileResponse profileResponse = response.body();
                                if (response.isSuccessful() && profileResponse != null) {
                                    if (profileResponse.getValue().equals("1")) {
                                        // A "1" reply with no user leaves every view unchanged and
                                        // shows no toast; only the progress dialog is closed.
                                        User user = profileResponse.getUser();
                                        if (user != null) {
                                            Picasso.with(activity)
                                                    .load(user.getImg())
                                                    .error(R.drawable.ic_load)
                                                    .fit()
                                                    .into(riv_image_profile);
                                            tv_name.setText(user.getName());
                                            tv_phone.setText(user.getPhone());
                                            tv_area.setText(user.getArea());
                                            // Shows the server's own message rather than a fixed
                                            // string.
                                            toaster.makeToast(profileResponse.getMsg());
                                            // Mirrors the new image, name and phone into the
                                            // activity header views taken in init.
                                            Picasso.with(getContext())
                                                    .load(user.getImg())
                                                    .fit()
                                                    .error(R.mipmap.pic_seven)
                                                    .into(rivImage);
                                            tvHeaderName.setText(user.getName());
                                            tvHeaderPhone.setText(user.getPhone());
                                            // Hands the returned user to
                                            // globalPreferences.storeUser, as the name, phone and
                                            // area edits also do on success.
                                            globalPreferences.storeUser(user);
                                        }
                                    } else {
                                        toaster.makeToast(getString(R.string.toast_data));
                                    }
                                } else {
                                    toaster.makeToast(getString(R.string.toast_data));
                                }
                                hideProgressDialog();
                            }
                            @Override
                            public void onFailure(Call<ProfileResponse> call, Throwable t) {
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

    @OnClick(R.id.ib_edit)
    void editAvatar(){
        final CharSequence[] items = { "Camera", "Gallery",
                "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Choices are matched by their label text, so the strings in items and these
                // equals checks must stay identical.
                if (items[position].equals("Camera")) {
                    if (ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The fragment's own requestPermissions is used so the answer reaches this
                        // fragment's onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                    } else {
                        // With the permission held, opens the camera directly; the result returns
                        // to onActivityResult under REQUEST_CAMERA.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                } else if (items[position].equals("Gallery")) {
                    if (ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                    }
                } else if (items[position].equals("Cancel")) {
                    // Cancel only closes the list; choosing any item from an AlertDialog list also
                    // closes it by default.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When request is cancelled, the results array are empty
            case 0:
                if ( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    // permission denied
                    goToSettings();
                }
                break;
            // Storage permission result from the Gallery choice. It is the last case, so no break
            // is needed.
            case 1:
                if ( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult( Intent.createChooser(intent, "Select File"), SELECT_FILE);

                } else {
                    // permission denied
                    goToSettings();
                }
        }
    }

    /**
     * Explains the denial with three joined strings and offers to open this app's details page in
     * system settings, where the permission can be granted by hand. Both camera and storage
     * denials end up here.
     */
    void goToSettings() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.gallery_permossin_deny1)+" "+getString(R.string.gallery_permission_deny2)
                        +" "+getString(R.string.gallery_permission_deny3))
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package: Uri built from the activity's package name points
                        // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own page.
                        Intent myAppSettings = new Intent(android.provider.Settings
                                .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                                getActivity().getPackageName(), null));
                        // Starts the Settings screen in its own task.
                        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myAppSettings);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    @OnClick(R.id.riv_edit_name)
    void editName(){
        // Built on the activity captured in init, so init must have run before this click.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        // Dialog size is the full screen width less 16 px by 30% of the height less 16 px. On a
        // 1080×1920 screen that gives 1064 × 560, since 1920 × 0.3 = 576 and 576 − 16 = 560.
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        // A transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText et_edit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner spinner = dialog.findViewById(R.id.sp_city);
        // The shared layout holds both a text field and a city spinner; each caller shows the one
        // it needs and hides the other.
        et_edit.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.username_label));
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until Util.checkError accepts the field.
                if (Util.checkError(et_edit)){
                    if (Util.isNetworkAvailable(activity)){
                        showProgressDialog(getString(R.string.please_wait));
                        // The field is read at click time, so the latest text is sent with the
                        // stored user id and language.
                        RetroWeb.getClient().create(ServiceApi.class)
                                .name(String.valueOf(globalPreferences.getUserId()), et_edit.getText().toString()
                                    , globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();
                                        if (response.isSuccessful() && profileResponse != null){
                                            if (profileResponse.getValue().equals("1")){
                                                User user = profileResponse.getUser();
                                                if (user != null){
                                                    Picasso.with(activity)
                                                            .load(user.getImg())
                                                            .error(R.drawable.ic_load)
                                                            .fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // The dialog closes only on full success; on any
                                                    // error it stays open with the text kept for another
                                                    // try.
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
                                                    Picasso.with(getContext())
                                                            .load(user.getImg())
                                                            .fit()
                                                            .error(R.mipmap.pic_seven)
                                                            .into(rivImage);
                                                    tvHeaderName.setText(user.getName());
                                                    tvHeaderPhone.setText(user.getPhone());
                                                    globalPreferences.storeUser(user);
                                                }
                                            }else{
                                                toaster.makeToast(getString(R.string.toast_data));
                                            }
                                        }else{
                                            toaster.makeToast(getString(R.string.toast_data));
                                        }
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                                      hideProgressDialog();
                                      toaster.makeToast(getString(R.string.toast_data));
                                    }
                                });
                    }else {
                        Log.e("Network", "No Internet Available");
                        toaster.makeToast(getString(R.string.toast_internet));
                    }
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.riv_edit_phone)
    void editPhone(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText et_edit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner spinner = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.phone_number_label));
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both Util.checkError and Util.checkPhoneSize must accept the field. The && stops
                // at the first failure, so the size check runs only after checkError passes.
                if (Util.checkError(et_edit) && Util.checkPhoneSize(et_edit)){
                    if (Util.isNetworkAvailable(activity)){
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .phone(String.valueOf(globalPreferences.getUserId()), et_edit.getText().toString()
                                        , globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();
                                        if (response.isSuccessful() && profileResponse != null){
                                            if (profileResponse.getValue().equals("1")){
                                                User user = profileResponse.getUser();
                                                if (user != null){
                                                    Picasso.with(activity)
                                                            .load(user.getImg())
                                                            .error(R.drawable.ic_load)
                                                            .fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
                                                    Picasso.with(getContext())
                                                            .load(user.getImg())
                                                            .fit()
                                                            .error(R.mipmap.pic_seven)
                                                            .into(rivImage);
                                                    tvHeaderName.setText(user.getName());
                                                    tvHeaderPhone.setText(user.getPhone());
                                                    globalPreferences.storeUser(user);
                                                }
                                            }else{
                                                toaster.makeToast(getString(R.string.toast_data));
                                            }
                                        }else{
                                            toaster.makeToast(getString(R.string.toast_data));
                                        }
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                                        hideProgressDialog();
                                        toaster.makeToast(getString(R.string.toast_data));
                                    }
                                });
                    }else {
                        Log.e("Network", "No Internet Available");
                        toaster.makeToast(getString(R.string.toast_internet));
                    }
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.riv_edit_area)
    void editArea(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        // Same size rule as the name dialog: full width less 16 px by 30% of the height less 16
        // px.
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText etEdit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner sp_city = dialog.findViewById(R.id.sp_city);
        etEdit.setVisibility(View.GONE);
        sp_city.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.address_label));
        if (Util.isNetworkAvailable(activity)){
            showProgressDialog(getString(R.string.please_wait));
            // Cities are fetched fresh each time this dialog is opened, in the stored language.
            RetroWeb.getClient().create(ServiceApi.class)
                    .getCities(globalPreferences.getLanguage())
                    .enqueue(new Callback<CitiesResponse>() {
                        @Override
                        public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                CitiesResponse citiesResponse = response.body();
                                // A successful reply whose value is not "1" closes the progress
                                // dialog with no toast and leaves the edit dialog unshown.
                                if (citiesResponse.getValue().equals("1")) {
                                    List<City> cityList = citiesResponse.getCities();
                                    // Spinner entries are the hint followed by the city names in
                                    // reply order, so entry n maps to cityList index n − 1. For
                                    // example, picking entry 2 sets area_id to the id of
                                    // cityList.get(1).
                                    List<String> list = new ArrayList<>();
                                    list.add(getString(R.string.city_hint));
                                    for (City city :
                                            cityList) {
                                        list.add(city.getName());
                                    }
                                    // The adapter disables and greys entry 0, keeping the hint
                                    // visible but not pickable from the dropdown.
                                    sp_city.setAdapter(initAdapterForSpinner(list));
                                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Position 0 is the hint and clears the id, so a city
                                            // from an earlier dialog is not sent again.
                                            area_id = position > 0 ? String.valueOf(cityList.get(position - 1).getId()) : null;
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                            // Clearing the id when nothing is selected makes the
                                            // confirm button refuse to send.
                                            area_id = null;
                                        }
                                    });
                                    dialog.show();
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
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
        // The confirm handler is attached right away, before the cities arrive. It reads area_id
        // at click time.
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen city, meaning area_id is null or rejected by Util.isValid, the
                // user gets toast_city and no request is made.
                if (Util.isValid(area_id)){
                    if (Util.isNetworkAvailable(activity)){
                        showProgressDialog(getString(R.string.please_wait));
                        // Sends the city id, not its name; the server's reply supplies the area
                        // text shown in tv_area.
                        RetroWeb.getClient().create(ServiceApi.class)
                                .address(String.valueOf(globalPreferences.getUserId())
                                , area_id, globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();
                                        if (response.isSuccessful() && profileResponse != null) {
                                            if (profileResponse.getValue().equals("1")) {
                                                User user = profileResponse.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity)
                                                            .load(user.getImg())
                                                            .error(R.drawable.ic_load)
                                                            .fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
                                                    // The header views are left untouched here, but the
                                                    // returned user is still stored.
                                                    globalPreferences.storeUser(user);
                                                }
                                            } else {
                                                toaster.makeToast(getString(R.string.toast_data));
                                            }
                                        } else {
                                            toaster.makeToast(getString(R.string.toast_data));
                                        }
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                                        hideProgressDialog();
                                        toaster.makeToast(getString(R.string.toast_data));
                                    }
                                });
                    }else {
                        Log.e("Network", "No Internet Available");
                        toaster.makeToast(getString(R.string.toast_internet));
                    }
                }else {
                    toaster.makeToast(getString(R.string.toast_city));
                }
            }
        });


    }


    @OnClick(R.id.rl_change_password)
    void changePassword(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_password);
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        // Taller than the edit dialogs, at 50% of the height less 24 px; for example 1920 × 0.5 =
        // 960, and 960 − 24 = 936 px.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5) - 24;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText et_old_password = dialog.findViewById(R.id.et_old_password);
        EditText et_password = dialog.findViewById(R.id.et_password);
        EditText et_password_confirmation = dialog.findViewById(R.id.et_password_confirmation);
        dialog.show();
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run as nested ifs: old password content and length, then new password
                // content and length, then that the confirmation has content and matches the new
                // one. The first check that fails stops the send.
                if (Util.checkError(et_old_password) && Util.checkPasswordSize(et_old_password)){
                    if (Util.checkError(et_password) && Util.checkPasswordSize(et_password)){
                        if (Util.checkError(et_password_confirmation) && Util.checkMatch(et_password, et_password_confirmation)){
                            if (Util.isNetworkAvailable(activity)){
                                showProgressDialog(getString(R.string.please_wait));
                                // All three values are sent as typed, including the confirmation,
                                // with the stored user id and language.
                                RetroWeb.getClient().create(ServiceApi.class)
                                        .password(String.valueOf(globalPreferences.getUserId())
                                        , et_old_password.getText().toString(), et_password.getText().toString()
                                        , et_password_confirmation.getText().toString(), globalPreferences.getLanguage())
                                        .enqueue(new Callback<PasswordResponse>() {
                                            @Override
                                            public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                                                PasswordResponse passwordResponse = response.body();
                                                if (response.isSuccessful() && passwordResponse != null){
                                                    // Only value "1" closes the dialog, but the server
                                                    // message is shown either way. A rejection therefore
                                                    // shows the server's reason while the fields stay
                                                    // filled.
                                                    if (passwordResponse.getValue().equals("1")){
                                                      dialog.cancel();
                                                    }
                                                    toaster.makeToast(passwordResponse.getMsg());
                                                }else{
                                                    toaster.makeToast(getString(R.string.toast_data));
                                                }
                                                hideProgressDialog();
                                            }

                                            @Override
                                            public void onFailure(Call<PasswordResponse> call, Throwable t) {
                                               hideProgressDialog();
                                                toaster.makeToast(getString(R.string.toast_data));
                                            }
                                        });
                            }else {
                                Log.e("Network", "No Internet Available");
                                toaster.makeToast(getString(R.string.toast_internet));
                            }
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the city spinner adapter and treats position 0 as a hint: that entry can't be picked
     * from the dropdown and is drawn grey, while real entries are black. Callers must put the hint
     * at index 0.
     */
    private ArrayAdapter<String> initAdapterForSpinner(List<String> stringList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity, R.layout.view_spinner_item, stringList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast relies on the root of view_spinner_item being a TextView, which
                // ArrayAdapter's default row binding also requires.
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // Dropdown rows use the same layout as the closed spinner.
        adapter.setDropDownViewResource(R.layout.view_spinner_item);
        return adapter;
    }
}
