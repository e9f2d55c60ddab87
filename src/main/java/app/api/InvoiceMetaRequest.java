package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

public class InvoiceMetaRequest extends SabaMobileRequest {

    /**
     * Fixed path with no parameters. A null handler is tolerated on both the success and error
     * paths.
     */
    public InvoiceMetaRequest(RemainingTimeFormatter handler) {
        super("/Saba/api/component/InvoiceMe/meta", "GET", false, handler, false);

    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        if(handler != null){
            handler.render(jsonResponse);
        }
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        LogUtil.logLong("InvoiceMetaRequest", "errorMessage = " + errorMessage);
        // The error text goes to the same render as a success response, so the handler must tell
        // the two apart.
        if(handler != null){
            handler.render(errorMessage);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("InvoiceMetaRequest", "errorMessage = " + errorMessage);
    }
}
