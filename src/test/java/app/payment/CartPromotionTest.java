package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.classdetail.ClassDetailFragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The paid class's order shows its summary; a wrong promotion code is refused, then the right one lowers the amount
 * due. On a site without tax a code that takes the whole price leaves nothing to pay: Place order places the order at
 * once, the learner registered in the class; its receipt reads Order placed, clear of the buttons, and View class opens
 * the class of the new registration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartPromotionTest extends PaymentTestBase {

    @Test
    public void aPromotionCodeTakingThePricePlacesTheOrder() throws Exception {
        Path seed = Paths.get(seedWithoutTax());
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        data.getJSONArray("promotions").put(new JSONObject().put("code", "FREE100").put("percent", 100));
        Files.write(seed, data.toString().getBytes(StandardCharsets.UTF_8));
        dataFile = seed.toString();
        Fragment checkout = openCheckout();
        assertTrue(shows(checkout.getView(), "Time management") && shows(checkout.getView(), "120.00"));

        EditText code = checkout.getView().findViewById(R.id.order_coupon_input);
        code.setText("NOPE");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The promotion code NOPE is not valid."));
        messageShown().dismiss();

        code.setText("free100");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(checkout.getView(), "Promotion code : FREE100"));
        assertTrue(shows(checkout.getView(), "Discount (USD) : 120.00"));
        assertEquals("0.00", ((TextView) checkout.getView().findViewById(R.id.order_amount)).getText().toString());
        Button place = OrderTaxFragment.SharedOrderState.primaryButton;
        assertEquals("Place order", place.getText().toString());

        place.performClick();
        waitFor(() -> top() instanceof OrderSuccessFragment);
        assertEquals("Order placed", OrderTaxFragment.SharedOrderState.titleView.getText().toString());
        TextView status = top().getView().findViewById(R.id.buy_order_details);
        assertEquals("Order placed", status.getText().toString());
        View date = top().getView().findViewById(R.id.buy_order_address);
        assertTrue(clearOfButtons(date) && Drawn.seen(OrderTaxFragment.SharedOrderState.titleView) && Drawn.seen(status)
                && Drawn.seen(Drawn.text(top().getView(), "Order date")) && Drawn.seen(place));
        assertEquals("View class", place.getText().toString());

        place.performClick();
        waitFor(() -> top() instanceof ClassDetailFragment && shows(top().getView(), "Time management"));
        assertTrue(shows(top().getView(), "Registered") && server.printed("enrollments/regdw000000000007002/"));
    }
}
