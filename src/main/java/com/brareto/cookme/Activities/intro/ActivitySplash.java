/*
 * Shows the splash layout and, after 2000 ms, routes by the saved session. A logged-in user goes
 * to the home screen for the stored type code, and anyone else goes to language selection. The
 * splash finishes itself in every branch once the delayed run() executes.
 */
package com.brareto.cookme.Activities.intro;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.brareto.cookme.Activities.client.ActivityCategory;
import com.brareto.cookme.Activities.provider.ActivityForm;
import com.brareto.cookme.Activities.provider.ActivityMain;
import com.brareto.cookme.Base.ParentActivity;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.Util;

public class ActivitySplash extends ParentActivity {
    public static AppCompatActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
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
        Util.onPrintLog(globalPreferences.getUser());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (globalPreferences.getLoginStatus()) {
                    // Type "0" opens the client category screen and "2" opens the delegate main
                    // screen; any other code starts nothing, and finish() below still runs.
                    switch (globalPreferences.getUserType()) {
                        case "0":
                            ActivityCategory.starActivity(activity);
                            break;
                        case "1":
                            // Provider routing depends on the saved user's have flag: "0" opens
                            // ActivityForm and any other value opens ActivityMain; with no saved
                            // user, nothing is opened.
                            User user = globalPreferences.getUser();
                            if (user != null) {
                                if (user.getHave().equals("0")) {
                                    ActivityForm.starActivity(activity);
                                } else {
                                    ActivityMain.starActivity(activity);
                                }
                            }
                            break;
                        case "2":
                            com.brareto.cookme.Activities.delegate.ActivityMain.starActivity(activity);
                            break;
                    }
                } else {
                    ActivitySelectLanguage.starActivity(activity);
                }
                // Finishing here takes the splash off the back stack, whichever screen was
                // started, if any.
                finish();
            }
        }, 2000);
    }
}
