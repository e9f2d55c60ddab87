package com.garrinix.screens.myteam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On a site with benchmarks, the menu's Talent benchmark lists the site's benchmarks, and one picked shows, for
 * the latest year, each metric of the company beside the industry's,
 * its label whole, a fourth section too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class BenchmarkTest extends MyTeamTestBase {

    @Test
    public void aBenchmarkPickedComparesTheCompanyWithTheIndustry() throws Exception {
        SPCActivity main = openMain(seed -> {
            seed.getJSONObject("common").put("benchmark", true).getJSONObject("services").put("Benchmarks", true);
            // Four sections, one more than the palette's colours.
            JSONObject first = seed.getJSONObject("benchmarks").getJSONArray("list").getJSONObject(0);
            for (String name : new String[] {"Mentoring", "Coaching", "Reading"}) {
                first.getJSONArray("sections").put(new JSONObject().put("id", name).put("name", name).put("metrics",
                        new JSONArray().put(new JSONObject().put("id", name).put("name", name + " hours").put("dataType", "FLOAT"))));
                first.getJSONObject("values").getJSONObject("2026").put(name,
                        new JSONObject().put("tenant", 5.5).put("industry", 4.5).put("all", 4.0));
            }
        });
        assertTrue(shadowOf(main).clickMenuItem(R.id.page12Page));
        waitFor(() -> shows(main, "Learning completion") && shows(main, "Goal attainment"));
        ListView list = main.findViewById(R.id.list_benchmark_assessment);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> shows(main, "Courses done") && shows(main, "4.2"));
        // 2026's values beside the industry's; 2025's (3.1 courses a person) are not asked for.
        assertTrue(shows(main, "Learning hours") && shows(main, "3.4") && shows(main, "Industry"));
        assertFalse(shows(main, "3.1"));
        assertTrue(shows(main, "Reading hours"));
        // Each row's label reads whole in its column.
        View rows = main.findViewById(R.id.layout_review);
        assertTrue(Drawn.whole(Drawn.text(rows, "Courses done")) && Drawn.whole(Drawn.text(rows, "Learning hours")));
    }
}
