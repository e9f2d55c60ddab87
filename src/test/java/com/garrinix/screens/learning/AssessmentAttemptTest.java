package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** The learner answers each question in turn, finishes from the last one through the summary, and the score card
 * shows the score the server gave, each topic's score; its Result reviews each answer as the server scored it. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssessmentAttemptTest extends AssessmentTestBase {

    @Test
    public void answerFinishAndSeeTheScore() throws Exception {
        startTest("stubs/server/seed.json");
        // The player's title reads whole beside the picture; its actions stand in the overflow.
        TextView title = main.findViewById(R.id.toolbar_title);
        assertEquals("Question 1 of 2", title.getText().toString());
        assertTrue(Drawn.seen(title) && Drawn.whole(title));
        chooseFromOverflow(main, main.getString(R.string.menu_evaluation_menu_item_questions_list));
        waitFor(() -> title.getText().toString().equals(main.getString(R.string.assessment_locale_question_list)));
        // The list over the page (none of it showing through), one row per question, each seen whole and
        // apart from the next, the counts seen; a row opens its question.
        RecyclerView list = main.findViewById(R.id.learner_assessment_summary_recycler);
        waitFor(() -> list.isLaidOut() && !list.isLayoutRequested());
        assertEquals(2, list.getChildCount());
        TextView first = Drawn.text(list, "Who may drive a forklift?"), second = Drawn.text(list, "How do you carry a load?");
        assertTrue(Drawn.seen(first) && Drawn.whole(first) && Drawn.seen(second) && Drawn.whole(second));
        assertFalse(Drawn.overlap(list.getChildAt(0), list.getChildAt(1)));
        assertTrue(seen(main, "Done 00") && seen(main, "Remaining 02") && Drawn.shownWhole(list, main.getString(R.string.assessment_flag)));
        tap("How do you carry a load?");
        waitFor(() -> title.getText().toString().equals("Question 2 of 2"));
        assertTrue(seen(main, "How do you carry a load?"));
        tap("High for a clear view");
        // Previous and Next show their words, enabled (Previous here, Next on the first question) and not.
        assertTrue(carriesWord(button(R.string.assessment_locale_previous)));
        press(button(R.string.assessment_locale_previous));
        waitFor(() -> title.getText().toString().equals("Question 1 of 2"));
        View previous = button(R.string.assessment_locale_previous), next = button(R.string.next);
        assertTrue(carriesWord(previous) && carriesWord(next) && !Drawn.overlap(previous, next));
        tap("A trained driver");
        next();
        waitFor(() -> title.getText().toString().equals("Question 2 of 2"));
        // The last question's Next (shown and enabled) finishes the test to its summary, whose toggles read
        // as words on one line and whose buttons read whole; its Analysis scores the attempt.
        next();
        waitFor(() -> shows(main, "Analysis"));
        View decor = main.getWindow().getDecorView();
        TextView all = Drawn.text(decor, "All"), answered = Drawn.text(decor, "questions answered");
        assertTrue(Drawn.seen(all) && Drawn.whole(all) && Drawn.seen(answered) && Drawn.whole(answered));
        assertTrue(all.getBottom() == answered.getBottom() && all.getRight() <= answered.getLeft());
        assertTrue(Drawn.shownWhole(decor, "Previous") && Drawn.shownWhole(decor, "Analysis"));
        tap("Analysis");
        waitFor(() -> shows(main, "50.0%"));
        assertTrue(shows(main, "Forklift safety test"));
        // Each label beside the value it names, the result's status and its message seen.
        assertEquals("50.0%", valueBeside("Score"));
        assertTrue(valueBeside("Time spent").matches("[0-9:]+"));
        assertTrue(seen(main, "Passed") && seen(main, "Well done: you may drive the forklift."));
        // The topics' table: its headings, and each topic's status, score and right answers seen whole on its row.
        assertTrue(Drawn.shownWhole(decor, "Attempt") && Drawn.shownWhole(decor, "Maximum"));
        String of = " " + main.getString(R.string.of) + " ";
        assertEquals("Drivers|Passed|100.0%|(1" + of + "1)", row("Drivers"));
        assertEquals("Loads|Failed|0.0%|(0" + of + "1)", row("Loads"));

        // Result reviews the answers: the right one reads Correct.
        tap(main.getString(R.string.assessment_locale_result));
        waitFor(() -> shows(main, "Who may drive a forklift?"));
        assertTrue(Drawn.shownWhole(decor, "Correct") && seen(main, "Correct") && !shows(main, "Missed"));
        // Each answer's row reads on its colour.
        assertTrue(readable("Anyone on shift") && readable("A trained driver"));
    }

    /** The player's button shown with the description. */
    private View button(int description) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError(main.getString(description)));
    }

    /** Whether the button is seen and its picture, as the window draws it, holds marks (a word) that stand out from its box. */
    private boolean carriesWord(View button) {
        ImageView image = (ImageView) button;
        RectF drawn = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(drawn);
        int[] at = new int[2];
        image.getLocationInWindow(at);
        drawn.offset(at[0] + image.getPaddingLeft(), at[1] + image.getPaddingTop());
        Bitmap window = Drawn.picture(main.getWindow().getDecorView());
        int box = window.getPixel((int) drawn.left + 1, (int) drawn.top + 1), marks = 0;
        for (int x = (int) drawn.left; x < (int) drawn.right; x++) {
            for (int y = (int) drawn.top; y < (int) drawn.bottom; y++) {
                if (ColorUtils.calculateContrast(window.getPixel(x, y), box) >= 4.5) marks++;
            }
        }
        return Drawn.seen(button) && marks >= drawn.width() * drawn.height() / 20;
    }

    /** Whether the shown text's colour stands out (4.5:1) from what the window draws beside its words. */
    private boolean readable(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        TextView t = (TextView) found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError(text));
        return Drawn.readable(t, t.getWidth() - 2);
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
