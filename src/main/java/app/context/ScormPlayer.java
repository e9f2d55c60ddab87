/*
 * Runs one launch of a content package. launch claims the player for the learner context's content
 * ID, builds the ScormPackage and CmiTracker, starts an attempt and then selects the first
 * referenced manifest item. goToItem later switches items by index. Before each item start,
 * syncLessonStatus copies lesson statuses from the active attempt into results keyed by activity
 * ID. contentId doubles as the launched flag, and a failed launch clears it so launch can be
 * called again.
 */
package app.context;

import com.garrinix.anywhere.player.PlayerException;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.ContentAttempt;
import com.garrinix.model.LearnerContext;
import com.garrinix.model.ResultObject;

import app.content.ContentSession;
import app.messages.FormattedException;
import app.registration.ContentItem;

import java.util.HashMap;
import java.util.Map;

public class ScormPlayer {
    private LearnerContext learnerContext;
    private String contentId;
    private ScormPackage contentPackage;
    private ContentItem currentItem;
    private CmiTracker tracker;
    private boolean itemLoaded;
    private ContentItem[] items;
    private String scormVersion;
    private Map<String, ResultObject> results = new HashMap<>();

    private String getScormVersion() throws FormattedException {
        // Constant, so the package is always treated as version 1.2.
        return "1.2";
    }

    private void initialize() throws FormattedException {
        contentPackage = ScormPackage.getInstance(contentId);
        tracker = new CmiTracker(learnerContext);
        scormVersion = getScormVersion();
    }

    private void launchFirstItem() throws FormattedException {
        syncLessonStatus();
        // An empty item list makes items[0] throw, which launch turns into a launch failure.
        items = contentPackage.getManifest().getReferencedItems();
        ContentItem item = items[0];
        // ContentSession receives the first item's identifier before its registration is selected,
        // and it receives the full item list only afterwards.
        ContentSession.getInstance().setContentKey(item.getIdentifier());
        startItem(items[0]);
        ContentSession.getInstance().setItems(items);
    }

    private void startItem(ContentItem item) throws FormattedException {
        // itemLoaded is cleared on each item start, and nothing in this class sets it back.
        itemLoaded = false;
        currentItem = item;
        // Throws if the tracker has no registration for the item, leaving currentItem already
        // changed.
        tracker.selectRegistration(item);
    }

    private void syncLessonStatus() throws FormattedException {
        ContentAttempt attempt = tracker.getApi().getActiveAttempt();
        if (attempt == null) return;
        for (CMIRegistration registration : attempt.getLessons()) {
            // An entry is created the first time an activity ID is seen and is then updated in
            // place on every sync.
            ResultObject resultObject = getResults().get(registration.getActivityID());
            if (resultObject == null) {
                resultObject = new ResultObject();
                getResults().put(registration.getActivityID(), resultObject);
            }
            resultObject.setLessonStatus(registration.getLessonStatus());
        }
    }

    public String getContentId() {
        return contentId;
    }

    public ScormPackage getContentPackage() {
        return contentPackage;
    }

    public ContentItem getCurrentItem() {
        return currentItem;
    }

    public String getItemIdentifier(int index) throws FormattedException {
        // Returns the item's launch URL, not its identifier; an index outside the referenced items
        // throws ArrayIndexOutOfBoundsException.
        return getContentPackage().getManifest().getReferencedItems()[index].getLaunchUrl();
    }

    public String getItemUrl(int index) throws FormattedException {
        ScormPackage contentPackage = getContentPackage();
        return contentPackage.getLaunchUrl(contentPackage.getManifest().getReferencedItems()[index].getIdentifier());
    }

    public CmiTracker getTracker() {
        return tracker;

    }

    public Map<String, ResultObject> getResults() {
        return results;
    }

    public boolean isLaunched() {
        return contentId != null;
    }

    public void launch(LearnerContext learnerContext) throws FormattedException {
        // Only the check and claim of contentId are locked, so a second concurrent launch fails
        // with PlayerAlreadyLaunchedException while the first is still initializing.
        synchronized (this) {
            if (isLaunched()) throw new FormattedException(PlayerException.PlayerAlreadyLaunchedException);
            contentId = learnerContext.getContentID();
            this.learnerContext = learnerContext;
        }
        try {
            initialize();
            // flush must follow initialize, which creates the tracker, and must precede
            // launchFirstItem, whose status sync reads the active attempt.
            tracker.flush();
            launchFirstItem();
        }catch (Exception e) {
            // Clearing contentId makes isLaunched false again, while contentPackage and tracker
            // keep whatever initialize had set.
            contentId = null;
            throw new FormattedException(PlayerException.GeneralPlayerLaunchFailureException, e);
        }
    }

    public void goToItem(int index) {
        try {
            // Only FormattedException is caught and printed, so an out-of-range index still
            // throws.
            syncLessonStatus();
            items = contentPackage.getManifest().getReferencedItems();
            startItem(items[index]);
        } catch (FormattedException e) {
            e.printStackTrace();
        }
    }
}
