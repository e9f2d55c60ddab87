/*
 * All work happens in the constructor: load reads the encrypted enrollmentList.json file, either
 * in full or keeping only entries whose item id appears locally. reconcile then fills the matched
 * and unmatched lists, and diffContexts fills the per-id added, removed and common item maps. It
 * builds those maps with ContentResultParser.filterContexts on course details from
 * AppshellConfiguration. The getters return the shared collections and do not copy them.
 */
package app.sync;

import app.model2.CourseDetail2;
import app.model2.CourseItem;
import com.garrinix.spc.bean.EnrollmentBean;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EncryptedFileManager;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Splits stored server enrollments into matched and unmatched against local enrollments by item
 * id, local enrollments without a server entry also counting as unmatched, and for each matched
 * id records the course items added, removed and common.
 */
public class EnrollmentSync {
    /**
     * Stays null if reading the file fails before assignment, and may be partly filled if a later
     * entry fails; reconcile treats null as empty.
     */
    private List<EnrollmentBean> serverEnrollments;
    private SecurePrefs session;
    private List<EnrollmentBean> localEnrollments;
    private boolean fromServer;
    private List<EnrollmentBean> unmatched;
    private List<EnrollmentBean> matched;
    /**
     * This map and the two below are keyed by item id and get an entry only for each matched
     * enrollment, created in reconcile before diffContexts fills them.
     */
    private Map<String, List<CourseItem>> removedItems;
    private Map<String, List<CourseItem>> addedItems;
    private Map<String, List<CourseItem>> commonItems;
    private boolean initialized;
    /**
     * In this class it is used only for filterContexts.
     */
    ContentResultParser trackingParser;

    /**
     * File reading, decryption and reconciliation all run on the calling thread inside this
     * constructor.
     */
    public EnrollmentSync(List<EnrollmentBean> localEnrollments, List<CourseDetail2> list, boolean fromServer) {
        this.session = SecurePrefs.getInstance();
        this.localEnrollments = localEnrollments;
        this.fromServer = fromServer;
        this.trackingParser = new ContentResultParser();
        this.load();
    }

    private void load() {
        if (this.fromServer) {
            this.loadFromServer();
        } else {
            this.loadMatching();
        }
        // reconcile must run after either loader, because the loaders create the collections that
        // it fills.
        this.reconcile();
        this.initialized = true;
    }

    private void reconcile() {
        Map<String, EnrollmentBean> localMap = new HashMap();

        // If two local enrollments share an item id, the later one replaces the earlier in the
        // map.
        for (EnrollmentBean o : this.localEnrollments) {
            localMap.put(o.getItemId(), o);
        }

        Map<String, EnrollmentBean> local = new HashMap();
        if (this.serverEnrollments == null) {
            this.serverEnrollments = new ArrayList<>();
        }

        Iterator<EnrollmentBean> iterator = this.serverEnrollments.iterator();

        while(iterator.hasNext()) {
            EnrollmentBean me = (EnrollmentBean)iterator.next();
            String id = me.getItemId();
            // Example: local ids {A, B} and server [A, C, A] give matched [A], then unmatched C
            // and the second A, because the first A removed its key. Local B is added to unmatched
            // afterwards.
            if (localMap.containsKey(id)) {
                this.matched.add(me);
                // Removing the key leaves localMap with only local enrollments that no server
                // entry claimed.
                local.put(id, localMap.remove(id));
                this.removedItems.put(me.getItemId(), new ArrayList<>());
                this.addedItems.put(me.getItemId(), new ArrayList<>());
                this.commonItems.put(me.getItemId(), new ArrayList<>());
            } else {
                this.unmatched.add(me);
            }
        }

        // Local-only enrollments follow HashMap iteration order, not their input order.
        for(EnrollmentBean e : localMap.values()) {
            this.unmatched.add(e);
        }

        this.diffContexts(local);
    }

