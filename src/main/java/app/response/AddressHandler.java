/*
 * Parses an address JSON string into a fixed eight-slot String array and passes it to the
 * callback, but only when the handler was built with address type 1; for any other type render
 * does nothing. A slot is filled only when its key is present and not JSON null, so absent fields
 * stay null in the array. A JSONException is printed and no message is sent.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressHandler extends RemainingTimeFormatter{
    /**
     * Chooses the response format; render acts only on the value 1.
     */
    private short addressType;

    public AddressHandler(Handler.Callback callback, short addressType) {
        super(callback);
        this.addressType = addressType;
    }

    @Override
    public void render(Object o) {
        if(addressType == 1){
            String jsonString = (String)o;
            try {
                JSONObject addressJSONObject = new JSONObject(jsonString);
                // The slot order is fixed and receivers read by index: 0 email, 1 addr1, 2 addr2,
                // 3 addr3, 4 city, 5 zip, 6 state, 7 country.
                String[] addrs = new String[8];
                if (!addressJSONObject.isNull("email")) {
                    String email = addressJSONObject.getString("email");
                    addrs[0] = email;
                }
                if (!addressJSONObject.isNull("addr1")) {
                    String addr1 = addressJSONObject.getString("addr1");
                    addrs[1] = addr1;
                }
                if (!addressJSONObject.isNull("addr2")) {
                    String addr2 = addressJSONObject.getString("addr2");
                    addrs[2] = addr2;
                }
                if (!addressJSONObject.isNull("addr3")) {
                    String addr3 = addressJSONObject.getString("addr3");
                    addrs[3] = addr3;
                }
                if (!addressJSONObject.isNull("city")) {
                    String city = addressJSONObject.getString("city");
                    addrs[4] = city;
                }
                if (!addressJSONObject.isNull("zip")) {
                    String zip = addressJSONObject.getString("zip");
                    addrs[5] = zip;
                }
                if (!addressJSONObject.isNull("state")) {
                    String state = addressJSONObject.getString("state");
                    addrs[6] = state;
                }
                if (!addressJSONObject.isNull("country")) {
                    String country = addressJSONObject.getString("country");
                    addrs[7] = country;
                }
                // On success the receiver gets the array in obj with arg1 set to -1; what and arg2
                // keep their pooled-message values from obtain().
                Message msg = Message.obtain();
                msg.obj = addrs;
                msg.arg1 = -1;
                callback.handleMessage(msg);
            }catch (JSONException e){
                e.printStackTrace();
            }

        }
    }
}
