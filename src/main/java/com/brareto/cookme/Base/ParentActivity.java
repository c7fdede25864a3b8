/*
 * onCreate runs a fixed order: the helpers, then the saved language, then the window flags, then
 * the layout, binding and init, and last the up button. The locale is set first so the layout is
 * inflated in the chosen language and direction. Each screen also gets one reused, non-cancelable
 * progress dialog.
 */
package com.brareto.cookme.Base;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brareto.cookme.Utils.GlobalPreferences;
import com.brareto.cookme.Widget.Toaster;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, then hands over to init().
 */
public abstract class ParentActivity extends AppCompatActivity {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResource();

    protected abstract boolean isFullScreen();

    protected abstract boolean isEnableBack();

    protected abstract boolean hideInputeType();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalPreferences = new GlobalPreferences(this);
        toaster = new Toaster(this);
        // With no saved language the device locale stays in effect.
        if (globalPreferences.getLanguage() != null) {
            setLocale(globalPreferences.getLanguage());
        }
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideInputeType()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(getLayoutResource());
        // Must follow setContentView and precede init, or bound fields would be null in init.
        ButterKnife.bind(this);
        init();
        // Checked after init, so an action bar that init sets up also gets the up arrow; with
        // none, this step is skipped.
        if (isEnableBack() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Applies the language to the application's and this screen's resources, so the screens
     * opened next show it.
     */
    public void setLocale(String language) {
        Locale locale = new Locale(language);
        // Also changes the JVM default, which affects locale-dependent formatting such as
        // String.format.
        Locale.setDefault(locale);
        // The application's resources and this activity's resources hold separate configurations,
        // so both are updated.
        for (Resources resources : new Resources[]{getApplicationContext().getResources(), getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            // The layout direction follows the language, so a right-to-left language mirrors the
            // layouts.
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
