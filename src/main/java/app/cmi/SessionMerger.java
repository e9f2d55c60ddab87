package app.cmi;

import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;

/**
 * Merges a partial session from the player into the stored session of a registration.
 */
public class SessionMerger {

    private final CMISession stored;
    private final CMIRegistration registration;

    public SessionMerger(CMISession stored, CMIRegistration registration) {
        this.stored = stored;
        this.registration = registration;
    }

    public Object merge(CMISession partial) {
        CMISession merged = PreferenceMerger.copySetValues(stored, partial);
        merged.setCmiRegistration(registration);
        return merged;
    }
}
