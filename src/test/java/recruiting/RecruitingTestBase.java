package recruiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

/** Logs a hiring team member in and opens Recruiting (page 21 of the main screen's menu). */
public abstract class RecruitingTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected View openRecruiting(String user, String password) throws Exception {
        main = openMain(user, password);
        assertTrue(shadowOf(main).clickMenuItem(21));
        ShadowLooper.idleMainLooper();
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(section instanceof RecruitingFragment);
        return section.getView();
    }
}
