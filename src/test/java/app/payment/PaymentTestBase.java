package app.payment;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.LearningDetailTestBase;
import com.garrinix.spc.R;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** alice registers for the paid class of "Time management" from its class detail, which opens the order's checkout. */
public abstract class PaymentTestBase extends LearningDetailTestBase {

    /** The checkout (OrderTaxFragment) of the class's new order, its summary shown. */
    protected Fragment openCheckout() throws Exception {
        Fragment course = openCourse("Time management");
        waitFor(() -> row(course, "Class ID: 00007204") != null);
        row(course, "Class ID: 00007204").performClick();
        Fragment detail = top();
        View action = detail.getView().findViewById(R.id.class_detail_action);
        waitFor(() -> shows(action, "Register"));
        action.performClick();
        waitFor(() -> top() instanceof OrderTaxFragment && shows(top().getView(), "Order summary"));
        return top();
    }

    /** Whether the checkout's step starts at the foot of the checkout's title, no band between them, its first row seen. */
    protected static boolean standsUnderTitle(View step, View first) {
        return screenTop(step) == screenTop(OrderTaxFragment.SharedOrderState.titleView) + OrderTaxFragment.SharedOrderState.titleView.getHeight()
                && Drawn.seen(first);
    }

    /** Whether the view, scrolled to, is seen above the checkout's row of buttons. */
    protected static boolean clearOfButtons(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return Drawn.seen(v) && screenTop(v) + v.getHeight() <= screenTop((View) OrderTaxFragment.SharedOrderState.primaryButton.getParent());
    }

    private static int screenTop(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** A copy of the seed whose site charges no tax: the checkout goes from the order to its payment. */
    protected static String seedWithoutTax() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        data.getJSONObject("ecommerce").put("taxEnable", false);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }
}
