package tp;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

/**
 * Loads the reviews of the legacy review list: the person's reviews to do, as reviewee, owner or rater (the to-do
 * list's follow-up context), with no status condition so that the list's own filters choose among all of them.
 */
public class ReviewsLoader extends SabaMobileRequest {

    public ReviewsLoader(String userId, RemainingTimeFormatter handler) {
        super("/Portal/api/common/todocontroller/detail/" + userId + "?context=followup&expand=savetabpref", "POST",
                "{\"@type\":\"com.garrinix.SearchQuery\",\"conditions\":[\"java.util.ArrayList\",[]]}", false, handler, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (handler != null) {
            handler.render(response);
        }
    }
}
