/*
 * Opens the per-row options popup when a row's menu button is tapped. Each tap creates a new
 * PopupWindow and stores it in the adapter so the option handler can dismiss it, rebuilds the
 * adapter's shared options list from this row's profile flags, and shows that list under the
 * button. When no option applies, the popup is created but never shown.
 */
package app.activitystream.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.model2.UserProfile;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;

class CheckinAdapter$MoreMenuListener implements View.OnClickListener {

    /**
     * Adapter that owns the shared options list and the popup reference.
     */
    final CheckinAdapter adapter;
    /**
     * Profile of the row whose button this listener was set on.
     */
    final UserProfile profile;

    CheckinAdapter$MoreMenuListener(CheckinAdapter adapter, UserProfile profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public void onClick(View anchorView) {
        CheckinAdapter.setPopupWindow(adapter, new PopupWindow());
        LayoutInflater layoutInflater = CheckinAdapter.getActivity(adapter).getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.popup_view, null);
        LinearLayout container = popupView.findViewById(R.id.popup_LL);
        // Clearing first means the menu holds only what updateOptions adds for this profile, not
        // options left from another row.
        CheckinAdapter.getOptions(adapter).clear();
        CheckinAdapter.refreshOptions(adapter, profile);
        if (CheckinAdapter.getOptions(adapter).size() > 0) {
            // Creating the ListView programmatically
            final ListView popupList = new ListView(CheckinAdapter.getActivity(adapter));
            // Backed by the shared options list, which OptionSelectedListener edits before
            // notifying this adapter.
            ArrayAdapter<String> optionsAdapter =
                    new ArrayAdapter<String>(
                            CheckinAdapter.getActivity(adapter),
                            android.R.layout.simple_list_item_activated_1,
                            CheckinAdapter.getOptions(adapter));

            popupList.setAdapter(optionsAdapter);

            FrameLayout.LayoutParams params = null;
            // Both layouts are 150 dp wide and wrap their height; tablets also get small margins
            // and FILL gravity.
            if (AppshellConfiguration.getInstance().isTablet()) {
                params =
                        new FrameLayout.LayoutParams(
                                (int) EnrollmentUtils.dpToPx(150), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 5, 5, 0);
                params.gravity = Gravity.FILL;
            } else {
                params =
                        new FrameLayout.LayoutParams(
                                (int) EnrollmentUtils.dpToPx(150), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            popupList.setLayoutParams(params);
            popupList.setPadding(0, 0, 0, 20);
            container.addView(popupList);

            CheckinAdapter.getPopupWindow(adapter).setContentView(popupView);
            CheckinAdapter.getPopupWindow(adapter).setBackgroundDrawable(new BitmapDrawable());
            CheckinAdapter.getPopupWindow(adapter).setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            CheckinAdapter.getPopupWindow(adapter).setOutsideTouchable(true);
            CheckinAdapter.getPopupWindow(adapter).setFocusable(true);
            // Shifted up 100 pixels from the default drop-down spot below the anchor, with no x
            // offset and gravity 0.
            CheckinAdapter.getPopupWindow(adapter).showAsDropDown(anchorView, 0, -100, 0);
            // The item listener gets this listener, the anchor and the options adapter so it can
            // reach the row's views and refresh the list.
            popupList.setOnItemClickListener(new CheckinAdapter$MoreMenuListener$OptionSelectedListener(this, anchorView, optionsAdapter));
        }
    }
}
