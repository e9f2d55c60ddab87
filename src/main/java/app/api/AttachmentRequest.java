/*
 * Fetches attachment data by id and hands the body to a RemainingTimeFormatter. When a callback or
 * notification adapter is attached, it then issues a follow-up fetch keyed by the owner id, whose
 * result goes through a ResourceListParser.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.inbox.NotificationAdapter;
import app.response.ResourceListParser;

public class AttachmentRequest extends SabaMobileRequest {
    NotificationAdapter notificationAdapter = null;
    Handler.Callback callback = null;
    String ownerId;

    public AttachmentRequest(String id, RemainingTimeFormatter remainingTimeFormatter) {
        super("/Saba/api/platform/attachments/" + id, "GET", false, remainingTimeFormatter, false);
    }

    public AttachmentRequest(String id, RemainingTimeFormatter formatter, Handler.Callback callback, String ownerId) {
        super("/Saba/api/platform/attachments/" + id, "GET", false, formatter, false);
        this.callback = callback;
        this.ownerId = ownerId;
    }

    public AttachmentRequest(String id, RemainingTimeFormatter formatter, String ownerId, Boolean isOwner) {
        // With isOwner true, the URL filters by owner and uses id as the ownerId query value. With
        // isOwner false, the path ends in ownerId and id is not used.
        super((isOwner ? "/Saba/api/platform/attachments?ownerId=" : "/Saba/api/platform/attachments/") + (isOwner ? id : ownerId), "GET", false, formatter, false);
        this.ownerId = ownerId;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        remainingTimeFormatter.render(response);
        if (callback != null) {
            // The follow-up uses the two-argument constructor, so it requests
            // /Saba/api/platform/attachments/ followed by ownerId, and its parser delivers to this
            // same callback.
            new AttachmentRequest(ownerId, new ResourceListParser(callback));
        }

        if (notificationAdapter != null) {
            // A null or blank body clears the adapter's reload-pending flag; the follow-up fetch
            // is sent either way.
            if (response == null || response.trim().equals("")) {
                notificationAdapter.setReloadPending(false);
            }
            new AttachmentRequest(ownerId, new ResourceListParser(notificationAdapter));
        }
    }

    @Override
    protected void logError(String error) {
    }
}
