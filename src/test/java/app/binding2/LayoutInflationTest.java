package app.binding2;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrinix.spc.R;

import com.garrinix.util.AppContext;
import com.garrinix.util.SecurePrefs;

import stubs.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Every app layout (each src/main/res/layout* folder in the configuration it is made for) inflates against AppTheme.
 * Merge roots inflate into a parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The application hands its context to AppContext at start; app views read it while they inflate.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // BaseActivity reads the user's locale from the preferences as it attaches.
        AndroidKeyStoreStandIn.install();
        SecurePrefs.init(RuntimeEnvironment.getApplication());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        File[] folders = new File("src/main/res").listFiles((dir, name) -> name.startsWith("layout"));
        assertTrue(folders != null && folders.length > 0);
        for (File folder : folders) {
            String qualifiers = folder.getName().substring("layout".length());
            RuntimeEnvironment.setQualifiers(qualifiers.isEmpty() ? "" : "+" + qualifiers.substring(1));
            // The app's screens are BaseActivity subclasses, and some of its views (SPCScrollView) take their context as one.
            FragmentActivity activity = Robolectric.buildActivity(AppScreen.class).get();
            activity.setTheme(R.style.AppTheme);
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (File file : folder.listFiles()) {
                String name = file.getName().replace(".xml", "");
                int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
                try {
                    FrameLayout parent = new FrameLayout(activity);
                    if (isMergeRoot(file)) {
                        inflater.inflate(id, parent, true);
                    } else {
                        inflater.inflate(id, parent, false);
                    }
                    inflated++;
                } catch (RuntimeException | Error e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    // A view class of the app's own that is still out of the build (or the app's data-binding
                    // mapper, which a bound custom view needs) comes in with its part.
                    if (!(cause instanceof ClassNotFoundException && (cause.getMessage().startsWith("com.garrinix.")
                            || cause.getMessage().equals("androidx.databinding.DataBinderMapperImpl")))) {
                        failures.add(folder.getName() + "/" + name + ": " + cause);
                    }
                }
            }
        }
        assertTrue(failures.size() + " layouts do not inflate:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(inflated > 800);
    }

    /** An app screen as BaseActivity makes it, not started (inflating needs only its context and theme). */
    public static class AppScreen extends com.garrinix.common.service.BaseActivity {
    }

    private static boolean isMergeRoot(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.replaceAll("(?s)<\\?xml.*?\\?>|<!--.*?-->", "").trim().startsWith("<merge");
        }
    }
}
