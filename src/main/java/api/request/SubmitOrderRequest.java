/*
 * Builds order requests against cart and order paths: one constructor targets a cart by id, one
 * posts a cart submission whose query string depends on a request type, and one sends DELETE for
 * an order. A response is handed to the callback's render method when a callback exists. An error
 * goes to the superclass first, is logged, and is then delivered as a Message to the callback's
 * handler.
 */
package api.request;

import android.os.Message;

import app.constants.SabaMobileRequest;

import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class SubmitOrderRequest extends SabaMobileRequest {

    public SubmitOrderRequest(String cartId, String synchronous, RemainingTimeFormatter callback){
        super("/Saba/api/learning/order/cart/" +cartId, synchronous, false, callback,false);
    }

    public SubmitOrderRequest(String orderId, int requestType, RemainingTimeFormatter callback,String synchronous){
        super(buildOrderPath(orderId, requestType), "POST", synchronous, false, callback, false);
    }

    public SubmitOrderRequest(String orderId, RemainingTimeFormatter callback){
        super("/Saba/api/learning/order/"+orderId, "DELETE", false,callback, false);
    }

    /**
     * Example: orderId "42" with type 148 gives the cart path for 42 ending in
     * submitSynchronous=true&gatewayPaymentReq=false&payLater=false, type 140 stops after
     * submitSynchronous=true, and any other type returns null.
     */
    private static String buildOrderPath(String orderId, int requestType){
        switch(requestType) {
            case 148:
                return ("/Saba/api/learning/order/cart/%ORDER_ID%?submitSynchronous=true")
                        .replace("%ORDER_ID%", orderId)+"&gatewayPaymentReq=false&payLater=false";

            case 140:
                return ("/Saba/api/learning/order/cart/%ORDER_ID%?submitSynchronous=true").replace("%ORDER_ID%", orderId);
            default:
                return null;
        }
    }

    @Override
    protected void onResponse(String responseString, RemainingTimeFormatter callback) {
        if(callback != null) {
            callback.render(responseString);
        }
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage,e,callback);
        LogUtil.logLong("SubmitOrderRequest", "errorMessage = "+errorMessage);
        if(callback != null){
            Message msg = new Message();
            msg.what = 52;
            msg.arg1 = 52;
            // A null error message becomes an empty string, so the handler always receives a
            // non-null obj.
            msg.obj = errorMessage==null?"":errorMessage;

            callback.callback.handleMessage(msg);

        }
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
