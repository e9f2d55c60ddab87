package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * P5: Invoice opens the site's invoice form; its details left empty are refused; the invoice given is stored with the
 * order, whose review then places it and opens the order's success screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoicePaymentTest extends PaymentTestBase {

    @Test
    public void anInvoicePaysTheOrder() throws Exception {
        dataFile = seedWithoutTax();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        View pay = top().getView().findViewById(R.id.btnCreateInvoice);
        assertTrue(pay.isShown());
        pay.performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("dialog") != null);
        View form = ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        assertTrue(shows(form, "Cost center*"));

        EditText details = form.findViewById(R.id.order_meta_invoice_details_field);
        form.findViewById(R.id.order_meta_form_submit).performClick();
        assertEquals("Enter the invoice details", String.valueOf(details.getError()));
        details.setText("Training budget 2026");
        ((EditText) form.findViewById(R.id.order_meta_form_edit_text_field)).setText("CC-42");
        form.findViewById(R.id.order_meta_form_submit).performClick();
        Fragment invoice = main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer);
        waitFor(() -> invoice.getView().findViewById(R.id.label_payment_status).isShown());
        assertTrue(server.printed("\"details\": \"Training budget 2026\", \"customValues\": {\"costCenter\": \"CC-42\"}"));

        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> step() instanceof BuyNowReviewNConfirmFragment);
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        Fragment[] success = new Fragment[1];
        waitFor(() -> (success[0] = main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer)) instanceof OrderSuccessFragment);
        assertTrue(shows(success[0].getView(), "Time management"));
        // E24: the placed order asks for the learner's enrollment memo of the class.
        waitFor(() -> server.printed("class000000000007204/emplo000000000001001/enrollmentMemo HTTP/1.1\" 200"));
    }

    /** The step on top of the checkout's order container. */
    private Fragment step() {
        return main.getSupportFragmentManager().findFragmentById(R.id.order_container);
    }
}
