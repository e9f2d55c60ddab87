package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Invoice opens the site's invoice form; its details left empty are refused; the invoice given is stored with the
 * order, whose review then places it and opens the order's success screen, each figure beside its label. The
 * payment choice stands above the checkout's Back; it and the success screen start right under the checkout's
 * title, their last row seen above the buttons; the receipt does so after the review was scrolled to its Total, its
 * class, Price and Subtotal seen whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoicePaymentTest extends PaymentTestBase {

    @Test
    public void anInvoicePaysTheOrder() throws Exception {
        dataFile = seedWithoutTax();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        View choice = top().getView(), pay = choice.findViewById(R.id.btnCreateInvoice);
        assertTrue(standsUnderTitle(choice, choice.findViewById(R.id.txtBillTitle)) && clearOfButtons(pay)
                && Drawn.seen(OrderTaxFragment.SharedOrderState.secondaryButton));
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
        // The user scrolls the review to its end to read its Total, then proceeds: the receipt opens at its top.
        assertTrue(clearOfButtons(step().getView().findViewById(R.id.txtTotal)));
        press(OrderTaxFragment.SharedOrderState.primaryButton);
        Fragment[] success = new Fragment[1];
        waitFor(() -> (success[0] = main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer)) instanceof OrderSuccessFragment);
        View placed = success[0].getView();
        assertTrue(shows(placed, "Time management") && standsUnderTitle(placed, placed.findViewById(R.id.buy_class_name)));
        for (TextView first : new TextView[] {placed.findViewById(R.id.buy_class_name), Drawn.text(placed, "Price"), Drawn.text(placed, "Subtotal")}) {
            assertTrue(first.getText() + " seen whole", Drawn.inFull(first) && Drawn.whole(first));
        }
        String[][] rows = {{"Price", "120.00"}, {"Subtotal", "120.00"}, {"Discount", "0.00"}, {"Total", "120.00"},
                {"Amount due (USD)", "120.00"}, {"Order number", "8001"}, {"Status", "Awaiting payment"}, {"Order date", null}, {"Payment", "Invoice"},
                {"Reference", "pymnt000000000009001"}, {"Payment status", "Unpaid"}, {"Total (USD)", "120.00"}};
        for (String[] row : rows) {
            assertTrue(row[0] + " " + row[1], besideItsLabel(placed, row[0], row[1]));
        }
        assertTrue(clearOfButtons(placed.findViewById(R.id.buy_credit_card_layout)));
        // The placed order asks for the learner's enrollment memo of the class.
        waitFor(() -> server.printed("class000000000007204/emplo000000000001001/enrollmentMemo HTTP/1.1\" 200"));
    }

    /** Whether the label and, after it on its row, the figure (any, if null) are seen whole on the screen, scrolled to them. */
    private static boolean besideItsLabel(View screen, String label, String figure) {
        TextView name = Drawn.text(screen, label);
        View cell = name;
        while (!(cell.getParent() instanceof TableRow)) cell = (View) cell.getParent();
        TableRow row = (TableRow) cell.getParent();
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper();
        TextView value = (TextView) row.getChildAt(row.getChildCount() - 1);
        int[] at = new int[2], valueAt = new int[2];
        name.getLocationOnScreen(at);
        value.getLocationOnScreen(valueAt);
        return (figure == null || figure.equals(value.getText().toString())) && Drawn.seen(name) && Drawn.whole(name)
                && Drawn.seen(value) && Drawn.whole(value) && at[1] == valueAt[1] && at[0] + name.getWidth() <= valueAt[0];
    }

    /** The step on top of the checkout's order container. */
    private Fragment step() {
        return main.getSupportFragmentManager().findFragmentById(R.id.order_container);
    }
}
