package com.garrinix.screens.myteam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

import binding.CardItemBinding;

/** Logs a manager (alice) in and opens My team (landing page 3) from the bottom navigation, with her two reports. */
public abstract class MyTeamTestBase extends LoginScreenTestBase {

    protected SPCActivity openTeam() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        main.binding.bottomNavigation.setSelectedItemId(3);
        waitFor(() -> shows(section(main), "Bob Lee") && shows(section(main), "Carol Diaz"));
        return main;
    }

    /** Opens the check-ins with the first team member (Bob) from the member's menu, as a manager opens them. */
    protected SPCActivity openCheckIns() throws Exception {
        SPCActivity main = openTeam();
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        CardItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.badgeView.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_Check_in, 0);
        return main;
    }

    /** Saves what the window shows as target/<name>.png. */
    protected static void picture(SPCActivity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    protected static View section(SPCActivity main) {
        return main.findViewById(R.id.dashboard_fragment);
    }
}
