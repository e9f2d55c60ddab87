/*
 * Runs the purchase-order path of a tax-free checkout. It edits a copy of the seed to add shipping
 * to an offering, opens the checkout, picks Purchase order on the payment step, and reads the
 * amounts and the field states shown. The fragment po is used for both the refused and the
 * accepted number. The review is then looked up in a different container through step(int), so
 * each lookup names the container its fragment lives in.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** On a site without tax the amount due is the order's total, the class's shipping included; a purchase order left empty is refused; one given is applied to the order (its total labelled), whose review then opens with its shipping cost. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchaseOrderTest extends PaymentTestBase {

    @Test
    public void aPurchaseOrderPaysTheOrder() throws Exception {
        // seedWithoutTax writes its copy under target. The copy is then rewritten in place, so
        // both edits land in the one file that dataFile names.
        Path seed = Paths.get(seedWithoutTax());
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        // getJSONObject(1) is the second offering in the seed. The 7.25 and 127.25 asserted below
        // hold only if it is the offering this checkout sells.
        data.getJSONArray("offerings").getJSONObject(1).put("shippingCost", 7.25);
        Files.write(seed, data.toString().getBytes(StandardCharsets.UTF_8));
        // dataFile is assigned before openCheckout, so the checkout is built from the edited copy.
        dataFile = seed.toString();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        // The site charges no tax: none is added to the order.
        assertEquals("Tax (0%) : 0.00", ((TextView) top().getView().findViewById(R.id.txtTax)).getText().toString());
        top().getView().findViewById(R.id.btnPurchaseOrder).performClick();
        waitFor(() -> step(R.id.layoutPaymentContainer) instanceof PurchaseOrderPaymentFragment);
        Fragment po = step(R.id.layoutPaymentContainer);
        // 127.25 is 120.00 for the class plus the 7.25 shipping set above; with no tax, the amount
        // due and the order total match.
        assertEquals("Amount due USD : 127.25", ((TextView) po.getView().findViewById(R.id.amountDueTv)).getText().toString());
        assertEquals("Order total : 127.25", ((TextView) po.getView().findViewById(R.id.orderTotalTv)).getText().toString());

        EditText number = po.getView().findViewById(R.id.purchaordNumberField);
        Button apply = po.getView().findViewById(R.id.applyButton);
        // Applying with the field still empty must only set an error on it and leave the purchase
        // order unapplied.
        apply.performClick();
        assertEquals("Required field", String.valueOf(number.getError()));

        number.setText("PO-1234");
        apply.performClick();
        waitFor(() -> apply.getText().toString().equals("Remove"));
        assertTrue(!number.isEnabled());

        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> step(R.id.body_fragment) instanceof BuyNowReviewNConfirmFragment);
        assertTrue(shows(step(R.id.body_fragment).getView(), "Time management"));
        assertEquals("Shipping cost 7.25", ((TextView) step(R.id.body_fragment).getView().findViewById(R.id.txtShipping)).getText().toString());
        assertEquals("127.25", ((TextView) step(R.id.body_fragment).getView().findViewById(R.id.txtTotal)).getText().toString());
    }

    private Fragment step(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }
}
