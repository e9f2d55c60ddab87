package com.garrinix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentUtilsTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fragment_container);
            setContentView(container);
        }
    }

    @Test
    public void defaultBackStackReplacesMainContainerAndBackReturns() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        FragmentUtils.replaceFragmentWithDefaultBackStack(fm, first);
        FragmentUtils.replaceFragmentWithDefaultBackStack(fm, second);
        FragmentUtils.executePendingTransactions(fm);
        assertSame(second, FragmentUtils.findFragment(fm, R.id.fragment_container));
        assertEquals(2, fm.getBackStackEntryCount());

        FragmentUtils.popBackStack(fm);
        FragmentUtils.executePendingTransactions(fm);
        assertSame(first, FragmentUtils.findFragment(fm, R.id.fragment_container));
        assertEquals(1, fm.getBackStackEntryCount());
    }
}
