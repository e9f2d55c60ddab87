package app.payment;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** P1: the paid class's order shows its summary; a wrong promotion code is refused, then the right one lowers the amount due. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartPromotionTest extends PaymentTestBase {

    @Test
    public void aPromotionCodeLowersTheOrder() throws Exception {
        Fragment checkout = openCheckout();
        assertTrue(shows(checkout.getView(), "Time management") && shows(checkout.getView(), "132.00"));

        EditText code = checkout.getView().findViewById(R.id.order_coupon_input);
        code.setText("NOPE");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The promotion code NOPE is not valid."));
        messageShown().dismiss();

        code.setText("save20");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(checkout.getView(), "Promotion code : SAVE20"));
        assertTrue(shows(checkout.getView(), "105.60") && shows(checkout.getView(), "Discount (USD) : 24.00"));
    }
}
