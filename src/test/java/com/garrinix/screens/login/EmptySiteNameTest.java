/*
 * Presses next with the site field left empty. It checks that the field shows the hint text as its
 * error, that the user-name form stays hidden, and that the server counted no requests.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garrinix.spc.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** An empty site name is refused on the form: the field shows its error and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmptySiteNameTest extends LoginScreenTestBase {

    @Test
    public void anEmptySiteNameIsRefused() throws Exception {
        open("stubs/server/seed.json");
        activity.findViewById(R.id.btn_next).performClick();
        // The pause lets any background work from the click run, so a request it sent would appear
        // in the count.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        TextInputLayout site = activity.findViewById(R.id.customer_name);
        // String.valueOf turns a missing error into "null", so the comparison fails plainly
        // instead of throwing.
        assertEquals(activity.getString(R.string.customer_name_hint), String.valueOf(site.getError()));
        assertEquals(View.GONE, activity.findViewById(R.id.user_name).getVisibility());
        assertEquals(0, server.requests());
    }
}
