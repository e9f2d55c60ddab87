/*
 * Holds the CMI registration and session for the current content item and routes runtime calls
 * through a TrackingManager built from the learner context. Callers first select an item with
 * selectRegistration, which finds its registration and then either resumes or opens a session.
 * sendCmiRequest then packs both local IDs and the command into RequestParams and returns what the
 * ApiHandler wrote to a ResponseCollector. Calling sendCmiRequest before a successful
 * selectRegistration reaches null fields.
 */
package app.context;

import com.garrinix.anywhere.player.model.CMIEntry;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.model.LearnerContext;

import app.cmi.ApiFactory;
import app.cmi.ApiHandler;
import app.cmi.RequestParams;
import app.cmi.ResponseCollector;
import app.cmi.TrackingManager;
import app.messages.FormattedException;
import app.registration.ContentItem;

import java.util.HashMap;
import java.util.Map;

public class CmiTracker {
    private CMISession session;
    private CMIRegistration registration;
    private TrackingManager apiAdapter;

    public CmiTracker(LearnerContext learnerContext) {
        apiAdapter = new TrackingManager(learnerContext);
    }

    public void flush() throws FormattedException {
        apiAdapter.startAttempt();
    }

    public TrackingManager getApi() {
        return apiAdapter;
    }

    public String sendCmiRequest(String command, String params) {
        ApiHandler api = null;
        try {
            // A fresh ApiHandler is built on every request, and a FormattedException from the
            // factory is rethrown unchecked as IllegalStateException.
            api = ApiFactory.create(apiAdapter, apiAdapter.getLearnerContext());
        }catch (FormattedException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("registrationId", registration.getCmiregLocalId());
        params1.put("sessionId", session.getCmisessionLocalId());
        // The command string travels under "data" and the second argument travels under
        // "scormVersion".
        params1.put("data", command);
        params1.put("scormVersion", params);
        RequestParams reqParams = new RequestParams(params1);
        ResponseCollector responseCollector = new ResponseCollector();
        api.handle(reqParams, responseCollector);
        return responseCollector.getResult();
    }

    public void selectRegistration(ContentItem item) throws FormattedException {
        CMIRegistration reg = apiAdapter.findRegistrationByActivityAndResource(item.getIdentifier(), item.getIdentifierRef());
        // The field is assigned before the null check, so a failed lookup leaves no registration
        // selected.
        registration = reg;
        if (registration == null) throw new FormattedException("_registration not found for an item. Either createTrackingData() not called or there is state mismatch between objects");
        String entry = registration.getEntry();
        // Only an entry equal to the RESUME value reuses the latest session; a null entry or any
        // other entry opens a new session.
        if (entry != null && entry.equals(CMIEntry.RESUME.value())) {
            CMISession session = apiAdapter.getLatestSession(registration);
            this.session = session;
        }else {
            CMISession session = apiAdapter.createSession(registration);
            this.session = session;
        }
    }
}
