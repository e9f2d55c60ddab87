package app.cmi;

import com.garrinix.model.CMIComment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Merges the player's comments into the stored ones: a comment with a stored comment's local id
 * updates it, the others are added.
 */
public class CommentListMerger {

    private final Collection<CMIComment> stored;

    public CommentListMerger(Collection<CMIComment> stored) {
        this.stored = stored;
    }

    public Object merge(List<CMIComment> incoming) {
        List<CMIComment> merged = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        for (CMIComment comment : incoming) {
            CMIComment match = null;
            for (CMIComment old : merged) {
                if (old.getCommentLocalId() != null && old.getCommentLocalId().equals(comment.getCommentLocalId())) {
                    match = old;
                }
            }
            if (match != null) {
                PreferenceMerger.copySetValues(match, comment);
            } else {
                merged.add(comment);
            }
        }
        return merged;
    }
}
