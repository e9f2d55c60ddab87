package app.payment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.LearningDetailTestBase;
import com.garrinix.spc.R;

import org.json.JSONObject;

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

    /** A copy of the seed whose site charges no tax: the checkout goes from the order to its payment. */
    protected static String seedWithoutTax() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        data.getJSONObject("ecommerce").put("taxEnable", false);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }
}
