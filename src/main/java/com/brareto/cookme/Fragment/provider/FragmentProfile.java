/*
 * Shows and edits the signed-in user's profile: once the host activity exists, it fetches the
 * profile for the stored user id and language and fills the image, name, phone and area views.
 * Click handlers open dialogs for the avatar (camera or gallery), name, phone, area (a city
 * spinner) and password. Each dialog validates its input and sends it to a ServiceApi endpoint
 * with the user id and language. A reply counts as success only with value "1"; profile updates
 * then refresh the fragment's views, in some cases the header views found in the host activity,
 * and the User stored in globalPreferences. Every request opens a progress dialog that both
 * callbacks close, and failures end in a toast.
 */
package com.brareto.cookme.Fragment.provider;

import android.Manifest;
import android.app.Activity;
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
import android.provider.Settings;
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

public class FragmentProfile extends BaseFragment {
    /**
     * The host activity, cached in init and used afterwards as the context for network checks,
     * Picasso, dialogs and the content resolver.
     */
    private FragmentActivity activity;
    /**
     * Holds the id of the city chosen in the area dialog, as a string; the hint clears it.
     */
    private String area_id;
    /**
     * Request code for the camera capture. onActivityResult compares it with an int, which unboxes
     * the Integer, so values are compared, not references.
     */
    private Integer REQUEST_CAMERA = 10;
    /**
     * Request code for the gallery picker. It differs from REQUEST_CAMERA (20 against 10), so
     * onActivityResult can tell which flow returned.
     */
    private Integer SELECT_FILE = 20;
    /**
     * These three views are looked up in the host activity, not in this fragment's layout. Only
     * the avatar, name and phone updates write to them.
     */
    CircleImageView rivImage;
    TextView tvHeaderName;
    TextView tvHeaderPhone;
    /**
     * Views of this fragment's own layout, bound through ButterKnife. The initial fetch and every
     * successful update write to them.
     */
    @BindView(R.id.riv_image_profile)
    CircleImageView riv_image_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @Override
    protected boolean SetSetting() {
        return false;
    }

