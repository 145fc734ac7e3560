/*
 * The screens' base: sets the layout, binds the views with ButterKnife, then runs initView,
 * initData and setEvent in that order. It also holds the progress dialog and the bar settings.
 */
package com.obririo.flower.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obririo.flower.R;

import butterknife.ButterKnife;

/**
 * Subclasses supply the layout and three setup steps, which onCreate runs once, after the views
 * are bound, so each step can use bound fields. The window and bar helpers act on the current
 * window and the support action bar. One progress dialog serves the whole screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the annotated views up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initView comes before initData so that lists and adapters exist when the first answer
        // arrives.
        initView();
        initData();
        setEvent();
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN, allowFullScreen);
    }

    public void setSteepStatusBar(boolean steepStatusBar) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, steepStatusBar);
    }

    private void setWindowFlag(int flag, boolean on) {
        if (on) {
            getWindow().addFlags(flag);
        } else {
            getWindow().clearFlags(flag);
        }
    }

    public void setBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setBarBack(boolean back) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(back);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen, and returning true marks the navigation as handled.
        finish();
        return true;
    }

    public void showProgressDialog() {
        // The dialog is made on the first show and then reused, so every show and hide acts on the
        // same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
