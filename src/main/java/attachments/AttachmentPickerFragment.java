package attachments;

import app.model2.ListItem;
import app.model2.MediaTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The likers of an activity, given as its like entries: the list shows each entry's author.
 */
public class AttachmentPickerFragment extends LikesListFragment {

    public static AttachmentPickerFragment newInstance() {
        return new AttachmentPickerFragment();
    }

    public void setAttachments(List<ListItem> likes) {
        List<MediaTrack> authors = new ArrayList<>();
        if (likes != null) {
            for (ListItem like : likes) {
                authors.add(like.getAuthor());
            }
        }
        setLikes(authors, false);
    }
}
