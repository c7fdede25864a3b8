/*
 * Shows the signed-in user's profile and lets the user edit the picture, name, phone, area and
 * password, each through its own dialog or picker. Every change sends one asynchronous request
 * through RetroWeb's ServiceApi client, passing the stored user id and language, and shows the
 * shared progress dialog until the callback runs. A successful profile reply refreshes this
 * fragment's views, and the picture, name and phone flows also refresh the host activity's header
 * views before the returned user is saved with globalPreferences.storeUser. The picture runs in a
 * chain: editAvatar, then a permission check, then onRequestPermissionsResult or
 * startActivityForResult, then onActivityResult, a base64 encoding, and finally changeAvatar. The
 * handlers use the activity and header fields that init fills, so init must have run before any of
 * them.
 */
package com.brareto.cookme.Fragment.delegate;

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
 * Members used here but not declared here (globalPreferences, toaster, showProgressDialog and
 * hideProgressDialog) come from BaseFragment, the only supertype with names in scope.
 */
public class FragmentProfile extends BaseFragment {


    /**
     * Host activity, cached in init. It serves as the Context for network checks, Picasso loads,
     * dialogs, bitmap decoding and spinner adapters.
     */
    private FragmentActivity activity;

    /**
     * Views in this fragment's own layout. Every successful profile reply rewrites
     * riv_image_profile, tv_name, tv_phone and tv_area together, so they always show the same
     * user.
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
     * Request codes that onActivityResult uses to tell a camera result (10) from a gallery result
     * (20). They differ from the permission request codes 0 and 1 used in editAvatar and
     * onRequestPermissionsResult. They are Integer, so the comparisons with the int requestCode
     * unbox them.
     */
    private Integer REQUEST_CAMERA = 10;
    private Integer SELECT_FILE = 20;
    /**
     * City id picked in the editArea spinner, written by its selection listener and read by that
     * dialog's confirm button. Null means no real city is selected, and the confirm button then
     * refuses to send.
     */
    private String area_id;
    /**
     * Header views that belong to the host activity's layout, not this fragment's. They are looked
     * up by id in init: the name view under R.id.tv_distance and the phone view under
     * R.id.textView.
     */
    CircleImageView rivImage;
    TextView tvHeaderName,tvHeaderPhone;

