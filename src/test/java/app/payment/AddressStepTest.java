package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * With tax on, the order asks for its shipping address first (a required line left empty is refused); the country
 * picked from the list brings its states; the billing address copied from the shipping one; both are sent with the
 * order, and its payment step opens. The form stands above the checkout's Back and Continue, its last field scrolled to
 * seen whole; the payment choice starts right under the checkout's title, its last kind of payment seen above
 * the buttons. Scrolled so, its Purchase order opens the purchase-order form at its top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressStepTest extends PaymentTestBase {

    @Test
    public void theOrderTakesItsAddresses() throws Exception {
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowAddressFragment);
        View form = top().getView();
        AutoCompleteTextView country = form.findViewById(R.id.state_field);
        waitFor(() -> country.getAdapter() != null);
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        assertEquals("Required field", String.valueOf(((EditText) form.findViewById(R.id.first_name_field)).getError()));

        ((EditText) form.findViewById(R.id.first_name_field)).setText("1 Main St");
        ((EditText) form.findViewById(R.id.email_field)).setText("Springfield");
        ((EditText) form.findViewById(R.id.zip_field)).setText("62701");
        pick(country, "United States");
        AutoCompleteTextView state = form.findViewById(R.id.country_field);
        waitFor(() -> state.getAdapter() != null);
        state.setText("Illinois");
        View zip = form.findViewById(R.id.zip_field);
        assertTrue(clearOfButtons(zip) && Drawn.seen(OrderTaxFragment.SharedOrderState.secondaryButton)
                && Drawn.seen(OrderTaxFragment.SharedOrderState.primaryButton));

        form.findViewById(R.id.billingadd_toggle).performClick();
        form.findViewById(R.id.copy_address_checkbox).performClick();
        AutoCompleteTextView billingState = form.findViewById(R.id.address_country_spinner);
        waitFor(() -> billingState.getText().toString().equals("Illinois"));
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.buynow_container) instanceof BuyNowPaymentFragment
                && "Tax information updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.printed("PUT /Saba/api/learning/order/cart/taxinfo/"));
        View choice = main.getSupportFragmentManager().findFragmentById(R.id.buynow_container).getView();
        View first = choice.findViewById(R.id.txtBillTitle), last = null;
        ViewGroup kinds = (ViewGroup) first.getParent();
        for (int i = 0; i < kinds.getChildCount(); i++) if (kinds.getChildAt(i).isShown()) last = kinds.getChildAt(i);
        assertTrue(standsUnderTitle(choice, first) && clearOfButtons(last));

        // The payment choice scrolled, Purchase order's form opens at its top.
        press(choice.findViewById(R.id.btnPurchaseOrder));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer) instanceof PurchaseOrderPaymentFragment);
        View po = main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer).getView();
        assertTrue(standsUnderTitle(po, po.findViewById(R.id.orderTotalTv)));
    }

    /** Picks the name from the field's drop-down list, as a tap on it does. */
    private static void pick(AutoCompleteTextView field, String name) {
        field.setText(name);
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) field.getOnItemClickListener().onItemClick(list, null, i, i);
        }
    }
}
