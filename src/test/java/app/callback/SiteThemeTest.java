package app.callback;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Once the site is found, the log-in screen downloads the site's theme (a zip at the site's
 * themeURL), unpacks it and shows the company logo it holds above the form.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SiteThemeTest extends LoginScreenTestBase {

    @Test
    public void theLogInScreenShowsTheSiteThemesLogo() throws Exception {
        open("stubs/server/seed.json");
        enterSite();
        ImageView logo = activity.findViewById(R.id.login_custom_company_logo);
        // The seed's theme: a 64-pixel logo in its image colour (the app's own logo until it comes).
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(10, 10) == 0xFFF2A900);
        Drawable shown = logo.getDrawable();
        assertEquals(64, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(0xFFF2A900, ((BitmapDrawable) shown).getBitmap().getPixel(10, 10));
    }
}