    @Override
    protected void init(View view) {
        // The header lookups go through the activity rather than the fragment's view, because
        // those ids are searched in the activity's hierarchy.
        activity = getActivity();
        rivImage = activity.findViewById(R.id.riv_image);
        tvHeaderName = activity.findViewById(R.id.tv_distance);
        tvHeaderPhone = activity.findViewById(R.id.textView);
    }

    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        // The layout that holds the views named by the @BindView fields.
        return R.layout.fragment_provider_profile;
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The profile is loaded once the activity is created. Without a network only a log line
        // and a toast appear, and the views keep what the layout gives them.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            // The user id goes to the server as a string. The language from preferences goes with
            // this request and with every later one.
            RetroWeb.getClient().create(ServiceApi.class)
                    .profile(String.valueOf(globalPreferences.getUserId()), globalPreferences.getLanguage())
                    .enqueue(new Callback<ProfileResponse>() {
                        @Override
                        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                            ProfileResponse responseBody = response.body();
                            // Success needs an HTTP success, a parsed body, value "1" and a
                            // non-null user. A miss at any of these levels gives the same generic
                            // data toast.
                            if (response.isSuccessful() && responseBody != null) {
                                if (responseBody.getValue().equals("1")) {
                                    User user = responseBody.getUser();
                                    if (user != null) {
                                        // Picasso shows pic_seven if the image fails to load.
                                        // fit() scales the image to the measured size of the
                                        // target view.
                                        Picasso.with(activity).load(user.getImg())
                                                .error(R.mipmap.pic_seven).fit().into(riv_image_profile);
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
                            // The progress dialog is hidden after the branches, so it closes
                            // whichever toast was shown.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: with no output URI set, ACTION_IMAGE_CAPTURE returns a small thumbnail
        // Bitmap in the "data" extra, which is what is read here. This branch needs RESULT_OK as
        // well as non-null data.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Bitmap photo = (Bitmap) bundle.get("data");
                if (photo != null) {
                    changeAvatar(Util.encodedBase64(photo));
                }
            }
        } else if (requestCode == SELECT_FILE && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                try {
                    // The full-size bitmap is read through the content resolver.
                    // Util.modifyOrientation then gets the file path from Util.getImagePath, and
                    // the null check below guards its result.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                    bitmap = Util.modifyOrientation(bitmap, Util.getImagePath(activity, imageUri));
                    if (bitmap != null) {
                        // Both flows end here: the bitmap becomes a base64 string, and
                        // changeAvatar uploads it.
                        changeAvatar(Util.encodedBase64(bitmap));
                    }
                } catch (IOException e) {
                    // A read failure is printed and told with a toast; the avatar stays
                    // unchanged.
                    e.printStackTrace();
                    toaster.makeToast(getString(R.string.toast_data));
                }
            }
        }
    }

    /**
     * Uploads a base64 image as the new avatar. If Util.isValid rejects the string, nothing
     * happens: no request, no toast.
     */
    private void changeAvatar(String imgBase64) {
        if (Util.isValid(imgBase64)) {
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                RetroWeb.getClient().create(ServiceApi.class)
                        .avatar(String.valueOf(globalPreferences.getUserId()),imgBase64, globalPreferences.getLanguage())
                        .enqueue(new Callback<ProfileResponse>() {
                            @Override
                            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                ProfileResponse responseBody = response.body();
                                if (response.isSuccessful() && responseBody != null) {
                                    // When value is "1" but the user is null, no view changes and
                                    // no toast appears; the progress dialog still closes below.
                                    if (responseBody.getValue().equals("1")) {
                                        User user = responseBody.getUser();
                                        if (user != null) {
                                            // The fragment's avatar uses ic_load as its error
                                            // image, while the header avatar further down uses
                                            // pic_seven.
                                            Picasso.with(activity).load(user.getImg())
                                                    .error(R.drawable.ic_load).fit().into(riv_image_profile);
                                            tv_name.setText(user.getName());
                                            tv_phone.setText(user.getPhone());
                                            tv_area.setText(user.getArea());
                                            toaster.makeToast(responseBody.getMsg());
                                            // The header image, name and phone are mirrored from
                                            // the same user, so the activity's header matches the
                                            // fragment.
                                            Picasso.with(getContext()).load(user.getImg()).fit().error(R.mipmap.pic_seven).into(rivImage);
                                            tvHeaderName.setText(user.getName());
                                            tvHeaderPhone.setText(user.getPhone());
                                            // The returned user replaces the stored one, so later
                                            // reads of globalPreferences match what is on screen.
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

    @OnClick(R.id.riv_avatar_edit)
    void editAvatar() {
        // The click listener compares these labels by text. Changing a label here needs the same
        // change in the comparisons below.
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Camera: if the permission is missing, it is requested with code 0, and
                // onRequestPermissionsResult starts the capture once it is granted. Otherwise the
                // capture starts at once with REQUEST_CAMERA.
                if (items[i].equals("Camera")) {
                    if (ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                    } else {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    }
                } else if (items[i].equals("Gallery")) {
                    // Gallery: if READ_EXTERNAL_STORAGE is missing, it is requested with code 1,
                    // and onRequestPermissionsResult picks up the flow from there.
                    if (ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        // ACTION_PICK on external images, limited to image types and wrapped in a
                        // chooser. The result comes back to onActivityResult with SELECT_FILE.
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                    }
                } else if (items[i].equals("Cancel")) {
                    dialogInterface.dismiss();
                }
            }
        });

        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 0 and 1 match the requests made in editAvatar. A grant launches the same intent
        // that flow would have launched. A denial, or an empty result array as Android gives for
        // an interrupted request, opens goToSettings instead.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                } else {
                    goToSettings();
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                } else {
                    goToSettings();
                }
                break;
        }
    }
    /**
     * Explains the denied permission with three strings joined by spaces. The positive button
     * opens this app's details screen in system Settings, built from the package name.
     */
    void goToSettings() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.gallery_permossin_deny1)+" "+
                getString(R.string.gallery_permission_deny2)+" "+ getString(R.string.gallery_permission_deny3))
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getActivity().getPackageName(), null));
                        // FLAG_ACTIVITY_NEW_TASK starts the Settings screen as its own task rather
                        // than on this activity's stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }
    @OnClick(R.id.rl_username_edit)
    void editName() {
        // The name editor shares dialog_view_edit with the phone and area editors. Each caller
        // shows either the text field or the spinner.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        // The size is in pixels. On a 1080 by 1920 screen it gives a width of 1080 - 16 = 1064 and
        // a height of (int)(1920 * 0.3) - 16 = 576 - 16 = 560.
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        final EditText et_edit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner spinner = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.username_label));
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Util.checkError gates the request. If it fails, nothing is sent and the dialog
                // stays open.
                if (Util.checkError(et_edit)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        // The edited text is read when the button is clicked, not when the dialog
                        // opens, so the latest input is sent.
                        RetroWeb.getClient().create(ServiceApi.class)
                                .name(String.valueOf(globalPreferences.getUserId()),et_edit.getText().toString(), globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse responseBody = response.body();
                                        if (response.isSuccessful() && responseBody != null) {
                                            if (responseBody.getValue().equals("1")) {
                                                User user = responseBody.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit().into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // The dialog is cancelled only on full success. A
                                                    // rejected or failed request leaves it open with the
                                                    // typed name, so the user can try again.
                                                    dialog.cancel();
                                                    toaster.makeToast(responseBody.getMsg());
                                                    Picasso.with(getContext()).load(user.getImg()).fit().error(R.mipmap.pic_seven).into(rivImage);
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

    @OnClick(R.id.rl_phone_edit)
    void editPhone() {
        // Same dialog and sizing as editName; only the title, the validation and the endpoint
        // differ.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        final EditText et_edit = dialog.findViewById(R.id.et_edit);
        AppCompatSpinner spinner = dialog.findViewById(R.id.sp_city);
        et_edit.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.phone_number_label));
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // && short-circuits, so Util.checkPhoneSize runs only after Util.checkError
                // passes. Both must pass before anything is sent.
                if (Util.checkError(et_edit) && Util.checkPhoneSize(et_edit)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .phone(String.valueOf(globalPreferences.getUserId()),et_edit.getText().toString(), globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse responseBody = response.body();
                                        if (response.isSuccessful() && responseBody != null) {
                                            if (responseBody.getValue().equals("1")) {
                                                User user = responseBody.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit().into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // As with the name, the dialog closes only after a
                                                    // successful reply with a user. The header phone is
                                                    // updated too.
                                                    dialog.cancel();
                                                    toaster.makeToast(responseBody.getMsg());
                                                    Picasso.with(getContext()).load(user.getImg()).fit().error(R.mipmap.pic_seven).into(rivImage);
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

    @OnClick(R.id.rl_address_edit)
    void editArea() {
        // The area editor hides the text field and shows the city spinner in the shared dialog
        // layout.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_edit);
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3) - 16;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        final EditText etEdit = dialog.findViewById(R.id.et_edit);
        final AppCompatSpinner sp_city = dialog.findViewById(R.id.sp_city);
        etEdit.setVisibility(View.GONE);
        sp_city.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.address_label));
        // Cities are fetched each time this editor opens. Without a network only the toast
        // appears, and the dialog is never shown.
        if (Util.isNetworkAvailable(activity)) {
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class)
                    .getCities(globalPreferences.getLanguage())
                    .enqueue(new Callback<CitiesResponse>() {
                        @Override
                        public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                CitiesResponse citiesResponse = response.body();
                                // The dialog is shown only inside this value "1" branch, after the
                                // spinner is filled. For any other value the progress dialog
                                // closes and the dialog stays unshown.
                                if (citiesResponse.getValue().equals("1")) {
                                    List<City> cityList = citiesResponse.getCities();
                                    List<String> citiesNames = new ArrayList<>();
                                    // The hint at index 0 moves every city down by one. Spinner
                                    // position p maps to cityList.get(p - 1); for example,
                                    // position 3 gives cityList.get(2), the third city.
                                    citiesNames.add(getString(R.string.city_hint));
                                    for (City city : cityList) {
                                        citiesNames.add(city.getName());
                                    }
                                    // The adapter greys out and disables the hint row, so the
                                    // dropdown only offers real cities.
                                    sp_city.setAdapter(initAdapterForSpinner(citiesNames));
                                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // Selecting the hint at position 0 clears area_id, so
                                            // a city from an earlier dialog is not sent again.
                                            area_id = i > 0 ? String.valueOf(cityList.get(i - 1).getId()) : null;
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                            // With nothing selected there is no city, so area_id
                                            // is cleared the same way the hint clears it.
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
        // The send listener is attached right after the request is queued. The response arrives
        // later, so the listener is in place before the dialog can be shown.
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until area_id holds a city id. Otherwise the city toast asks
                // the user to pick one.
                if (Util.isValid(area_id)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .address(String.valueOf(globalPreferences.getUserId()),area_id, globalPreferences.getLanguage())
                                .enqueue(new Callback<ProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                                        ProfileResponse responseBody = response.body();
                                        if (response.isSuccessful() && responseBody != null) {
                                            if (responseBody.getValue().equals("1")) {
                                                User user = responseBody.getUser();
                                                if (user != null) {
                                                    Picasso.with(activity).load(user.getImg())
                                                            .error(R.drawable.ic_load).fit().into(riv_image_profile);
                                                    tv_name.setText(user.getName());
                                                    tv_phone.setText(user.getPhone());
                                                    tv_area.setText(user.getArea());
                                                    // A successful area change updates only the
                                                    // fragment's views and the stored user. The header
                                                    // views here show name and phone, not area.
                                                    dialog.cancel();
                                                    toaster.makeToast(responseBody.getMsg());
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

    @OnClick(R.id.rl_password_edit)
    void changePassword() {
        // The password dialog uses its own layout with three password fields.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_password);
        int width = getResources().getDisplayMetrics().widthPixels - 16;
        // Taller than the edit dialogs: on a 1920-pixel-high screen the height is (int)(1920 *
        // 0.5) - 24 = 960 - 24 = 936.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5) - 24;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final   EditText et_old_password = dialog.findViewById(R.id.et_old_password);
        final  EditText et_password = dialog.findViewById(R.id.et_password);
        final  EditText et_password_confirmation = dialog.findViewById(R.id.et_password_confirmation);
        dialog.show();
        dialog.findViewById(R.id.iv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run left to right and stop at the first failure. Each field must pass
                // Util.checkError; old and new passwords must pass Util.checkPasswordSize; the
                // confirmation must pass Util.checkMatch against the new password.
                if (Util.checkError(et_old_password) && Util.checkPasswordSize(et_old_password) &&
                        Util.checkError(et_password) && Util.checkPasswordSize(et_password) &&
                        Util.checkError(et_password_confirmation) && Util.checkMatch(et_password, et_password_confirmation)) {
                    if (Util.isNetworkAvailable(activity)) {
                        showProgressDialog(getString(R.string.please_wait));
                        RetroWeb.getClient().create(ServiceApi.class)
                                .password(String.valueOf(globalPreferences.getUserId()),et_old_password.getText().toString(),
                                        et_password.getText().toString(),et_password_confirmation.getText().toString(), globalPreferences.getLanguage())
                                .enqueue(new Callback<PasswordResponse>() {
                                    @Override
                                    public void onResponse(Call<PasswordResponse> call, Response<PasswordResponse> response) {
                                        PasswordResponse passwordResponse = response.body();
                                        if (response.isSuccessful() && passwordResponse != null) {
                                            // The dialog closes only on value "1". The server's
                                            // message is toasted either way, so a reply without
                                            // "1" shows the server's text and keeps the dialog
                                            // open.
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
     * Builds the city spinner's adapter. Position 0 holds the hint and every later position holds
     * a city name, in cityList order.
     */
    private ArrayAdapter<String> initAdapterForSpinner(List<String> strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.view_spinner_item, strings) {
            @Override
            public View getDropDownView(int position, View convertView,@NonNull ViewGroup parent) {
                // The base adapter's view from view_spinner_item is cast to TextView, so that
                // layout's root has to be a TextView.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Rows are recycled, so each non-hint row sets black explicitly; otherwise a
                    // recycled view could keep the hint's gray.
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the hint out of the dropdown choices. It is still the
                // first selection, so onItemSelected first reports position 0 and area_id starts
                // as null.
                return position != 0;
            }
        };
        // The dropdown rows use the same item layout as the closed spinner.
        adapter.setDropDownViewResource(R.layout.view_spinner_item);
        return adapter;
    }

}
