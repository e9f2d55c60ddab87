/*
 * Shows a note's or a silo's subject, text and due date, filled when the reply to a single request
 * arrives. onCreateView creates either a check-in search or a task detail request, following
 * is_silo, and gives each one a reply object built with this fragment. handleMessage then takes
 * messages with arg1 129 and fills the three text views on the UI thread.
 */
package app.brilalor;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.BrilalorSearchRequest;
import app.api.TaskDetailRequest;
import app.base.BaseFragment;
import app.model2.PagedItems;
import app.model2.UserProfile;
import app.response.CheckinListParser;
import app.response.TaskDetailHandler;

import com.garrinix.spc.R;

import java.util.ArrayList;

/**
 * Detail of the board: a note of a silo (its silo id and task id), or, from a page's Open, the silo itself with
 * the subjects of its notes. The page that opens it is its target fragment (request 320).
 */
public class BrilalorDetailFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls, so the layout is inflated and the request created only once
     * per fragment instance; later calls return the same view.
     */
    private View rootView;

    public static BrilalorDetailFragment newInstance(String userId, String siloId, String taskId, boolean isSilo) {
        BrilalorDetailFragment fragment = new BrilalorDetailFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("silo_id", siloId);
        args.putString("task_id", taskId);
        args.putBoolean("is_silo", isSilo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.brilalor_detail, container, false);
            Bundle args = requireArguments();
            if (args.getBoolean("is_silo")) {
                // The silo's notes are those of the user's board that sit in it.
                String query = "{\"@type\": \"com.garrinix.rest.find.FindCriteria\", \"findCondition\": {\"@type\": \"com.garrinix.rest.find.FindCondition\","
                        + " \"operator\": \"AND\", \"conditionList\": [\"java.util.ArrayList\", [{\"@type\": \"com.garrinix.rest.find.FindCondition\","
                        + " \"value\": \"" + args.getString("user_id") + "\", \"attributeName\": \"my_notes\", \"operator\": \"EQ\"}]]}}";
                // The user_id argument becomes the value of the single EQ condition on my_notes in
                // the query above.
                new BrilalorSearchRequest("my_checkins", query, new CheckinListParser(this));
            } else {
                new TaskDetailRequest(args.getString("task_id"), new TaskDetailHandler(this));
            }
        }
        return rootView;
    }

    /** The note's detail (PagedItems, its task in links) or the board's notes (arg1 129 both). */
    @Override
    public boolean handleMessage(Message msg) {
        if (getActivity() == null || msg.arg1 != 129) {
            return false;
        }
        // The view work is posted to the UI thread, and the method returns true at once, before
        // the views change.
        getActivity().runOnUiThread(() -> {
            activity.dismissProgress();
            TextView subject = rootView.findViewById(R.id.brilalor_detail_subject);
            TextView description = rootView.findViewById(R.id.brilalor_detail_description);
            TextView due = rootView.findViewById(R.id.brilalor_detail_due);
            if (msg.obj instanceof PagedItems) {
                UserProfile task = ((PagedItems) msg.obj).getLinks();
                subject.setText(task.getBio());
                // The text "null" counts as missing, so a status of "null" leaves the description
                // empty.
                description.setText("null".equals(task.getStatus()) ? "" : task.getStatus());
                // Without preferences, the due line falls back to the checkin_adapter string.
                due.setText(task.getPreferences() != null ? task.getPreferences().getDateInUserTimeZone() : getString(R.string.checkin_adapter));
            } else {
                StringBuilder notes = new StringBuilder();
                if (msg.obj != null) {
                    for (UserProfile note : (ArrayList<UserProfile>) msg.obj) {
                        // Keeps only the notes whose nickname equals the silo_id argument. Each
                        // match overwrites the subject, so the last one wins, and bios are joined
                        // with newlines; for example, two matches "A" and "B" give "A\nB".
                        if (note.getNickname().equals(requireArguments().getString("silo_id"))) {
                            subject.setText(note.getSessionId());
                            notes.append(notes.length() > 0 ? "\n" : "").append(note.getBio());
                        }
                    }
                }
                // With no list or no match, the description is cleared and the subject keeps its
                // layout text.
                description.setText(notes);
            }
        });
        return true;
    }
}
