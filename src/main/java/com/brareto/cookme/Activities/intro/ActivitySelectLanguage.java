/*
 * Lets the user pick Arabic or English. Each button saves the language code in preferences,
 * applies it with setLocale(), and opens ActivitySelectUser. ActivityRegister sends the saved code
 * to the server and checks it for "ar" when aligning its spinner.
 */
package com.brareto.cookme.Activities.intro;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import butterknife.OnClick;

import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.R;

public class ActivitySelectLanguage extends ParentActivity {
    /**
     * Set in init(); the button handlers pass it as the Context for the next screen.
     */
    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_language;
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
     * ActivitySplash calls this when no one is logged in; CLEAR_TOP finishes any screens above an
     * existing instance.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ActivitySelectLanguage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        activity = this;
    }

    @OnClick(R.id.btn_arabic)
    void onArabic() {
        globalPreferences.storeLanguage("ar");
        setLocale("ar");
        ActivitySelectUser.starActivity(activity);
    }

    @OnClick(R.id.btn_english)
    void onEnglish() {
        globalPreferences.storeLanguage("en");
        setLocale("en");
        ActivitySelectUser.starActivity(activity);
    }
}
