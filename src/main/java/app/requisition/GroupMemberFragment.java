/*
 * Shows the members of a group in a ListView. newInstance stores a CompetencyInfo as JSON under
 * "RequisitionInfo", and onCreate restores it. onActivityCreated shows progress, attaches
 * MemberAdapter and constructs a MemberRequest whose URL uses the requisition's email as the group
 * id. MemberResponseHandler parses the response and swaps the shared members list on the UI
 * thread. It then sends a message with arg1 0 to this fragment's handleMessage, which posts
 * another adapter refresh, and finally hides the progress. On an error the request empties the
 * list and shows a toast instead.
 */
package app.requisition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseFragment;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.json2.JsonParser;
import app.model2.CompetencyInfo;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberFragment extends BaseFragment {
    private View rootView;
    private CompetencyInfo requisition;
    /**
     * Filled by MemberResponseHandler and read by MemberAdapter. It is replaced on the UI thread
     * after each parse so that responses do not stack.
     */
    private List<Member> members = new ArrayList();
    private MemberAdapter adapter = new MemberAdapter();

    /**
     * Must run on the UI thread, because the adapter reads members there; every caller posts it
     * through runOnUiThread.
     */
    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public static GroupMemberFragment newInstance(CompetencyInfo requisition) {
        Bundle arguments = new Bundle();
        JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class);
        arguments.putString("RequisitionInfo", adapter.toJson(requisition));
        GroupMemberFragment instance = new GroupMemberFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Once the fragment is detached, getActivity() returns null; the resulting exception is caught
     * and logged, so the refresh is skipped.
     */
    private void refreshOnUiThread() {
        try {
            this.getActivity().runOnUiThread(() -> notifyAdapter());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parsed is a separate list. It is copied into members inside the posted runnable, so the list
     * the adapter reads only changes on the UI thread, and the change is followed at once by a
     * notify.
     */
    private void replaceMembersOnUiThread(List<Member> parsed) {
        try {
            this.getActivity().runOnUiThread(() -> {
                members.clear();
                members.addAll(parsed);
                notifyAdapter();
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 0 is the value MemberResponseHandler sends after parsing. It causes a second
        // refresh after the one already posted by replaceMembersOnUiThread. Any other value
        // returns false.
        if(super.handleMessage(msg)) {
            return true;
        } else if(msg.arg1 == 0) {
            this.refreshOnUiThread();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The progress shown here is hidden at the end of MemberResponseHandler.render.
        showDefaultProgress();
        ((ListView)rootView.findViewById(R.id.list)).setAdapter(adapter);
        // requisition must be non-null here, because MemberRequest's constructor reads its email
        // to build the URL.
        MemberRequest request = new MemberRequest();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class).nullSafe();
            // Failures are only logged, which leaves requisition null.
            requisition = (CompetencyInfo)adapter.fromJson(this.getArguments().getString("RequisitionInfo"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list, parent, false);
        }
        return rootView;
    }

    /**
     * Holds one parsed member; the adapter reads only the name and the picture URL.
     */
    private class Member {
        String guid;
        String id;
        String name;
        String pictureUrl;
        String type;

        public String getName() {
            return name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setGuid(String s) {
            this.guid = s;
        }

        public void setId(String s) {
            this.id = s;
        }

        public void setName(String s) {
            this.name = s;
        }

        public void setPictureUrl(String s) {
            this.pictureUrl = s;
        }

        public void setType(String s) {
            this.type = s;
        }
    }

    private class MemberAdapter extends BaseAdapter implements ListAdapter {
        public int getCount() {
            return members.size();
        }

        public Object getItem(int position) {
            return members.get(position);
        }

        /**
         * Every row reports id 0.
         */
        public long getItemId(int position) {
            return 0L;
        }

        public View getView(int position, View view, ViewGroup parent) {
            MemberViewHolder holder = null;
            LayoutInflater layoutInflater = (LayoutInflater)getActivity().getLayoutInflater();
            // Inflates a row and looks up its views only when there is no view to recycle; a
            // recycled row gets its holder back from the view tag.
            if(view == null) {
                view = layoutInflater.inflate(R.layout.list_row_member, null);
                holder = new MemberViewHolder();
                holder.avatar = view.findViewById(R.id.imgAvatar);
                holder.nameView = view.findViewById(R.id.lblUserName);
                holder.typeView = view.findViewById(R.id.lblPosition);
                view.setTag(holder);
            } else {
                holder = (MemberViewHolder)view.getTag();
            }
            Member item = (Member)getItem(position);
            String pictureUrl = item.getPictureUrl();
            AppshellConfiguration.getInstance().loadThumbnail(holder.avatar, pictureUrl, false);
            holder.nameView.setText(item.getName());
            return view;
        }

        private class MemberViewHolder {
            CircleImageView avatar;
            TextView nameView;
            TextView typeView;
        }
    }

    private class MemberRequest extends SabaMobileRequest {
        MemberRequest() {
            // The group id in the path is requisition.getEmail(). The query asks for beginindex 1
            // and limit 100, so one request returns at most 100 members.
            super(String.format("/Saba/api/platform/mobile/group/%s/member?preferences=beginindex:1,limit:100",
                    new Object[]{requisition.getEmail()}), "GET", false,
                    new GroupMemberFragment.MemberResponseHandler(GroupMemberFragment.this), false);
        }

        @Override
        protected void logError(String error) {
            // The list is emptied on the UI thread on error; no refresh message is sent from here.
            replaceMembersOnUiThread(new ArrayList<>());
            showToastOnUi("Error fetching data", false);
        }

        @Override
        protected void onResponse(String response, RemainingTimeFormatter handler) {
            // The list is replaced on the UI thread after parsing, so a repeated response does
            // not append to it.
            handler.render(response);
        }
    }

    private class MemberResponseHandler extends RemainingTimeFormatter {
        MemberResponseHandler(Handler.Callback callback) {
            super(callback);
        }

        @Override
        public void render(Object proxy) {
            // Expects the response to be a JSON array whose element at index 1 is the member
            // array. A JSONException, such as a missing index or a member lacking one of the five
            // keys, stops the loop there; the members parsed before it are kept.
            String bean = (String)proxy;
            List<Member> parsed = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(bean);
                JSONArray memberArr = (JSONArray)array.get(1);
                if(memberArr != null) {
                    for(int i = 0; i < memberArr.length(); i++) {
                        JSONObject memberObj = (JSONObject)memberArr.get(i);
                        Member member = new Member();
                        member.setGuid(memberObj.getString("guid"));
                        member.setId(memberObj.getString("id"));
                        member.setName(memberObj.getString("name"));
                        member.setPictureUrl(memberObj.getString("pictureURL"));
                        member.setType(memberObj.getString("type"));
                        parsed.add(member);
                    }
                }
            } catch(JSONException ex) {
                ex.printStackTrace();
            }
            // The swap is posted even after a parse failure, so a bad response replaces the list
            // with whatever was parsed, possibly nothing.
            replaceMembersOnUiThread(parsed);
            Message message = new Message();
            message.arg1 = 0;
            // callback is this fragment, so the message reaches GroupMemberFragment.handleMessage,
            // where arg1 0 triggers a refresh.
            callback.handleMessage(message);
            hideProgressDialogOnUi();
        }
    }
}
