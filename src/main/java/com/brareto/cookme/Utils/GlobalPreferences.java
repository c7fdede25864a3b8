/*
 * Wraps one private SharedPreferences file named by PREFERENCES. Each store method writes one key
 * with apply(), and each getter reads that key back with a default when it was never written. The
 * User is kept as one JSON string made by Gson, so the whole object is saved and read as a unit.
 */
package com.brareto.cookme.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brareto.cookme.Models.User;
import com.google.gson.Gson;

/**
 * What the app keeps between starts: language, user type, login, the signed-in user and the
 * chosen category.
 */
public class GlobalPreferences {
    private static final String PREFERENCES = "cookme";
    private static final String LANGUAGE = "language";
    private static final String USER_TYPE = "user_type";
    private static final String LOGIN_STATUS = "login_status";
    private static final String USER_ID = "user_id";
    private static final String USER = "user";
    private static final String CATEGORY_ID = "category_id";
    private final SharedPreferences preferences;

    public GlobalPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void storeLanguage(String language) {
        // apply() updates the in-memory copy at once and writes to disk later, so a getter called
        // next already sees the new value.
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, null);
    }

    public void storeUserType(String userType) {
        preferences.edit().putString(USER_TYPE, userType).apply();
    }

    public String getUserType() {
        return preferences.getString(USER_TYPE, null);
    }

    public void storeLoginStatus(boolean loggedIn) {
        preferences.edit().putBoolean(LOGIN_STATUS, loggedIn).apply();
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    public void storeUserId(int userId) {
        preferences.edit().putInt(USER_ID, userId).apply();
    }

    public int getUserId() {
        // A stored 0 and a never-stored id read the same.
        return preferences.getInt(USER_ID, 0);
    }

    public void storeUser(User user) {
        // A null user is stored as the JSON text null.
        preferences.edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public User getUser() {
        // Gson returns null for a null string, so this is null until storeUser has run.
        return new Gson().fromJson(preferences.getString(USER, null), User.class);
    }

    public void storeCategoryId(int categoryId) {
        preferences.edit().putInt(CATEGORY_ID, categoryId).apply();
    }

    public int getCategoryId() {
        return preferences.getInt(CATEGORY_ID, 0);
    }
}
