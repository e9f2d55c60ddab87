/*
 * Runs payment by subscription. Subscriptions are turned on in a tax-free seed copy, the checkout
 * is opened, and the subscription button is chosen on the payment step. The test then waits for
 * the subscription fragment showing SUB-1001 and for the server log line that records it. The
 * shared primaryButton drives the rest: the first press goes to the review, and the second goes to
 * the success screen. That screen's layout is then checked against the checkout's title and its
 * button row.
 */
package app.payment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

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
 * On a site that sells subscriptions, Subscription applies alice's subscription to the order (stored by the
 * server) and shows its number; Continue opens the order's review, which places the order paid by the subscription. The
 * success screen starts right under the checkout's title, its last row seen above the buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionOrderTest extends PaymentTestBase {

    @Test
    public void aSubscriptionPaysTheOrder() throws Exception {
        Path seed = Paths.get(seedWithoutTax());
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        // put returns the JSONObject itself, so shop is the ecommerce object with both flags set,
        // and the payment type is added to it below.
        JSONObject shop = data.getJSONObject("ecommerce").put("taxExemptionenable", false).put("subscriptionServiceOn", true);
        // Appends the Subscription type to the second inner array of supportedPaymentTypes;
        // getJSONArray(1) throws a JSONException if the seed holds fewer than two.
        shop.getJSONArray("supportedPaymentTypes").getJSONArray(1).put(new JSONObject().put("paymentType", 12).put("name", "Subscription").put("displayName", "Subscription"));
        data.getJSONObject("common").getJSONObject("services").put("Subscription", true);
        Files.write(seed, data.toString().getBytes(StandardCharsets.UTF_8));
        dataFile = seed.toString();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        View pay = top().getView().findViewById(R.id.btnSubscriptionOrder);
        assertTrue(pay.isShown());
        pay.performClick();
        waitFor(() -> step() instanceof PaymentSubscriptionOrderFragment && shows(step().getView(), "SUB-1001"));
        assertTrue(server.printed("subscription SUB-1001 pays order"));

        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        // The review sits in content_holder, not in the layoutPaymentContainer that step() reads,
        // so it is looked up directly; the success screen is back in layoutPaymentContainer.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_holder) instanceof BuyNowReviewNConfirmFragment);
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> step() instanceof OrderSuccessFragment);
        View placed = step().getView();
        assertTrue(shows(placed, "SUB-1001") && standsUnderTitle(placed, placed.findViewById(R.id.buy_class_name))
                && clearOfButtons(placed.findViewById(R.id.buy_credit_card_layout)));
    }

    private Fragment step() {
        return main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer);
    }
}
