/*
 * Gathers static helpers; every field check goes through check, which shows or clears the error on
 * an EditText. The other helpers log under one tag, read the active network, turn a Bitmap into
 * JPEG Base64 text, find a gallery image's file path, and rotate or flip a Bitmap by its EXIF tag.
 * getImagePath's result can feed modifyOrientation, which returns the bitmap unchanged when that
 * path is null.
 */
package com.brareto.cookme.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import com.brareto.cookme.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Input checks, network state and image helpers shared by the screens. Each check sets its
 * field's error and answers false when the input is wrong.
 */
public class Util {
    private static final String TAG = "CookMe";
    private static final int PHONE_MIN_SIZE = 9;
    private static final int PASSWORD_MIN_SIZE = 6;

    /**
     * String.valueOf turns null into the text null, so logging null does not throw.
     */
    public static void onPrintLog(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    public static boolean checkError(EditText editText) {
        // Trimmed, so a field holding only spaces counts as empty.
        return check(editText, editText.getText().toString().trim().length() > 0, R.string.error_empty);
    }

    public static boolean checkPhoneSize(EditText editText) {
        // Counts trimmed characters of any kind, not digits: "12345678" fails and "123456789"
        // passes.
        return check(editText, editText.getText().toString().trim().length() >= PHONE_MIN_SIZE, R.string.error_phone_size);
    }

    public static boolean checkPasswordSize(EditText editText) {
        // Not trimmed, unlike the other checks, so spaces count toward the six; "abc   " passes.
        return check(editText, editText.getText().length() >= PASSWORD_MIN_SIZE, R.string.error_password_size);
    }

    public static boolean checkEmail(EditText editText) {
        // Android's EMAIL_ADDRESS pattern must match the whole trimmed text, not just a part of
        // it.
        return check(editText, Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches(), R.string.error_email);
    }

    public static boolean checkMatch(EditText password, EditText confirmation) {
        // An exact, untrimmed comparison; the error goes on the confirmation field, never on the
        // password field.
        return check(confirmation, password.getText().toString().equals(confirmation.getText().toString()), R.string.error_match);
    }

    private static boolean check(EditText editText, boolean valid, int message) {
        // Passing null clears an earlier error, so a field the user has corrected loses its
        // message on the next check.
        editText.setError(valid ? null : editText.getContext().getString(message));
        if (!valid) {
            // Focus moves only on failure; when several checks fail in turn, the last failing one
            // ends up with focus.
            editText.requestFocus();
        }
        return valid;
    }

    public static boolean isValid(String value) {
        // Null and "" fail; a string of spaces passes, since nothing is trimmed.
        return value != null && !value.isEmpty();
    }

    /**
     * True when a permission prompt granted at least one of the permissions it asked for.
     */
    public static boolean isAnyGranted(int[] grantResults) {
        // An empty array, as for a cancelled prompt, gives false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so manager is checked before use.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network gives null info, hence false.
        return info != null && info.isConnected();
    }

    public static String encodedBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80 of 100, so the text is smaller than a lossless copy and any
        // transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        // NO_WRAP keeps the result on one line, with no line breaks inside the text.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file path of a gallery image, or null when the provider gives none.
     */
    public static String getImagePath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Asks only for the DATA column; query returns null when the provider cannot answer.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null; getColumnIndexOrThrow throws if the DATA column is
            // absent.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    /**
     * Turns a photo upright as its EXIF orientation says; without a path it is left as it is.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String imagePath) throws IOException {
        if (imagePath == null) {
            return bitmap;
        }
        // Throws IOException when the file cannot be read; a missing tag reads as
        // ORIENTATION_NORMAL and reaches the default branch.
        int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                // A negative x scale mirrors the image left to right.
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            // Any other orientation, such as normal or undefined, returns the input bitmap itself
            // with no copy made.
            default:
                return bitmap;
        }
        // Passing true as the last argument smooths the result; a 90 or 270 turn swaps width and
        // height, so 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
