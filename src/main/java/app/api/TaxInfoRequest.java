/*
 * Updates a cart's tax details with a PUT and reports to the user by toast on success or by alert
 * on failure; neither handler uses the formatter.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class TaxInfoRequest extends SabaMobileRequest {

    public TaxInfoRequest(String cartId, String body, RemainingTimeFormatter formatter) {
        super(buildUrl(cartId), "PUT", body, false, formatter, false);
    }

    private static String buildUrl(String cartId) {
        // cartId "C9" gives /Saba/api/learning/order/cart/taxinfo/C9.
        return String.format("/Saba/api/learning/order/cart/taxinfo/%s", cartId);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {

        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.showToast(activity.getString(R.string.tax_info_updated_successfully), true);

    }

    @Override
    protected void logError(String error) {

        // The server's error text is only logged; the user sees a fixed localized message.
        LogUtil.logLong("PostBuyNowAddressReq", "errorMessage = " + error);
        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.showAlert(activity.getString(R.string.Error_updating_tax_info));

    }
}
