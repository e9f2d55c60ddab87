package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayDeque;

/** A2, A3: the learner answers each question in turn, finishes, and the score card shows the score the server gave, each
 * topic's score; its Result reviews each answer as the server scored it. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssessmentAttemptTest extends AssessmentTestBase {

    @Test
    public void answerFinishAndSeeTheScore() throws Exception {
        startTest("stubs/server/seed.json");
        // The player's title reads whole beside the picture (issues 68, 69); its actions stand in the overflow.
        TextView title = main.findViewById(R.id.toolbar_title);
        assertEquals("Question 1 of 2", title.getText().toString());
        assertTrue(Drawn.seen(title) && Drawn.whole(title));
        chooseFromOverflow(main, main.getString(R.string.menu_evaluation_menu_item_questions_list));
        waitFor(() -> title.getText().toString().equals(main.getString(R.string.assessment_locale_question_list)));
        chooseFromOverflow(main, main.getString(R.string.menu_home));
        waitFor(() -> title.getText().toString().equals("Question 1 of 2"));
        tap("A trained driver");
        next();
        waitFor(() -> shows(main, "How do you carry a load?"));
        tap("High for a clear view");
        next();
        waitFor(() -> shows(main, "Analysis"));
        tap("Analysis");
        waitFor(() -> shows(main, "50.0%"));
        assertTrue(shows(main, "Forklift safety test"));
        // Each label beside the value it names, the result's status and its message seen.
        assertEquals("50.0%", valueBeside("Score"));
        assertTrue(valueBeside("Time spent").matches("[0-9:]+"));
        assertTrue(seen(main, "Passed") && seen(main, "Well done: you may drive the forklift."));
        // The topics' table (issue 63): its headings, and each topic's status, score and right answers seen whole on its row.
        View decor = main.getWindow().getDecorView();
        assertTrue(Drawn.shownWhole(decor, "Attempt") && Drawn.shownWhole(decor, "Maximum"));
        String of = " " + main.getString(R.string.of) + " ";
        assertEquals("Drivers|Passed|100.0%|(1" + of + "1)", row("Drivers"));
        assertEquals("Loads|Failed|0.0%|(0" + of + "1)", row("Loads"));

        // Result reviews the answers: the right one reads Correct (issue 63: it read Missed).
        tap(main.getString(R.string.assessment_locale_result));
        waitFor(() -> shows(main, "Who may drive a forklift?"));
        assertTrue(Drawn.shownWhole(decor, "Correct") && seen(main, "Correct") && !shows(main, "Missed"));
    }

    /** The texts of the topic's row in the table, joined by "|", each seen whole; "" if one is not. */
    private String row(String topic) {
        ViewGroup row = main.getWindow().getDecorView().findViewWithTag(topic);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView cell = (TextView) row.getChildAt(i);
            if (!Drawn.seen(cell) || !Drawn.whole(cell)) return "";
            texts.append(i == 0 ? "" : "|").append(cell.getText());
        }
        return texts.toString();
    }

    /** The text seen whole on the label's line after it (the label seen whole too), or "" if none is. */
    private String valueBeside(String label) {
        TextView l = Drawn.text(main.getWindow().getDecorView(), label);
        Rect at = new Rect(), other = new Rect();
        if (!Drawn.seen(l) || !Drawn.whole(l) || !l.getGlobalVisibleRect(at)) return "";
        ArrayDeque<View> views = new ArrayDeque<>();
        views.push(main.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.push(((ViewGroup) v).getChildAt(i));
            if (v != l && v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(other) && other.left >= at.right
                    && Math.abs(other.centerY() - at.centerY()) < at.height() / 2 && Drawn.seen(v) && Drawn.whole((TextView) v)) {
                return ((TextView) v).getText().toString();
            }
        }
        return "";
    }
}
