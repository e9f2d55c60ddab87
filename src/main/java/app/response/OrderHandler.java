/*
 * Routes an order-related JSON response to the callback according to the request code fixed at
 * construction. The literal string "ErrorMessage" short-circuits with what and arg1 52. Request
 * code 146 replies with arg1 51 without parsing anything. Otherwise codes 144, 145 and 147 select
 * a registration id string, an OrderDetails or an OrderDetails2 as obj. Any other code still sends
 * the 51 message, with obj null.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.OrderDetails;
import app.model2.OrderDetails2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHandler extends RemainingTimeFormatter {
    private int requestCode;
    public OrderHandler(Handler.Callback callback, int requestCode) {
        super(callback);
        this.requestCode = requestCode;
    }

    private OrderDetails parseSubscription(String subscription){
        OrderDetails details = new OrderDetails();
        details.parseOrderJson(subscription);
        return details;
    }

    private OrderDetails2 parseUserInfo(String userInfo){
        OrderDetails2 details = new OrderDetails2();
        details.populateFromJson(userInfo);
        return details;
    }

    /**
     * Takes orderItems (the list at index 1 of its wrapper), reads the first item's registration
     * id and returns it. Any failure, including an empty list where getJSONObject(0) throws,
     * returns an empty string instead of an exception.
     */
    private String extractRegistrationId(String subscriptionInfo){
        try{
            JSONObject object = new JSONObject(subscriptionInfo);
            JSONArray orderItems = object.getJSONArray("orderItems").getJSONArray(1);
            JSONObject details = orderItems.getJSONObject(0);
            JSONObject registration = details.getJSONObject("registration");
            return registration.getString("id");


        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void render(Object o) {
        String jsonString = (String) o;

        // This check comes before the request-code check, so an error string is reported even for
        // code 146.
        if(jsonString != null && jsonString.equals("ErrorMessage")){
            Message msg = new Message();
            msg.what = 52;
            msg.arg1 = 52;
            msg.obj = null;
            callback.handleMessage(msg);
            return;
        }

        if(requestCode == 146){
            Message msg = new Message();
            msg.arg1 = 51;
            msg.arg2 = requestCode;
            callback.handleMessage(msg);
            return;
        }
        // A null string with any code other than 146 sends nothing.
        if (jsonString != null) {
            try {
                Message msg = new Message();
                msg.what = 51;
                msg.arg1 = 51;
                msg.arg2 = requestCode;
                if(requestCode == 144){
                    msg.obj = extractRegistrationId(jsonString);
                } else if(requestCode == 145){
                    msg.obj = parseSubscription(jsonString);
                } else if(requestCode == 147){
                    msg.obj = parseUserInfo(jsonString);
                }
                callback.handleMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
