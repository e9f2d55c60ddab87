package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The order paid by card opens the card service's checkout page; the stand-in page takes no payment, so the app says
 * the payment failed and the order stays unpaid. Robolectric runs no page script: the test hands the page's answer to
 * the bridge the page calls.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardPaymentUnpaidTest extends PaymentTestBase {

    @Test
    public void aCardPaymentLeavesTheOrderUnpaid() throws Exception {
        dataFile = seedWithoutTax();
        openCheckout();
        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> top() instanceof BuyNowPaymentFragment);
        top().getView().findViewById(R.id.btnCreditCard).performClick();
        waitFor(() -> step() instanceof BuyNowReviewNConfirmFragment);
        assertTrue(shows(step().getView(), "Time management"));

        OrderTaxFragment.SharedOrderState.primaryButton.performClick();
        waitFor(() -> messageShown() != null);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> step() instanceof ThirdPartyPaymentFragment);
        WebView page = (WebView) step().getView();
        ShadowWebView browser = Shadows.shadowOf(page);
        assertEquals("file:///android_asset/ecommerce/checkout.html", browser.getLastLoadedUrl());

        browser.getWebViewClient().onPageFinished(page, browser.getLastLoadedUrl());
        waitFor(() -> browser.getLastLoadedUrl().startsWith("javascript:parsePaymentToken("));
        Object bridge = browser.getJavascriptInterface("ckJSHandler");
        Method answer = bridge.getClass().getMethod("stripeResponseHandler", String.class);
        answer.setAccessible(true);
        answer.invoke(bridge, "checkout:::{\"error\":{\"message\":\"Card payment is not available.\"}}");
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Card payment is not available."));
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Card payment is not available."));

        // The card service sends the page back to the app's return address: payment not made, no message given.
        browser.getWebViewClient().shouldOverrideUrlLoading(page, "https://site/Saba/Web_spf/Learning/common/orderdetail/" + OrderTaxFragment.SharedOrderState.orderId
                + "?paymentStatus=false&mode=142&transactionId=&errorMessage=&isMobile=true");
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "The payment failed."));
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The payment failed."));
    }

    /** The payment step on top of the checkout's payment container. */
    private Fragment step() {
        return main.getSupportFragmentManager().findFragmentById(R.id.layoutPaymentContainer);
    }
}
