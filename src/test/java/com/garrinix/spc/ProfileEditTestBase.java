package com.garrinix.spc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import profile.ProfileFragment;

/** Logs alice in and opens her own profile from the picture in the toolbar of her dashboard. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ProfileEditTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected void openOwnProfile() throws Exception {
        open("stubs/server/seed.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, "Alice Martin"));
    }

    protected ProfileFragment profile() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof ProfileFragment ? (ProfileFragment) f : null;
    }

    /** The screen open over the profile's tabs. */
    protected Fragment over() {
        return profile().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected void shot(String name) throws Exception {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