    @Override
    protected int getViewId() {
        return R.layout.fragment_delegate_profile;}

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs the lookups against the activity's view tree with activity.findViewById. The header
     * updates in changeAvatar, editName and editPhone need these lookups to have found views in
     * the host layout.
     */
    @Override
    protected void init(View view) {
        activity = getActivity();
        rivImage = activity.findViewById(R.id.riv_image);
        tvHeaderName= activity.findViewById(R.id.tv_distance);
        tvHeaderPhone= activity.findViewById(R.id.textView);
    }

    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    /**
     * Loads the profile once, when the host activity is created. The request carries the user id
     * as a string plus the language. The views are filled only if the HTTP call succeeded, the
     * body is non-null, its value equals the string "1" and it contains a user. Each of the other
     * three outcomes shows the same toast_data message. Both callbacks hide the progress dialog.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class)
                    .profile(String.valueOf(globalPreferences.getUserId()),
                            globalPreferences.getLanguage())
                    .enqueue(new Callback<ProfileResponse>() {
                        @Override
                        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                            ProfileResponse profileResponse = response.body();

                            if (response.isSuccessful() && profileResponse != null) {
                                if (profileResponse.getValue().equals("1")) {
                                    final User user = profileResponse.getUser();
                                    if (user != null) {
                                        // On a failed image load this view shows
                                        // R.mipmap.pic_seven. The edit callbacks below use
                                        // R.drawable.ic_load as the error image for the same view.
                                        Picasso.with(activity).load(user.getImg())
                                                .error(R.mipmap.pic_seven).fit()
                                                .into(riv_image_profile);
                                        tv_name.setText(user.getName());
                                        tv_phone.setText(user.getPhone());
                                        tv_area.setText(user.getArea());
                                    } else {
                                        toaster.makeToast(getString(R.string.toast_data));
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
            // Without a network the request is never sent and nothing retries it, so the views
            // keep whatever the layout supplied.
            Log.e("Network", "No Internet Available");
            toaster.makeToast(getString(R.string.toast_internet));
        }
    }

    /**
     * Routes the picker results back into changeAvatar. resultCode is never read, so each branch
     * goes on only when data is non-null. A null bitmap at any step ends the flow silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A camera intent started without an output uri returns its picture as a small
                // Bitmap in the "data" extra, which is what this reads.
                Bitmap bitmap = (Bitmap) bundle.get("data");
                if (bitmap != null) {
                    changeAvatar(Util.encodedBase64(bitmap));
                }
            }
        } else if (requestCode == SELECT_FILE && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    // Decodes the full image from the content uri. The decoded bitmap and the file
                    // path that Util.getImagePath resolves for the uri then go to
                    // Util.modifyOrientation, whose return value replaces the bitmap. A null
                    // return skips the upload.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                    bitmap = Util.modifyOrientation(bitmap, Util.getImagePath(activity, uri));
                    if (bitmap != null) {
                        changeAvatar(Util.encodedBase64(bitmap));
                    }
                } catch (IOException e) {
                    // A decode failure is logged and reported with toast_data; no request is sent.
                    e.printStackTrace();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            }
        }
    }

    /**
     * Uploads the encoded picture for the stored user id. An encoding that fails Util.isValid is
     * dropped without any message. On success it updates the fragment views, toasts the server's
     * msg, refreshes the header and stores the user. A reply with value "1" but no user changes
     * nothing and shows no toast; only the progress dialog is hidden.
     */
    private void changeAvatar(String image) {
        if (Util.isValid(image)) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class)
                        .avatar(String.valueOf(globalPreferences.getUserId()), image,
                                globalPreferences.getLanguage())
                        .enqueue(new Callback<ProfileResponse>() {
                            @Override
                            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                ProfileResponse profileResponse = response.body();

                                if (response.isSuccessful() && profileResponse != null) {
                                    if (profileResponse.getValue().equals("1")) {
                                        User user = profileResponse.getUser();
                                        if (user != null) {
                                            Picasso.with(activity).load(user.getImg())
                                                    .error(R.drawable.ic_load).fit()
                                                    .into(riv_image_profile);
                                            tv_name.setText(user.getName());
                                            tv_phone.setText(user.getPhone());
                                            tv_area.setText(user.getArea());
                                            toaster.makeToast(profileResponse.getMsg());
                                            // rivImage, tvHeaderName and tvHeaderPhone belong to the host
                                            // activity, not this fragment. They are updated here
                                            // so the activity shows the new picture, name and
                                            // phone without reloading. tvHeaderName receives the
                                            // name and tvHeaderPhone the phone.
                                            Picasso.with(getContext()).load(user.getImg()).fit()
                                                    .error(R.mipmap.pic_seven).into(rivImage);
                                            tvHeaderName.setText(user.getName());
                                            tvHeaderPhone.setText(user.getPhone());

                                            // Stored only after every view update, so the saved
                                            // user always matches the reply that was just shown.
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

    /**
     * Offers camera or gallery through a list dialog whose choices are matched by their label
     * text. Without the needed permission, it asks for it with code 0 for the camera or 1 for
     * storage. onRequestPermissionsResult then starts the same intent once permission is granted,
     * so the user need not pick the option again.
     */
    @OnClick(R.id.iv_edit_image)
    void editAvatar() {
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Uses the fragment's own requestPermissions, so the answer comes back to
                        // this fragment's onRequestPermissionsResult and not only to the activity.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The result arrives in onActivityResult under REQUEST_CAMERA and is read
                        // from the "data" extra there.
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                } else if (items[item].equals("Gallery")) {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        // Opens an image picker inside a system chooser titled "Select File". The
                        // uri it returns is decoded in the SELECT_FILE branch of onActivityResult.
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(
                                Intent.createChooser(intent, "Select File"),
                                SELECT_FILE);
                    }
                } else if (items[item].equals("Cancel")) {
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
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the camera launch from editAvatar so a fresh grant goes straight
                    // into taking a picture.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    goToSettings();
                }
                break;
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the gallery launch from editAvatar, with the same action, type and
                    // chooser title, so both paths reach the SELECT_FILE branch.
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "Select File"),
                            SELECT_FILE);
                } else {
                    goToSettings();
                }
                break;
        }
    }

    /**
     * Explains a refused permission and offers to open this app's system settings page. The
     * message joins three string resources with single spaces. The same dialog appears for a
     * camera refusal and a storage refusal.
     */
    void goToSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.gallery_permossin_deny1) + " " + getString(R.string.gallery_permission_deny2) + " " + getString(R.string.gallery_permission_deny3))
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package" uri built from this app's package name makes the settings
                        // screen open on this app's details page. FLAG_ACTIVITY_NEW_TASK starts it
                        // as a separate task.
                        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null));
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

    /**
     * Edits the user name in the shared dialog_view_edit layout, where the text field is shown and
     * the city spinner hidden. The dialog stays open until a reply brings back a user, so a failed
     * or rejected request can be resubmitted from the same dialog.
     */
    @OnClick(R.id.iv_edit_name)
    void editName() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        // Sizes the dialog from the screen in pixels: the full width minus 16, and 30% of the
        // height minus 16. On a 1080x1920 screen that gives w = 1064 and h = (int) 576.0 - 16 =
        // 560.
        int w = getResources().getDisplayMetrics().widthPixels - 16;
        int h = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(w, h);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        final EditText et_edit = dialog.findViewById(R.id.et_edit);

        AppCompatSpinner sp_city = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.VISIBLE);
        sp_city.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.username_label));

        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Util.checkError accepts the field. The typed text goes to
                // the server as it is.
                if (Util.checkError(et_edit)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .name(String.valueOf(globalPreferences.getUserId()),
                                        et_edit.getText().toString(),
                                        globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();

                                        if (response.isSuccessful() && profileResponse != null) {
                                            if (profileResponse.getValue().equals("1")) {
                                                User user = profileResponse.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // The dialog is cancelled only on a full success,
                                                    // after the fragment views are updated and before
                                                    // the header is refreshed.
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
                                                    Picasso.with(getContext()).load(user.getImg()).fit()
                                                            .error(R.mipmap.pic_seven).into(rivImage);
                                                    tvHeaderName.setText(user.getName());
                                                    tvHeaderPhone.setText(user.getPhone());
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
        });
        dialog.show();
    }

    /**
     * Edits the phone number in the same way as editName, using the same dialog layout, sizing and
     * success handling, but it calls ServiceApi.phone.
     */
    @OnClick(R.id.iv_edit_phone)
    void editPhone() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        int w = getResources().getDisplayMetrics().widthPixels - 16;
        int h = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;

        dialog.getWindow().setLayout(w, h);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        final EditText et_edit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner sp_city = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.VISIBLE);
        sp_city.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.phone_number_label));
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass. Because && short-circuits, the size check runs only once
                // Util.checkError has accepted the field.
                if (Util.checkError(et_edit) && Util.checkPhoneSize(et_edit)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .phone(String.valueOf(globalPreferences.getUserId()),
                                        et_edit.getText().toString(),
                                        globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();

                                        if (response.isSuccessful() && profileResponse != null) {
                                            if (profileResponse.getValue().equals("1")) {
                                                User user = profileResponse.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // Closes the dialog only on a successful reply that
                                                    // carries a user. Otherwise it stays open with the
                                                    // typed number.
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
                                                    Picasso.with(getContext()).load(user.getImg()).fit()
                                                            .error(R.mipmap.pic_seven).into(rivImage);
                                                    tvHeaderName.setText(user.getName());
                                                    tvHeaderPhone.setText(user.getPhone());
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
        });
        dialog.show();
    }

    /**
     * Changes the area by choosing a city. The dialog shows its spinner instead of the text field
     * and appears only after the city list has loaded and the reply's value is "1". If the reply
     * succeeds with another value, no toast appears and the dialog is never shown. Without a
     * network the dialog is never shown either.
     */
    @OnClick(R.id.iv_edit_area)
    void editArea() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        int w = getResources().getDisplayMetrics().widthPixels - 16;
        int h = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;

        dialog.getWindow().setLayout(w, h);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText et_edit = dialog.findViewById(R.id.et_edit);
        final AppCompatSpinner sp_city = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.GONE);
        sp_city.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.address_label));

        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class)
                    .getCities(globalPreferences.getLanguage())
                    .enqueue(new Callback<CitiesResponse>() {
                        @Override
                        public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                CitiesResponse citiesResponse = response.body();
                                if (citiesResponse.getValue().equals("1")) {
                                    List<City> cities = citiesResponse.getCities();
                                    // The spinner list puts the city_hint text at position 0 ahead
                                    // of the city names, so spinner position p matches
                                    // cities.get(p - 1). For cities [A with id 7, B with id 9],
                                    // picking position 2 reads cities.get(1) and sets area_id to
                                    // "9".
                                    List<String> citiesNames = new ArrayList<>();
                                    citiesNames.add(getString(R.string.city_hint));
                                    for (City city : cities)
                                        citiesNames.add(city.getName());
                                    sp_city.setAdapter(initAdapterForSpinner(citiesNames));
                                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Picking the hint (position 0) clears an earlier
                                            // choice; a city sends its own id.
                                            area_id = position > 0 ? String.valueOf(cities.get(position - 1).getId()) : null;
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                            area_id = null;
                                        }
                                    });
                                    // Showing the dialog only here guarantees that the spinner is
                                    // filled and area_id is driven by its listener before the user
                                    // can press confirm.
                                    dialog.show();
                                }

                            } else {
                                toaster.makeToast(getString(R.string.toast_data));
                            }
                            // Runs after every onResponse outcome, including the one that shows no
                            // toast, so the progress dialog never stays open.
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

        // Attached at once, but it can only be pressed after the dialog is shown, which happens
        // once the cities have loaded. If area_id fails Util.isValid, for example when only the
        // hint is selected, it shows toast_city and sends nothing.
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isValid(area_id)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .address(String.valueOf(globalPreferences.getUserId()),
                                        area_id, globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse profileResponse = response.body();

                                        if (response.isSuccessful() && profileResponse != null) {
                                            if (profileResponse.getValue().equals("1")) {
                                                User user = profileResponse.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit()
                                                            .into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // Unlike the name, phone and picture flows, a
                                                    // successful area change updates only this
                                                    // fragment's views and the stored user, not the
                                                    // activity header.
                                                    dialog.cancel();
                                                    toaster.makeToast(profileResponse.getMsg());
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
                } else {
                    toaster.makeToast(getString(R.string.toast_city));
                }
            }
        });
    }

    /**
     * Changes the password in dialog_view_password, which is sized to the full width minus 16 px
     * and half the height minus 24. On a 1920 px tall screen the height is 960 - 24 = 936. The
     * dialog is shown before its button listener is set, which works because both steps run on the
     * same thread before any touch can be handled.
     */
    @OnClick(R.id.tv_change_password)
    void changePassword() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_password);
        int w = getResources().getDisplayMetrics().widthPixels - 16;
        int h = (int) (getResources().getDisplayMetrics().heightPixels * 0.5) - 24;

        dialog.getWindow().setLayout(w, h);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText et_old_password = dialog.findViewById(R.id.et_old_password);
        final EditText et_password = dialog.findViewById(R.id.et_password);
        final EditText et_password_confirmation = dialog.findViewById(R.id.et_password_confirmation);
        dialog.show();
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run left to right and stop at the first failure. Both the old and new
                // passwords must be non-empty and pass the size check, and the confirmation must
                // be non-empty and match the new password. The confirmation gets no separate size
                // check; matching the new password covers it.
                if (Util.checkError(et_old_password) && Util.checkPasswordSize(et_old_password) &&
                        Util.checkError(et_password) && Util.checkPasswordSize(et_password) &&
                        Util.checkError(et_password_confirmation) &&
                        Util.checkMatch(et_password, et_password_confirmation)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .password(String.valueOf(globalPreferences.getUserId()),
                                       et_old_password.getText().toString(),
                                        et_password.getText().toString(),
                                        et_password_confirmation.getText().toString(),
                                        globalPreferences.getLanguage())
                                .enqueue(new Callback<PasswordResponse>() {
                                    @Override
                                    public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                                        PasswordResponse passwordResponse = response.body();

                                        if (response.isSuccessful() && passwordResponse != null) {
                                            // Closes the dialog only when value is "1". The
                                            // server's msg is toasted in both cases, so a rejected
                                            // old password is reported with the server's wording.
                                            // No user is stored here.
                                            if (passwordResponse.getValue().equals("1")) {

                                                dialog.cancel();

                                            }
                                            toaster.makeToast(passwordResponse.getMsg());

                                        } else {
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
                    } else {
                        Log.e("Network", "No Internet Available");
                        toaster.makeToast(getString(R.string.toast_internet));
                    }
                }
            }
        });
    }
    /**
     * Builds the city spinner adapter. Position 0 holds the hint, is disabled so it cannot be
     * picked from the dropdown, and is drawn grey; every other row is drawn black.
     * view_spinner_item serves as both the closed and the dropdown layout, and its root must be a
     * TextView because getDropDownView casts it to one.
     */
    private ArrayAdapter<String> initAdapterForSpinner(List<String> items) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.view_spinner_item, items) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0)
                    tv.setTextColor(Color.GRAY);
                else
                    tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        return spinnerArrayAdapter;
    }
}
