package app.brilalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.TaskDetailRequest;
import app.base.BaseFragment;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail of one board entry: a note (its task id and subject) or, from a page's header, the silo itself. The
 * page that opens it is its target fragment (request 320).
 */
public class BrilalorDetailFragment extends BaseFragment {
    private View rootView;

    public static BrilalorDetailFragment newInstance(String userId, String id, String subject, boolean isSilo) {
        BrilalorDetailFragment fragment = new BrilalorDetailFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("id", id);
        args.putString("subject", subject);
        args.putBoolean("is_silo", isSilo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.brilalor_detail, container, false);
            Bundle args = requireArguments();
            TextView subjectView = rootView.findViewById(R.id.brilalor_detail_subject);
            subjectView.setText(args.getString("subject"));
            if (!args.getBoolean("is_silo")) {
                // A note: its description comes from the task's detail.
                TextView descriptionView = rootView.findViewById(R.id.brilalor_detail_description);
                new TaskDetailRequest(args.getString("id"), new RemainingTimeFormatter(null) {
                    @Override
                    public void render(Object data) {
                        try {
                            JSONObject detail = new JSONObject(String.valueOf(data));
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> descriptionView.setText(detail.optString("description")));
                            }
                        } catch (JSONException e) {
                            LogUtil.logLong("BrilalorDetailFragment", e.getMessage());
                        }
                    }
                });
            }
        }
        return rootView;
    }
}
