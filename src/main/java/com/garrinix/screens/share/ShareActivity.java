/*
 * Hosts the share flow. onCreate may secure the window, styles the status bar and puts a
 * ShareFragment into R.id.container, forwarding the GROUP_SHARE extra. ShareSelectionFragment
 * reports picks through submitItem or submitItems, which pop the back stack and hand the result to
 * the ShareFragment at the bottom of the fragment list. onBackPressed routes back presses by the
 * topmost fragment, and leaving from ShareFragment or a share request finishes the task with
 * RESULT_OK. onResume and onDestroy toggle the shared share-screen-visible flag in
 * AppshellConfiguration.
 */
package com.garrinix.screens.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.lock.DeviceCredentialFragment;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.MediaManager;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import app.model2.JobPosting;

import java.util.List;

public class ShareActivity extends BaseActivity implements ShareSelectionFragment.ShareListener, ShareFragment.ShareCallback, dagger.android.support.HasSupportFragmentInjector {

    private static final String TAG = "ShareActivity";

    /**
     * Assigned from outside by ShareActivityInjector and returned by supportFragmentInjector; it
     * stays null until that injection runs.
     */
    dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;

    private void launchShareScreen() {
        Fragment fragment;
        LogUtil.logLong(TAG, "onCreate::launchShareScreen");
        fragment = ShareFragment.Companion.newInstance();
        // Arguments are attached whenever the intent has any extras, so the fragment can receive a
        // null GROUP_SHARE value when only other extras were sent.
        if (getIntent().getExtras() != null) {
            Bundle bundle = new Bundle();
            String groupId = getIntent().getStringExtra("GROUP_SHARE");
            bundle.putString("GROUP_SHARE", groupId);
            fragment.setArguments(bundle);
        }
        // Adding the ShareFragment to the back stack makes it the entry that submitItem and
        // submitItems later expect at index 0 after popping the selection screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
    }

    @Override
    public void onBackPressed() {
        LogUtil.logLong(TAG, "onBackPressed--->");
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            LogUtil.logLong(TAG, "Share group fragment is visible---------> show dialog = " + fragmentList.size());
            // With no fragments attached, a back press does nothing.
            if (fragmentList.size() != 0) {
                // The last element of getFragments is treated as the fragment currently on top.
                Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                // For DeviceCredentialFragment and ShareSelectionFragment, default back handling
                // runs only when shouldHandleBack returns true. ShareSelectionFragment always
                // returns false after submitting its selection, so its back press never reaches
                // super here.
                if (fragment == null || !(fragment instanceof ShareFragment)) {
                    if (fragment instanceof DeviceCredentialFragment) {
                        if (((DeviceCredentialFragment) fragment).shouldHandleBack()) {
                            super.onBackPressed();
                        }
                    } else if (fragment instanceof ShareSelectionFragment) {
                        if (((ShareSelectionFragment) fragment).shouldHandleBack()) {
                            super.onBackPressed();
                        }
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    // Back on the ShareFragment ends the whole flow: it clears the in-progress
                    // flag and shared URI, then reports RESULT_OK and removes the task.
                    AppshellConfiguration.getInstance().setShareInProgress(false);
                    MediaManager.getInstance().setSharedUri(null);
                    setResult(Activity.RESULT_OK, new Intent());
                    finishAndRemoveTask();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview when the
        // user has turned that preference on.
        if (SecurePrefs.getInstance().getBoolean("hideAppSnapInBackground")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ThemeUtil.applyStatusBar(this);
        setContentView(R.layout.share_main);
        launchShareScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with onResume so the shared flag reads true only while this screen is in front.
        AppshellConfiguration.getInstance().setShareScreenVisible(false);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages are not handled by the activity.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppshellConfiguration.getInstance().setShareScreenVisible(true);
    }

    @Override
    public void onShareRequested(String key, JobPosting object) {
        setResult(Activity.RESULT_OK, new Intent());
        finishAndRemoveTask();
    }

    @Override
    public void submitItem(JobPosting jobPosting, int beginIndex) {
        // popBackStack is asynchronous, so the cast relies on index 0 of the fragment list being
        // the ShareFragment that launchShareScreen added.
        getSupportFragmentManager().popBackStack();
        ((ShareFragment) getSupportFragmentManager().getFragments().get(0)).preselectGroup(jobPosting, beginIndex);
    }

    @Override
    public void submitItems(List<JobPosting> list, int beginIndex) {
        // Same as submitItem, but it passes the whole contribution-mode list to the ShareFragment.
        getSupportFragmentManager().popBackStack();
        ((ShareFragment) getSupportFragmentManager().getFragments().get(0)).setGroupList(list, beginIndex);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }
}
