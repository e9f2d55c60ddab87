package app.cmi;

import com.garrinix.model.CMIInteraction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Merges the player's interactions into the stored ones: an interaction with a stored interaction's local id
 * updates it, the others are added.
 */
public class InteractionListMerger {

    private final Collection<CMIInteraction> stored;

    public InteractionListMerger(Collection<CMIInteraction> stored) {
        this.stored = stored;
    }

    public Object merge(List<CMIInteraction> incoming) {
        List<CMIInteraction> merged = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        for (CMIInteraction interaction : incoming) {
            CMIInteraction match = null;
            for (CMIInteraction old : merged) {
                if (old.getInteractionLocalId() != null && old.getInteractionLocalId().equals(interaction.getInteractionLocalId())) {
                    match = old;
                }
            }
            if (match != null) {
                PreferenceMerger.copySetValues(match, interaction);
            } else {
                merged.add(interaction);
            }
        }
        return merged;
    }
}
