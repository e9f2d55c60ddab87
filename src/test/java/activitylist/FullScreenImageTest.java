package activitylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrinix.spc.FullScreenImageActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * On a site with files shared in the activity stream (its File service), a picture shared in a post shows in the
 * stream, loaded from the server; tapped, it opens full screen, where the viewer loads it again from the post's
 * address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FullScreenImageTest extends SocialTestBase {

    @Test
    public void aPostsPictureOpensFullScreen() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        seed.getJSONObject("common").getJSONObject("services").put("File", true);
        Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("erin", "erin-pass1")).setup().get();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(1));
        // The picture shows in the post's row before it is tapped. Picasso hands a decoded picture to the screen by a
        // message its dispatcher thread sends itself 200 ms later; the tests' host runs that thread on its simulated
        // clock, which stands still while nothing moves on screen: the wait lets that time pass, as it does on a device.
        waitFor(() -> post("pallet-rack.png") != null && post("pallet-rack.png").findViewById(R.id.imageView).isShown(),
                () -> Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)));
        post("pallet-rack.png").findViewById(R.id.imageView).performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("ImageData").endsWith("/platform/attachments/content/docmt0000000000007004"));
        long before = server.requests();
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().get();
        // The viewer shows a picture (not the web view of a GIF) and loads it from the post's address.
        waitFor(() -> server.requests() > before);
        assertTrue(server.requests() > before);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fling).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.web).getVisibility());
    }
}
