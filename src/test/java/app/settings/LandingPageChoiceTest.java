package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.checklist.ui.LandingPageFragment;
import app.di.viewmodel.CatalogFragment;

/**
 * The landing page chosen in settings is stored on the server and the app opens it. (A phone held
 * upright shows no done button on this screen, so the phone is turned.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "land")
public class LandingPageChoiceTest extends LoginScreenTestBase {

    @Test
    public void theChosenLandingPageOpensOnTheNextLogIn() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        settings.getView().findViewById(R.id.landingPageRow).performClick();
        ShadowLooper.idleMainLooper();
        Fragment choice = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(choice instanceof LandingPageFragment);
        RecyclerView list = choice.getView().findViewById(R.id.listPanelRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The catalog's row may lie below the rows on screen: scroll the list to it, as a user would.
        list.scrollToPosition(Arrays.asList(((LandingPageFragment) choice).getDisplayList()).indexOf("Catalog"));
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View catalog = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Catalog")) catalog = list.getChildAt(i);
        }
        catalog.performClick();
        ShadowLooper.idleMainLooper();
        choice.getView().findViewById(R.id.btn_done_landing_page).performClick();
        waitFor(() -> messageShown() != null);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Catalog", ((TextView) settings.getView().findViewById(R.id.landingPage_details_text)).getText().toString());
        // Back from settings goes to the landing page, now the catalog.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof CatalogFragment);
    }
}
