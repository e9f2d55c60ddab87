/*
 * Interprets a payment response that arrives as a JSON array whose index 1 holds a response-status
 * array. Three cases send arg1 123: an errorMessage in the status array's first element, an empty
 * order list, or an exception while parsing. A non-empty order list sends arg1 124 with the
 * subscription number and payment id. A null input sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResultHandler extends RemainingTimeFormatter {
    public PaymentResultHandler(Handler.Callback callback) {
        super(callback);
    }

    /**
     * Returns a two-slot array, with subscriptionNo at index 0 and paymentId at index 1; a missing
     * or JSON-null key leaves its slot null.
     */
    private String[] parseSubscriptionIds(JSONObject jsonObject) {
        String[] subscriptionIds = new String[2];
        try {
            if (!jsonObject.isNull("subscriptionNo")) {
                String subscriptionNo = jsonObject.getString("subscriptionNo");
                subscriptionIds[0] = subscriptionNo;
            }

            if (!jsonObject.isNull("paymentId")) {
                String paymentId = jsonObject.getString("paymentId");
                subscriptionIds[1] = paymentId;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subscriptionIds;
    }

    @Override
    public void render(Object o) {
        String jsonString = (String) o;
        Message msg = new Message();
        if (jsonString != null) {
            try {
                JSONArray parentArray = new JSONArray(jsonString);
                JSONArray responseStatusArray = parentArray.getJSONArray(1);
                if (!responseStatusArray.isNull(0)) {
                    JSONObject jsonObject = responseStatusArray.getJSONObject(0);
                    if (jsonObject.has("errorMessage")) {
                        msg.arg1 = 123;
                        msg.obj = jsonObject.getString("errorMessage");
                        callback.handleMessage(msg);
                        return;
                    }
                }
                // Orders sit two wrappers deep: index 1 of the status array, then index 1 again.
                JSONArray orderArray = responseStatusArray.getJSONArray(1).getJSONArray(1);
                if (orderArray != null && orderArray.length() > 0) {
                    JSONObject jsonObject2 = orderArray.getJSONObject(0);
                    msg.arg1 = 124;
                    msg.obj = parseSubscriptionIds(jsonObject2);
                } else {
                    msg.arg1 = 123;
                    AppshellConfiguration.getInstance().getSpcActivity().showMessage(AppshellConfiguration.getInstance().getSpcActivity().getString(2132019357));
                }
                callback.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure replaces the result with arg1 123 and a string resource text as
                // obj.
                msg.arg1 = 123;
                msg.obj = AppshellConfiguration.getInstance().getSpcActivity().getString(2132020061);
                callback.handleMessage(msg);
            }
        }
    }

}
