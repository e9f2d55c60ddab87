package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.screens.login.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.certificate.CurrCertDetailFragment;

/** A catalog certification opens its detail, which names it and shows the user's status and progress from the server. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertificationDetailTest extends LearningDetailTestBase {

    @Test
    public void aCertificationShowsItsProgress() throws Exception {
        openCourse("Certified people manager");
        waitFor(() -> shows(main, "40% completed"));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CurrCertDetailFragment));
        assertTrue(shows(main, "In progress") && shows(main, "Manager essentials path"));
        // The detail names the certification it shows.
        View detail = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CurrCertDetailFragment).findFirst().get().requireView();
        assertTrue(Drawn.seen(Drawn.text(detail, "Certified people manager")) && Drawn.whole(Drawn.text(detail, "Certified people manager")));
    }
}
