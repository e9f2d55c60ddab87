package app.model2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.moshi.Json;

/**
 * The type Session listing.
 */
public class SessionListing extends CourseAssignment {

    @Json(name = "sessions")
    private ArrayList<AssignmentSession> sessions;

    /**
     * Instantiates a new Session listing.
     *
     * @param object the object
     */
    public SessionListing(JSONObject object) {
        // sessions is created only after the parent constructor has returned.
        super(object);
        this.sessions = new ArrayList<>();
        Object type;

        try {
            type = JsonUtils.getObject("type", object);

            if (type != null) {
                int assignmentType;
                // type must arrive as an Integer; any other value type throws ClassCastException,
                // which the JSONException handler below does not catch.
                assignmentType = (int) type;

                // For these three type values the listing's own object becomes the first session,
                // ahead of those from loadSessions.
                if (assignmentType == 0 || assignmentType == 300 || assignmentType == 400) {
                    this.sessions.add(new AssignmentSession(object));
                }
            }
            this.loadSessions(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load sessions void.
     *
     * @param jsonObject the json object
     * @throws JSONException the json exception
     */
    private void loadSessions(JSONObject jsonObject) throws JSONException {
        this.parseLists(jsonObject);
    }

    /**
     * Gets sessions.
     *
     * @return the sessions
     */
    public ArrayList<AssignmentSession> getSessions() {
        return sessions;
    }
}
