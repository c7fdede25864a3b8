/*
 * The screen collects a dish's picture, name, price and description and posts them as a new
 * product. selectImage() opens the camera or the gallery. The result lands in onActivityResult,
 * which shows the picture in iv_image and encodes it into base64. onSave() checks the three fields
 * and the picture, then sends addProduct with the user id and language; a value of "1" finishes
 * this screen and starts ActivityMain. Back and Up restart ActivityMain without saving.
 */
package com.brareto.cookme.Activities.provider;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.AddProductResponse;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a dish to the provider's menu: a picture from the camera or the gallery, a name, a price
 * and a description. ActivityMain is finished before this opens, so leaving starts it again.
 */
public class ActivityProductAdd extends ParentActivity {

    /**
     * Set in init; the dialog, the permission checks, the callbacks and onBackPressed use it as
     * their context.
     */
    public static AppCompatActivity activity;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_description)
    EditText et_description;

    /**
     * Request codes matched in onActivityResult, as in ActivityForm.
     */
    private Integer SELECT_FILE = 0;
    /**
     * These are boxed Integers, but comparing them with the int requestCode unboxes them, so the
     * == in onActivityResult compares values.
     */
    private Integer REQUEST_CAMERA = 1;
    /**
     * The chosen picture as base64; null until one is chosen.
     */
    String base64;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivityProductAdd.class);
        // NEW_TASK and CLEAR_TOP are the same flags ActivityMain uses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.provider_toolbar_add_product);
    }

    /**
     * Same picker as ActivityForm: a missing permission is only requested, and the user taps
     * again after granting it.
     */
    @OnClick(R.id.iv_image)
    void selectImage() {
        // The chosen entry is matched by its text, so these labels and the equals checks below
        // must stay identical.
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    // Before API 23, permissions listed in the manifest are granted at install
                    // time, so this check passes and the intent is started.
                    if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Both permission requests use request code 1.
                            ActivityProductAdd.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    } else {
                        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail in
                        // the "data" extra, which onActivityResult reads.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }

                } else if (items[item].equals("Gallery")) {
                    if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityProductAdd.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    } else {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        // The chooser lets the user pick a gallery app; its result comes back with
                        // SELECT_FILE.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                    }

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both the shown image and base64 as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // The file path is passed along with the bitmap to Util.modifyOrientation,
                        // and its result is both shown and encoded.
                        String filemanagerstring = Util.getImagePath(activity, uri);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap bm = Util.modifyOrientation(bitmap, filemanagerstring);
                        iv_image.setImageBitmap(bm);
                        iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Encoding the adjusted bitmap means the server receives the same picture
                        // that is shown.
                        base64 = Util.encodedBase64(bm);
                    } catch (IOException e) {
                        // On an IOException, only the stack trace is printed; the earlier picture
                        // and base64 stay.
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The camera path has no orientation step; the thumbnail is encoded and shown
                    // as it is.
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    base64 = Util.encodedBase64(bitmap);
                    iv_image.setImageBitmap(bitmap);
                    iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }
    }

    @OnClick(R.id.btn_save)
    void onSave() {
        // && short-circuits, so once a field fails its check the later fields are not checked.
        if (Util.checkError(et_name)
                && Util.checkError(et_price)
                && Util.checkError(et_description)) {
            // The picture is checked only after all three fields pass, so a missing picture is
            // reported last.
            if (!Util.isValid(base64)) {
                toaster.makeToast(getString(R.string.toast_image));
                return;
            }
            if (Util.isNetworkAvailable(activity)) {
                showProgressDialog(getString(R.string.please_wait));
                // addProduct takes the image first and the user id fourth, unlike updateProduct.
                RetroWeb.getClient().create(ServiceApi.class).addProduct(base64,
                        et_name.getText().toString(),
                        et_price.getText().toString(),
                        String.valueOf(globalPreferences.getUserId()),
                        et_description.getText().toString(),
                        globalPreferences.getLanguage()).enqueue(new Callback<AddProductResponse>() {
                    @Override
                    public void onResponse(Call<AddProductResponse> call, Response<AddProductResponse> response) {
                        // Hidden before any branch, so the dialog closes on every response.
                        hideProgressDialog();
                        AddProductResponse addProductResponse = response.body();
                        if (response.isSuccessful() && addProductResponse != null) {
                            // The response carries no msg; its key is the server's text.
                            toaster.makeToast(addProductResponse.getKey());
                            // The key toast appears for every successful body, but only a value of
                            // "1" leaves the screen.
                            if (addProductResponse.getValue().equals("1")) {
                                activity.finish();
                                // The finishing activity still serves as the context here, because
                                // finish() only schedules its end.
                                ActivityMain.starActivity(activity);
                            }
                        } else {
                            toaster.makeToast(getString(R.string.toast_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddProductResponse> call, Throwable t) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it restarts ActivityMain just as the Back key
            // does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; finishing this screen and starting ActivityMain
        // replace it, and no unsaved input is kept.
        activity.finish();
        ActivityMain.starActivity(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_provider_product_add;
    }

    /**
     * These options are read by the base activity; all three are false on this screen.
     */
    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }
}