    /**
     * When no course detail is found, the three lists for that id stay empty.
     */
    private void diffContexts(Map<String, EnrollmentBean> local) {
        Iterator<EnrollmentBean> matchedIterator = this.matched.iterator();

        while(matchedIterator.hasNext()) {
            EnrollmentBean enrollment = (EnrollmentBean)matchedIterator.next();
            String id = enrollment.getItemId();
            EnrollmentBean le = (EnrollmentBean)local.get(id);
            CourseDetail2 la = AppshellConfiguration.getInstance().getEnrollmentDetail(le.getItemId());
            Map server = new HashMap();
            if (la != null) {
                List<CourseItem> localActvities = this.trackingParser.filterContexts(la);
                Iterator localIterator = localActvities.iterator();

                Object leftover;
                while(localIterator.hasNext()) {
                    leftover = (CourseItem)localIterator.next();
                    // Keyed by reg module id; a later item with the same key replaces the earlier
                    // one.
                    server.put(((CourseItem)leftover).getRegModuleId(), leftover);
                }

                CourseDetail2 remoteBean = AppshellConfiguration.getInstance().getEnrollmentDetail(id);
                List<CourseItem> remote = this.trackingParser.filterContexts(remoteBean);
                Iterator remoteIterator = remote.iterator();

                while(remoteIterator.hasNext()) {
                    Object next = remoteIterator.next();
                    CourseItem item = (CourseItem)next;
                    // A match removes the key, so a second item with the same reg module id goes
                    // to added instead of common.
                    if (server.containsKey(item.getRegModuleId())) {
                        ((List)this.commonItems.get(enrollment.getItemId())).add(item);
                        server.remove(item.getRegModuleId());
                    } else {
                        ((List)this.addedItems.get(enrollment.getItemId())).add(item);
                    }
                }

                // Keys still in the map had no counterpart in the second lookup and are recorded
                // as removed.
                localIterator = server.values().iterator();

                while(localIterator.hasNext()) {
                    leftover = localIterator.next();
                    this.removedItems.get(enrollment.getItemId()).add((CourseItem) leftover);
                }
            }
        }

    }

    private void loadFromServer() {
        String key;
        try {
            key = AppshellConfiguration.getInstance().getFilesDirPath() + "/enrollmentList"+".json";
            // The file is decrypted with the "userId" preference as the key argument.
            String fileContent = EncryptedFileManager.INSTANCE.decryptFileContent(key, SecurePrefs.getInstance().getString("userId"));
            JSONArray res = new JSONArray(fileContent);
            this.serverEnrollments = new ArrayList();

            for(int i = 0; i < res.length(); ++i) {
                JSONObject itemJson = res.getJSONObject(i);
                EnrollmentBean item = (new EnrollmentBean()).fromJson(itemJson);
                this.serverEnrollments.add(item);
            }
            
        } catch (Exception e) {
            // Any failure is printed and swallowed, so construction still completes with whatever
            // was read.
            e.printStackTrace();
        }

        // Created after the try block so they exist even when reading the file failed.
        this.unmatched = new ArrayList();
        this.matched = new ArrayList();
        this.removedItems = new HashMap();
        this.addedItems = new HashMap();
        this.commonItems = new HashMap();
    }

    private void loadMatching() {
        try {
            String key = AppshellConfiguration.getInstance().getFilesDirPath() + "/enrollmentList" + ".json";
            String fileContent = EncryptedFileManager.INSTANCE.decryptFileContent(key, SecurePrefs.getInstance().getString("userId"));
            JSONArray res = new JSONArray(fileContent);
            this.serverEnrollments = new ArrayList();

            for(int i = 0; i < res.length(); ++i) {
                JSONObject itemJson = res.getJSONObject(i);
                EnrollmentBean item = (new EnrollmentBean()).fromJson(itemJson);

                // A server entry is added once for each local enrollment with the same item id, so
                // a local id listed twice adds the entry twice.
                for(int j = 0; j < this.localEnrollments.size(); ++j) {
                    EnrollmentBean localItem = this.localEnrollments.get(j);
                    if (localItem.getItemId().equals(item.getItemId())) {
                        this.serverEnrollments.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.unmatched = new ArrayList();
        this.matched = new ArrayList();
        this.removedItems = new HashMap();
        this.addedItems = new HashMap();
        this.commonItems = new HashMap();
    }

    public Map<String, List<CourseItem>> getAddedItems() {
        // load already ran in the constructor, so this branch re-runs it only while initialized is
        // still false.
        if (!this.initialized) {
            this.load();
        }

        return this.addedItems;
    }

    public List<EnrollmentBean> getUnmatched() {
        if (!this.initialized) {
            this.load();
        }

        return this.unmatched;
    }

    public List<EnrollmentBean> getMatched() {
        if (!this.initialized) {
            this.load();
        }

        return this.matched;
    }
}
