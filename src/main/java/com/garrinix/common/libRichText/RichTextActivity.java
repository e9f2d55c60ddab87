/*
 * Shows a rich-text HTML editor and returns the edited HTML to the caller that started it. The
 * incoming "html" extra is kept in pendingHtml by onCreate, then loaded into the RichEditText by
 * initViews, which also links the RichTextActions toolbar to the editor. Both the OK button and
 * back without a root BaseFragment go through returnHtmlResult, which sets RESULT_OK with the
 * current HTML and finishes. Locale, screen capture, layout direction and orientation are all
 * fixed before the views are built.
 */
package com.garrinix.common.libRichText;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BaseFragment;
import locale.LocaleHelper;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
/**
 * Fragments attached here take their injector from supportFragmentInjector(), which returns
 * whatever RichTextActivityHelper.setFragmentInjector last assigned.
 */
public class RichTextActivity extends BaseActivity implements View.OnClickListener, dagger.android.support.HasSupportFragmentInjector {

    private RichEditText editor;
    /**
     * Holds the caller's HTML from onCreate until initViews passes it to the editor; it is null
     * when the intent has no "html" extra.
     */
    private String pendingHtml;

    /**
     * Package-private so RichTextActivityHelper can assign it; supportFragmentInjector() returns
     * null until that happens.
     */
    dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The locale is applied in attachBaseContext because that runs before onCreate, so every
        // resource the activity loads resolves in the configured language.
        super.attachBaseContext(LocaleHelper.applyLocale(context, AppshellConfiguration.getInstance().getLocale()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SecurePrefs.getInstance().getBoolean("hideAppSnapInBackground")) {
            // FLAG_SECURE keeps the window out of screenshots and recent-apps thumbnails, and it
            // is set before setContentView.
            getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        }
        ThemeUtil.applyStatusBar(this);
        // Read before setContentView and initViews, because initViews hands this value to the
        // editor.
        pendingHtml = getIntent().getStringExtra("html");
        setContentView(R.layout.richtext_editor);
        View decorView = getWindow().getDecorView();
        // Layout direction is forced to RTL only when the resource flag is true; otherwise the
        // system default stays.
        if (AppContext.getResources().getBoolean(R.bool.is_device_rtl)) {
            decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Phones lock to portrait and other devices to landscape, and the SENSOR variants still
        // allow either rotation within that orientation.
        if (AppshellConfiguration.getInstance().isPhone()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        initViews();
    }

    public void initViews() {
        // Tint header and title
        View header = findViewById(R.id.cs_toolbar);
        header.setBackgroundColor(ThemeUtil.primaryColor);
        TextView title = (TextView) findViewById(R.id.titlebar);
        title.setTextColor(ThemeUtil.secondaryColor);
        editor = (RichEditText) this.findViewById(R.id.editor);
        RichTextActions richTextActions = (RichTextActions) this.findViewById(R.id.richtextEditSubActionsView);
        editor.setRichTextActionsView(richTextActions);
        // setMinimumHeight takes pixels, so the editor is at least 400 px tall whatever the
        // density.
        editor.setMinimumHeight(400);
        // Pre-populate with existing HTML from the caller
        editor.setHtml(pendingHtml);
        Button okButton = (Button) findViewById(R.id.btnOk);
        ThemeUtil.applyButtonTextSecondary(okButton);
        okButton.setOnClickListener(this);
    }

    private void returnHtmlResult() {
        Intent result = new Intent();
        result.putExtra("html", editor.getHtml());
        // The caller receives the fixed value 310 under this key alongside the HTML.
        result.putExtra("com.garrinix.screens.brilalor.EXTRA_ID", 310);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the fragment in root_main_container is a BaseFragment, its shouldHandleBack() decides whether back
        // proceeds, and false swallows the press. Otherwise the current HTML is set as the result
        // first, so leaving with back keeps the edits.
        Fragment f = FragmentUtils.findFragment(getSupportFragmentManager(), R.id.root_main_container);
        if (f instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) f;
            if (!fragment.shouldHandleBack()) {
                return;
            }
            // This path sets no result, so the caller receives the default RESULT_CANCELED with no
            // HTML.
            super.onBackPressed();
        } else {
            returnHtmlResult();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // btnOk is the only view this activity registers as a click listener target, but the id
        // check keeps any other view from returning a result.
        if (v.getId() == R.id.btnOk) {
            returnHtmlResult();
        }
    }
}
