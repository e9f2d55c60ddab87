package app.cmi;

import com.garrinix.model.CMIObjective;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Merges the player's objectives into the stored ones. Objectives carry no local id, so the player's
 * n-th objective updates the stored n-th one and the rest are added.
 */
public class ObjectiveListMerger {

    private final Collection<CMIObjective> stored;

    public ObjectiveListMerger(Collection<CMIObjective> stored) {
        this.stored = stored;
    }

    public Object merge(List<CMIObjective> incoming) {
        List<CMIObjective> merged = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        for (int i = 0; i < incoming.size(); i++) {
            if (i < merged.size()) {
                PreferenceMerger.copySetValues(merged.get(i), incoming.get(i));
            } else {
                merged.add(incoming.get(i));
            }
        }
        return merged;
    }
}
