/*
 * Screen for writing a message to one or more people, either as a new message or as a reply into
 * an existing inbox thread. The recipients list is filled from a person passed in the arguments,
 * or from the picker, whose result arrives in onActivityResult under request code 319. sendMessage
 * turns the text and that list into JSON and starts the matching request. Results come back
 * through handleMessage, which hands them to processMessageOnUiThread on the UI thread. There,
 * arg1 selects closing the screen, showing an alert, or passing a refreshed thread to the target
 * fragment. On tablets the activity toolbar is hidden while this fragment is shown.
 */
package app.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.InboxThreadRequest;
import app.api.SendMessageRequest;
import app.api.MessageReplyRequest;
import attachments.PersonPickerFragment;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.MediaTrack;
import app.model2.TaskItem;
import app.response.IgnoreResponseHandler;
import app.response.NotificationItemParser;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostMessageFragment extends BaseFragment implements Handler.Callback {
    private final String logTag = "PostMessageFragment";
    /**
     * Recipient chosen before the screen opens. When set, it is added to recipients and the
     * add-recipient row is hidden.
     */
    private MediaTrack person;
    /**
     * A non-null value means reply mode: the send button reads Reply, and sendMessage posts a
     * reply and then requests this thread again.
     */
    private String inboxId;
    private View rootView;
    /**
     * People the message goes to. A picker result replaces the whole list, including any
     * preselected person.
     */
    private List<MediaTrack> recipients;

    public PostMessageFragment() {
        super();
        recipients = new ArrayList<MediaTrack>();
    }

    public static PostMessageFragment newInstance(MediaTrack person) {
        PostMessageFragment fragment = new PostMessageFragment();
        // A null person leaves the fragment without arguments, so it opens with an empty recipient
        // list.
        if (person != null) {
            Bundle args = new Bundle();
            args.putString("person", person.toString());
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static PostMessageFragment newInstanceWithInbox(MediaTrack person, String inboxId) {
        PostMessageFragment fragment = new PostMessageFragment();
        // inboxId is stored only together with a person. With a null person no arguments are set,
        // and the fragment behaves as a new-message screen.
        if (person != null) {
            Bundle args = new Bundle();
            args.putString("person", person.toString());
            args.putString("inboxId", inboxId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String s = arguments.getString("person");
            if (s != null) {
                try {
                    // The person travels as the string from toString and is read back with a Moshi
                    // adapter, so that string has to be JSON the adapter accepts. A parse failure
                    // is printed and leaves person null.
                    JsonAdapter<MediaTrack> adapter = JsonParser.getMoshi().adapter(MediaTrack.class).nullSafe();
                    person = adapter.fromJson(arguments.getString("person"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            String tenantId = arguments.getString("inboxId");
            if (tenantId != null) {
                inboxId = arguments.getString("inboxId");
            }
        }
        if (AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment

        if (rootView == null) {
            // The view is inflated once, and the same View object is returned whenever the
            // fragment asks for its view again.
            rootView = inflater.inflate(R.layout.fragment_post_message, container, false);
        }

        return rootView;
    }

    private void processMessageOnUiThread(Message message) {
        // Only arg1 values 335, 1 and 336 are acted on, and any other message is ignored. The
        // first two close the screen after giving feedback.
        switch (message.arg1) {
            case 335:
                activity.dismissProgress();
                activity.showInfoSnackbar(-2, getResources().getString(R.string.messagePosted), null);
                getActivity().onBackPressed();
                break;

            case 1:
                activity.dismissProgress();
                activity.showAlert(getResources().getString(R.string.unableToPost));
                getActivity().onBackPressed();
                break;

            // The list in obj is serialized back to JSON under refresh_messages and sent only to a
            // target fragment. The target request code is passed as both the request code and the
            // result code.
            case 336: {
                if (getTargetFragment() != null) {
                    ParameterizedType dataType = Types.newParameterizedType(List.class, TaskItem.class);
                    JsonAdapter<List<TaskItem>> jsonAdapter = JsonParser.getMoshi().adapter(dataType);
                    List<TaskItem> notifications = (List<TaskItem>) message.obj;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("refresh_messages", jsonAdapter.toJson(notifications));
                    getTargetFragment().onActivityResult(getTargetRequestCode(), getTargetRequestCode(), resultIntent);
                }
                break;
            }
        }
    }

    private void onCloseClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onAddRecipientClicked(View view) {
        Fragment fragment = PersonPickerFragment.newInstance(getString(R.string.message_to), null,
                false, false, false);
        // Request code 319 makes the picker's result come back to onActivityResult here.
        fragment.setTargetFragment(this, 319);
        if (getActivity() != null) {
            // On tablets the picker replaces this fragment on the back stack and the toolbar is
            // shown for it. On phones the picker is added on top.
            if (AppshellConfiguration.getInstance().isTablet()) {
                if (getActivity() instanceof SPCActivity) {
                    ((SPCActivity) getActivity()).showToolbar();
                }

                FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), fragment);
            } else {
                FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), fragment);
            }
        }
    }

    private void sendMessage(TextView messageText, View view) {
        String text = messageText.getText().toString();
        // Empty text or an empty recipient list turns the send into a silent no-op.
        if (!text.equals("") && recipients.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("@type", "com.garrinix.message.model.Message");
                // For a new message inboxId is null, and org.json's put with a null value removes
                // the key, so the JSON has no parent field.
                jsonObject.put("parent", inboxId);
                jsonObject.put("sender", JSONObject.NULL);
                jsonObject.put("content", text);
                // The recipients value is two elements: first the string list, then an array with
                // one reference object per recipient.
                JSONArray recipientArray = new JSONArray();
                recipientArray.put("list");
                JSONArray array = new JSONArray();
                for (MediaTrack item : recipients) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("@type", "com.garrinix.message.model.Reference");
                    // id comes from getArtistName, displayName from getStreamUrl, and the
                    // remaining id field from getIdentifier.
                    jsonObject1.put("id", item.getArtistName());
                    jsonObject1.put("displayName", item.getStreamUrl());
                    jsonObject1.put("objectType", "person");
                    jsonObject1.put("sabaId", item.getIdentifier());
                    array.put(jsonObject1);
                }
                recipientArray.put(array);
                jsonObject.put("recipients", recipientArray);

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Only a new message shows progress; processMessageOnUiThread dismisses it on arg1
                // 335 or 1.
                if (inboxId == null) {
                    activity.showProgress(getString(R.string.post_message));
                    new SendMessageRequest(jsonObject.toString(), new IgnoreResponseHandler(this));
                } else {
                    // A reply also carries type MESSAGE. Right after the reply request is started,
                    // the thread is requested again with NotificationItemParser as its handler.
                    jsonObject.put("type", "MESSAGE");
                    new MessageReplyRequest(jsonObject.toString(), new IgnoreResponseHandler(this));
                    new InboxThreadRequest(inboxId, new NotificationItemParser(this), false);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).hideToolbar();
        }
    }

    public void setupViews() {
        TextView txtTo = rootView.findViewById(R.id.labelTo);
        txtTo.setText("");
        LinearLayout labelAddRecipient = rootView.findViewById(R.id.labelAddRecipient);

        TextView txtMessage = rootView.findViewById(R.id.txtMessage);
        ThemeUtil.applyEditTextTint(txtMessage, true);

        TextView txtRecipient = rootView.findViewById(R.id.txtRecipient);
        txtMessage.setText("");
        // The preselected person joins recipients here, so sending relies on this method having
        // run from onActivityCreated.
        if (person != null) {
            txtRecipient.setText(person.getStreamUrl());
            labelAddRecipient.setVisibility(View.GONE);
            recipients.add(person);
        } else {
            labelAddRecipient.setVisibility(View.VISIBLE);
            txtRecipient.setText(getResources().getString(R.string.addRecipient));
        }

        Button addRecipient = rootView.findViewById(R.id.butAddRecipient);
        ThemeUtil.applyBackgroundTint(addRecipient);
        addRecipient.setOnClickListener(v -> onAddRecipientClicked(v));

        Button butSend = rootView.findViewById(R.id.butSend);
        ThemeUtil.applyAccentTextStyle(butSend);

        if (inboxId != null) {
            butSend.setText(getResources().getString(R.string.Reply));
        } else {
            butSend.setText(getResources().getString(R.string.send_message));
        }
        butSend.setOnClickListener(v -> sendMessage(txtMessage, v));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages the base fragment handles stop here. Without an activity the message is dropped
        // but still reported as handled.
        boolean handled = super.handleMessage(msg);
        if (handled)
            return true;

        if (getActivity() == null)
            return true;

        try {
            if (getActivity() == null)
                return false;

            // processMessageOnUiThread touches views and the activity, so it is posted to the UI
            // thread instead of running on the calling thread.
            getActivity().runOnUiThread(() -> processMessageOnUiThread(msg));
            return true;
        } catch (Exception e) {
            // Failures are logged, and the message still counts as handled.
            LogUtil.logLong(logTag, e.getMessage());
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSnackbarMessage("", true);
        // The panel setup and setupViews run only while the base fragment reports the view as not
        // destroyed.
        if (!viewDestroyed) {
            // Phones only: the panel width is half the screen width for the androidXLarge size
            // class and 60% otherwise, so 1080 pixels give 540 or 648. The close button is wired
            // only on this path.
            if (!AppshellConfiguration.getInstance().isTablet()) {
                int w = (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge") ?
                        (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.5) : (int) (AppshellConfiguration.getInstance().getScreenWidth() * 0.6));
                View rightPanel = rootView.findViewById(R.id.main_layout);
                rightPanel.setLayoutParams(new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
                View btnClose = rootView.findViewById(R.id.butClose);
                btnClose.setOnClickListener(v -> onCloseClicked(v));
            }
            setupViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 319) {
            // Read the selected recipients.
            if (data.getStringExtra("person_list") != null) {
                TextView txtTo = rootView.findViewById(R.id.labelTo);
                StringBuilder sb = new StringBuilder();
                ParameterizedType dataType = Types.newParameterizedType(List.class, MediaTrack.class);
                JsonAdapter<List<MediaTrack>> jsonAdapter = JsonParser.getMoshi().adapter(dataType);
                try {
                    // If parsing throws, recipients keeps its previous list and the label is
                    // rebuilt from it.
                    recipients = jsonAdapter.nullSafe().fromJson(data.getStringExtra("person_list"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Names replace the label's current text, separated by ", " with none
                // after the last, e.g. A and B give "A, B".
                int i = 0;
                for (MediaTrack musicTrack : recipients) {
                    i += 1;
                    if (recipients.size() == i) {
                        sb.append(musicTrack.getStreamUrl());
                    } else {
                        sb.append(musicTrack.getStreamUrl());
                        sb.append(", ");
                    }
                }
                txtTo.setText(sb.toString());
            }
            // The picker showed the toolbar on tablets, so it is hidden again on return.
            if (AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
                ((SPCActivity) getActivity()).hideToolbar();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the toolbar that onCreate and onResume hide on tablets.
        if (AppshellConfiguration.getInstance().isTablet() && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).showToolbar();
        }
    }
}
