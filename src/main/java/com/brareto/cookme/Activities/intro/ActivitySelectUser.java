/*
 * Asks which kind of user is signing in, stores a type code, and opens the matching login screen:
 * "0" for the client package, "1" for provider and "2" for delegate. ActivitySplash switches on
 * these same codes, and ActivityRegister sends the stored code with a registration.
 */
package com.brareto.cookme.Activities.intro;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import butterknife.OnClick;

import com.brareto.cookme.Activities.client.ActivityLogin;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivitySelectUser extends ParentActivity {
    public static AppCompatActivity activity;

    /**
     * Adds no intent flags, so it expects an Activity context; ActivitySelectLanguage passes
     * itself.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivitySelectUser.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_user;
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

    @Override
    protected void init() {
        activity = this;
    }

    @OnClick(R.id.btn_client)
    void onClient() {
        // The type is saved before the login screen starts, so that screen already sees the new
        // code.
        globalPreferences.storeUserType("0");
        ActivityLogin.starActivity(activity);
    }

    @OnClick(R.id.btn_provider)
    void onProvider() {
        globalPreferences.storeUserType("1");
        com.brareto.cookme.Activities.provider.ActivityLogin.starActivity(activity);
    }

    @OnClick(R.id.btn_delegate)
    void onDelegate() {
        globalPreferences.storeUserType("2");
        com.brareto.cookme.Activities.delegate.ActivityLogin.starActivity(activity);
    }
}
