package app.cmi;

import com.garrinix.model.CMIRegistration;

/**
 * Merges a partial registration (lesson data) from the player into the stored one.
 */
public class RegistrationMerger {

    private final CMIRegistration stored;

    public RegistrationMerger(CMIRegistration stored) {
        this.stored = stored;
    }

    public Object merge(CMIRegistration partial) {
        return PreferenceMerger.copySetValues(stored, partial);
    }
}
