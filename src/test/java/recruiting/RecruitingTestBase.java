package recruiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Logs a hiring team member in and opens Recruiting (page 21 of the main screen's menu). */
public abstract class RecruitingTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected View openRecruiting(String user, String password) throws Exception {
        open("stubs/server/seed.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn(user, password)).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(21));
        ShadowLooper.idleMainLooper();
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(section instanceof RecruitingFragment);
        return section.getView();
    }
}
