package app.cmi;

import com.garrinix.model.LearnerContext;

import app.messages.FormattedException;

/**
 * Builds the runtime that answers the content player's calls against the learner's tracking data.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    /**
     * Loads the tracking data first, so a store that cannot be read fails here rather than in the
     * middle of a call.
     */
    public static ApiHandler create(TrackingManager tracking, LearnerContext learnerContext) throws FormattedException {
        tracking.ensureLoaded();
        return new ApiHandler(tracking, learnerContext);
    }
}
