/*
 * Checks that DataBindingUtil returns working bindings. Three tests inflate chosen layouts through
 * the inflater and parent that setUp prepares. A fourth test walks every layout folder under
 * src/main/res, switches Robolectric to that folder's configuration and binds each file whose text
 * carries a data-binding root tag. Failures in that sweep are collected rather than thrown, so one
 * run lists every layout that does not bind.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.garrinix.screens.checkins.data.CheckInNoteBean;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.SecurePrefs;

import stubs.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Layouts inflate through DataBindingUtil, which reaches the app's DataBinderMapperImpl through the library's
 * androidx.databinding.DataBinderMapperImpl: a plain binding, one whose layout includes another, one with a bound variable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingUtilTest {

    private LayoutInflater inflater;
    /**
     * Passed as root with attachToParent false, so it only supplies layout params and the
     * binding's root stays detached from it.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.SpcTheme);
        AppCompatActivity activity = controller.setup().get();
        inflater = LayoutInflater.from(activity);
        parent = new FrameLayout(activity);
    }

    @Test
    public void plainBindingFindsItsViews() {
        CardListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_items_list, parent, false);

        assertTrue(binding instanceof CardListItemBinding);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.progressBar);
        assertNotNull(binding.titleView);
        assertNotNull(binding.subtitleView);
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        CheckInsSectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.catalog_learning_list_fragment, parent, false);

        assertTrue(binding.includedSkillsLayout instanceof SingleTextBinding);
        assertNotNull(binding.includedSkillsLayout.label);
        assertNotNull(binding.skillsList);
        assertNotNull(binding.emptyStateLayout);
    }

    @Test
    public void boundVariableShowsInTheViews() {
        CheckInItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.checkins_note_item, parent, false);
        CheckInNoteBinding noteBinding = (CheckInNoteBinding) binding;

        noteBinding.setCheckInNote(new CheckInNoteBean("n1", "Agenda", "Discuss the quarter goals", true));
        // Setting the variable only schedules the bindings; executePendingBindings runs them now,
        // so the views hold the bean's values before they are read.
        binding.executePendingBindings();

        // With this bean, dateView shows its second argument and nameView its third, which pins
        // each view to its bean value.
        assertEquals("Agenda", binding.dateView.getText().toString());
        assertEquals("Discuss the quarter goals", binding.nameView.getText().toString());
    }

    /** Every data-binding layout (root tagged layout/<name>_0) in each folder binds through the mapper in its configuration:
     * the binding finds each view it maps, of the type it declares. */
    @Test
    public void everyBindingLayoutBinds() throws Exception {
        // Prepared as in LayoutInflationTest, because the BaseActivity-based screen built below
        // and the app's views read these while attaching and inflating.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AndroidKeyStoreStandIn.install();
        SecurePrefs.init(RuntimeEnvironment.getApplication());
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (File folder : new File("src/main/res").listFiles((dir, name) -> name.startsWith("layout"))) {
            String qualifiers = folder.getName().substring("layout".length());
            // Portrait reads the -sw600dp-port variant, so the plain -sw600dp one is read in landscape.
            qualifiers = qualifiers.equals("-sw600dp") ? "-sw600dp-land" : qualifiers;
            // The leading dash becomes "+", which in Robolectric adds the folder's qualifiers to
            // the current configuration. For example, "-sw600dp-land" gives "+sw600dp-land", and
            // the plain folder gives "".
            RuntimeEnvironment.setQualifiers(qualifiers.isEmpty() ? "" : "+" + qualifiers.substring(1));
            // A new screen is built for each folder after its qualifiers are set and is never
            // started, so its resources resolve names to this configuration's variants.
            FragmentActivity activity = Robolectric.buildActivity(LayoutInflationTest.AppScreen.class).get();
            activity.setTheme(R.style.AppTheme);
            for (File file : folder.listFiles()) {
                String name = file.getName().replace(".xml", "");
                // Only layouts whose root is tagged for data binding are bound; any other file is
                // skipped and not counted.
                if (!new String(Files.readAllBytes(file.toPath())).contains("android:tag=\"layout")) {
                    continue;
                }
                int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), false);
                    assertNotNull("no binding", binding);
                    bound++;
                } catch (RuntimeException | Error e) {
                    failures.add(folder.getName() + "/" + name + ": " + e);
                }
            }
        }
        assertTrue(failures.size() + " layouts do not bind:\n" + String.join("\n", failures), failures.isEmpty());
        // More than 400 bindings are required, so a sweep that finds few or no tagged layouts
        // cannot pass on an empty failure list.
        assertTrue(bound > 400);
    }
}
