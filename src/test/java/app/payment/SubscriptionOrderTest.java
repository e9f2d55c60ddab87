package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * P5: on a site that sells subscriptions, Subscription applies alice's subscription to the order (stored by the
 * server) and shows its number; removing it takes it off the order and returns to the payment choice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionOrderTest extends PaymentTestBase {

    @Test
    public void aSubscriptionPaysTheOrder() throws Exception {
        Path seed = Paths.get(seedWithoutTax());
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        JSONObject shop = data.getJSONObject("ecommerce").put("taxExemptionenable", false).put("subscriptionServiceOn", true);
        shop.getJSONArray("supportedPaymentTypes").getJSONArray(1).put(new JSONObject().put("paymentType", 12).put("name", "Subscription"));
        data.getJSONObject("common").getJSONObject("services").put("Subscription", true);
        Files.write(seed, data.toString().getBytes(StandardCharsets.UTF_8));
        dataFile = seed.toString();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        top().getView().findViewById(R.id.btnSubscriptionOrder).performClick();
        waitFor(() -> step() instanceof PaymentSubscriptionOrderFragment && shows(step().getView(), "SUB-1001"));
        assertTrue(server.printed("subscription SUB-1001 pays order"));

        step().getView().findViewById(R.id.submit_button).performClick();
        waitFor(() -> "The subscription was removed from the order.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof BuyNowPaymentFragment && top().isVisible());
        assertTrue(server.printed("subscription SUB-1001 removed"));
    }

    private Fragment step() {
        return main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer);
    }
}
