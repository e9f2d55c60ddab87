package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** P5: a purchase order left empty is refused; one given is applied to the order (its total labelled), whose review then opens with its shipping cost (P4). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PurchaseOrderTest extends PaymentTestBase {

    @Test
    public void aPurchaseOrderPaysTheOrder() throws Exception {
        dataFile = seedWithoutTax();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        top().getView().findViewById(R.id.btnPurchaseOrder).performClick();
        waitFor(() -> step(R.id.layoutPaymentContainer) instanceof PurchaseOrderPaymentFragment);
        Fragment po = step(R.id.layoutPaymentContainer);
        assertTrue(shows(po.getView(), "132.00"));
        assertEquals("Order total : 120.00", ((TextView) po.getView().findViewById(R.id.orderTotalTv)).getText().toString());

        EditText number = po.getView().findViewById(R.id.purchaordNumberField);
        Button apply = po.getView().findViewById(R.id.applyButton);
        apply.performClick();
        assertEquals("Required field", String.valueOf(number.getError()));

        number.setText("PO-1234");
        apply.performClick();
        waitFor(() -> apply.getText().toString().equals("Remove"));
        assertTrue(!number.isEnabled());

        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> step(R.id.body_fragment) instanceof BuyNowReviewNConfirmFragment);
        assertTrue(shows(step(R.id.body_fragment).getView(), "Time management"));
        assertEquals("Shipping cost 0.00", ((TextView) step(R.id.body_fragment).getView().findViewById(R.id.txtShipping)).getText().toString());
    }

    private Fragment step(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }
}
