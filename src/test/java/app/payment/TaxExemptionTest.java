/*
 * Runs tax exemption on the checkout: ticking order_tax_agree drops the amount due and shows a
 * message, and unticking restores the amount. The checkbox and amount views are read once and
 * reused, since the checkout fragment stays the same across both clicks.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The order exempted from tax drops its tax from the amount due; the exemption taken back adds it again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxExemptionTest extends PaymentTestBase {

    @Test
    public void anExemptOrderPaysNoTax() throws Exception {
        Fragment checkout = openCheckout();
        CheckBox exempt = checkout.getView().findViewById(R.id.order_tax_agree);
        TextView due = checkout.getView().findViewById(R.id.order_amount);
        exempt.performClick();
        waitFor(() -> messageShown() != null && due.getText().toString().equals("120.00"));
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The order is exempt from tax."));
        messageShown().dismiss();

        exempt.performClick();
        // 132.00 is 120.00 plus 12.00, the figure order_subtotal is expected to show once the tax
        // is back.
        waitFor(() -> due.getText().toString().equals("132.00"));
        assertEquals("12.00", ((TextView) checkout.getView().findViewById(R.id.order_subtotal)).getText().toString());
    }
}
