/*
 * openShare builds a seed copy with both video services on, opens it, registers the content
 * providers the share screen reads, and walks from login to the share screen. pick then answers
 * the picker that the screen starts. Subclasses call openShare first, then pick.
 */
package com.garrinix.screens.share;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.PickedFiles;

/**
 * On a site with videos shared to social (its SabaVideo and SocialVideos services), alice opens the share screen from
 * the Activity section's share item; a choice of its list opens the device's picker, which hands it a file.
 */
public abstract class VideoShareTestBase extends LoginScreenTestBase {

    protected ShareActivity openShare() throws Exception {
        // The copy goes into target, so the seed.json file itself stays unchanged.
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        // getJSONObject throws if common or services is missing from the seed.
        seed.getJSONObject("common").getJSONObject("services").put("SabaVideo", true).put("SocialVideos", true);
        Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Opened before logIn below, so the login already sees the changed services.
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registered under the authority "picked", so content Uris with that authority resolve to
        // this provider.
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        // Robolectric's MimeTypeMap starts with no extensions; this mapping lets an .mp4 file name
        // read as video/mp4.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        // Menu item 1 opens the section whose recycler_view is awaited; the share item is clicked
        // only after that view exists.
        assertTrue(shadowOf(main).clickMenuItem(1));
        waitFor(() -> main.findViewById(R.id.recycler_view) != null);
        shadowOf(main).clickMenuItem(R.id.item_share);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The share item's start is only recorded, so the share screen is built and set up here
        // from that intent.
        return Robolectric.buildActivity(ShareActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the share type with the label and answers its picker with the file. */
    protected static void pick(ShareActivity share, String label, Uri file) throws Exception {
        waitFor(() -> shows(share.findViewById(R.id.listView), label));
        ListView types = share.findViewById(R.id.listView);
        // The child index is also used as the list position, which holds only while the list has
        // not scrolled.
        int at = 0;
        while (!shows(types.getChildAt(at), label)) at++;
        types.performItemClick(types.getChildAt(at), at, at);
        // The choice starts a picker for a result, which Robolectric records but never answers
        // itself.
        waitFor(() -> shadowOf(share).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(share).getNextStartedActivityForResult();
        // RESULT_OK with the file's Uri as data plays the part of the user's pick.
        shadowOf(share).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
    }
}
