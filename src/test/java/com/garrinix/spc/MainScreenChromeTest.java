package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * What frames the screens: the log-in form at the window's width, every bottom-navigation section
 * with its icon and its label whole (for a manager, and for a user with the default workspace instead of
 * My team), the toolbar's ⋮ menu whose rows read on its panel, and the toolbar with the section's title in the catalog.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenChromeTest extends LoginScreenTestBase {

    @Test
    public void theFormFieldsAndEverySectionShowAndTheCatalogKeepsItsToolbar() throws Exception {
        open("stubs/server/seed.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        View window = activity.getWindow().getDecorView();
        assertTrue(activity.findViewById(R.id.customer_name).getWidth() > window.getWidth() * 3 / 4);

        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        sectionsShowWhole(main);
        // The toolbar's ⋮ menu reads dark on its light panel.
        assertTrue(main.binding.toolbar.showOverflowMenu());
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        TextView row = Drawn.text(rows, "Default workspace");
        assertTrue(Drawn.seen(row) && Drawn.readable(row, row.getWidth() - 2));
        main.binding.toolbar.hideOverflowMenu();
        main.binding.bottomNavigation.setSelectedItemId(4);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.binding.toolbar.getVisibility());
        assertTrue(main.binding.titleView.isShown());
        assertEquals(main.getString(R.string.title_catalog), main.binding.titleView.getText().toString());

        // Alice logs out; Erin, who manages no team, has the site's default workspace as her fifth section.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(14));
        waitFor(() -> main.findViewById(R.id.logout_settings_title) != null && main.findViewById(R.id.logout_settings_title).isShown());
        SPCActivity erin = logOutAndSignIn(main, "erin", "erin-pass1");
        sectionsShowWhole(erin);
        assertTrue(Drawn.seen(Drawn.text(erin.binding.bottomNavigation, "Default workspace")));
    }

    /** Each section of the bottom navigation has its icon, and its label is drawn whole. */
    private static void sectionsShowWhole(SPCActivity main) {
        Menu sections = main.binding.bottomNavigation.getMenu();
        assertTrue(sections.size() > 1);
        for (int i = 0; i < sections.size(); i++) {
            assertNotNull(sections.getItem(i).getIcon());
            assertTrue(Drawn.shownWhole(main.binding.bottomNavigation, sections.getItem(i).getTitle().toString()));
        }
    }
}
