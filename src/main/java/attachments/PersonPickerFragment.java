/*
 * Shows a searchable list of people and returns the picked ones to the fragment that opened it.
 * Typing more than three characters starts either a reportee lookup for the stored user id or a
 * general person search. Each request's handler is given this fragment, and handleMessage expects
 * the resulting list and refreshes the shared persons list on the UI thread. Row taps toggle each
 * person's isExplicit flag, which serves as the selection mark. Single-select mode unmarks the
 * previous pick through selectedPosition and hasPendingSelection. Finishing collects the marked
 * people, sends them to the target fragment with request code 319, and closes the screen.
 */
package attachments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activitystream.ui.ContactCardAdapter;
import app.api.GetReporteesRequest;
import app.api.SearchRequest;
import app.base.BaseFragment;
import app.model2.MediaTrack;
import app.response.PersonListParser2;
import app.response.SearchResultHandler;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonPickerFragment extends BaseFragment{
    /**
     * Current search results; the same list object is handed to the adapter and is only changed in
     * place, never reassigned.
     */
    private List<MediaTrack> persons = new ArrayList<>();
    private ContactCardAdapter adapter;
    /**
     * Row picked in single-select mode, or -1 when none; reset to -1 whenever new results replace
     * the list.
     */
    private int selectedPosition = -1;
    /**
     * True once a row is picked in single-select mode; while set, tapping that same row again does
     * nothing.
     */
    private boolean hasPendingSelection;
    /**
     * Inflated once and kept across onCreateView calls, so the same view tree is returned when the
     * fragment's view is recreated.
     */
    private View rootView;
    private boolean singleSelect;
    private boolean showOverlay = false;
    private boolean skipCustomLayout;
    private boolean isFromTask = false;
    /**
     * A single watcher instance, so it can be removed before being added again.
     */
    private final SearchTextWatcher searchTextWatcher = new SearchTextWatcher();
    public PersonPickerFragment() {

    }

    private void finishWithSelection() {
        baseActivity.hideKeyboard();
        ((EditText)rootView.findViewById(R.id.et_person_search)).setText("");
        List<MediaTrack> selectedPersons = new ArrayList<>();
        // Every row whose isExplicit flag is set counts as picked.
        for(MediaTrack person : persons){
            if(person.isExplicit()){
                selectedPersons.add(person);
            }
        }
        if (getTargetFragment() != null) {
            Intent data = new Intent();
            // The receiver gets the list's toString() text, not the MediaTrack objects themselves.
            data.putExtra("person_list", selectedPersons.toString());
            data.putExtra("single_select", singleSelect);
            // The result goes straight to the target fragment with request code 319; without a
            // target nothing is returned, but the screen still closes.
            getTargetFragment().onActivityResult(319, Activity.RESULT_OK, data);
        }
        getActivity().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_done) {
            finishWithSelection();
        }

        // Done still falls through to super, so the superclass decides whether the event counts as
        // consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleMessage(final Message message) {
        // Messages the base class handles are not treated as search results.
        if (super.handleMessage(message)) {
            return true;
        }

        // A detached fragment consumes the message and drops it, because there are no views to
        // update.
        if (getActivity() == null) {
            return true;
        }

        // runOnUiThread makes sure the view and adapter changes below run on the UI thread.
        getActivity().runOnUiThread(() -> updateResults(message));
        return true;
    }

    private void updateResults(Message message) {
        // An obj that is not an ArrayList throws ClassCastException here.
        ArrayList<MediaTrack> result = (ArrayList<MediaTrack>) message.obj;
        if (result!=null){
            // The list is refilled in place so the adapter keeps the same list object. Old
            // positions no longer apply, so the single-select state resets.
            persons.clear();
            persons.addAll(result);
            selectedPosition = -1;
            hasPendingSelection = false;
            if (persons.isEmpty()) {
                rootView.findViewById(R.id.lv_search_list).setVisibility(View.GONE);
                rootView.findViewById(R.id.tv_empty_message).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.lv_search_list).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.tv_empty_message).setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            rootView.findViewById(R.id.lv_search_list).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_empty_message).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView titleView = rootView.findViewById(R.id.txt_title);
        titleView.setTextColor(ThemeUtil.secondaryColor);
        // Arguments are read here without a null check, so the fragment must be created with
        // arguments, as newInstance does. On tablets the title is shown as a snackbar instead of
        // the header text.
        if (getArguments().getString("screen_title")!=null){
            if(AppshellConfiguration.getInstance().isTablet()){
                showSnackbarMessage(getArguments().getString("screen_title"),true);
            } else {
                titleView.setText(getArguments().getString("screen_title"));
            }
        }

        if(skipCustomLayout) return;

        // -1 is MATCH_PARENT: on tablets the container fills the screen, while phones get a custom
        // header and a fixed-width panel.
        if(AppshellConfiguration.getInstance().isTablet()){
            ((LinearLayout)rootView.findViewById(R.id.ll_main_container)).setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        } else {
            // phone custom layout
            if(showOverlay){
                ((LinearLayout) rootView.findViewById(R.id.ll_root_view)).setBackgroundColor(AppContext.getContext().getColor(R.color.all_task_background));
            }
            // On phones this header stands in for the options menu, and its buttons act as back
            // and done.
            RelativeLayout headerContainer = rootView.findViewById(R.id.rl_actionbar_container);
            headerContainer.setVisibility(View.VISIBLE);
            headerContainer.setBackgroundColor(ThemeUtil.primaryColor);
            if(!AppshellConfiguration.getInstance().isTablet()){
                // The panel width is a share of the screen: 50% for androidXLarge, otherwise 60%.
                // For example, a 1080-pixel screen gives (int)(1080 * 0.60) = 648.
                int width = 0 ;
                if (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge")) {
                    width = (int) ((AppshellConfiguration.getInstance().getScreenWidth()) * 0.50);
                } else {
                    width = (int) ((AppshellConfiguration.getInstance().getScreenWidth()) * 0.60);
                }
                rootView.findViewById(R.id.ll_main_container).setLayoutParams(new LinearLayout.LayoutParams(width,-1));
            }
            ImageButton backButton = rootView.findViewById(R.id.ib_back_btn);
            backButton.setImageTintList(ThemeUtil.secondaryTint);
            backButton.setBackgroundColor(ThemeUtil.primaryColor);
            backButton.setOnClickListener(v -> onBackClicked(v));

            // The help-button view is wired as the done button.
            ImageButton doneButton = rootView.findViewById(R.id.ib_help_btn);
            doneButton.setImageTintList(ThemeUtil.secondaryTint);
            doneButton.setBackgroundColor(ThemeUtil.primaryColor);
            doneButton.setOnClickListener(v -> onDoneClicked(v));
        }

        EditText searchField = rootView.findViewById(R.id.et_person_search);
        searchField.setText("");
        ThemeUtil.applyEditTextTint(searchField, true);
        if (getArguments() != null) {
            String hintTitle = getArguments().getString("hint_title");
            if(hintTitle != null){
                searchField.setHint(hintTitle);
            }
        }
        // Removing first keeps the one watcher from being attached twice when this runs again on
        // the retained rootView.
        searchField.removeTextChangedListener(searchTextWatcher);
        searchField.addTextChangedListener(searchTextWatcher);

        ListView resultList = rootView.findViewById(R.id.lv_search_list);
        // A new adapter is built on each call, over the same persons list.
        adapter = new ContactCardAdapter(getContext(), R.layout.person_data_card,persons,false,false);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
    }

    private void onBackClicked(View v){
        getActivity().onBackPressed();
    }

    private void onDoneClicked(View v){
        finishWithSelection();
    }

    /**
     * Single-select example: tapping row 2 with nothing picked marks row 2 and sets
     * selectedPosition to 2. Tapping row 5 then flips row 2 back and marks row 5. Tapping row 5
     * again changes nothing, because the position matches and a selection is pending.
     */
    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(singleSelect){
            // Switching rows flips the previous pick back and clears the pending flag so the new
            // row can be taken.
            if(selectedPosition != position){
                if (selectedPosition != -1) {
                    MediaTrack person = persons.get(selectedPosition);
                    if(person.isExplicit()){
                        person.setExplicit(false);
                    } else {
                        person.setExplicit(true);
                    }
                }
                hasPendingSelection = false;
            }

            if(!hasPendingSelection){
                selectedPosition = position;
                MediaTrack person = persons.get(position);
                if(person.isExplicit()){
                    person.setExplicit(false);
                } else {
                    person.setExplicit(true);
                }
                persons.set(selectedPosition, person);
                hasPendingSelection = true;
                adapter.notifyDataSetChanged();
            }
        } else {
            // Multi-select flips the tapped row on each tap.
            MediaTrack person = persons.get(position);
            if(person.isExplicit()){
                person.setExplicit(false);
            } else {
                person.setExplicit(true);
            }
            persons.set(position,person);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys that are absent read as false.
        if(getArguments()!=null){
            singleSelect = getArguments().getBoolean("single_select");
            showOverlay = getArguments().getBoolean("show_overlay");
            isFromTask = getArguments().getBoolean("IS_FROM_TASK");
        }
    }
    public static PersonPickerFragment newInstance(String title, String hint, boolean isAttachment, boolean isFromTask, boolean singleSelect){
        PersonPickerFragment fragment = new PersonPickerFragment();
        // 3 is only the initial capacity; the bundle grows to hold all five entries.
        Bundle args = new Bundle(3);
        args.putBoolean("single_select",singleSelect);
        // isAttachment is stored as show_overlay, which on phones sets the root background colour.
        args.putBoolean("show_overlay",isAttachment);
        args.putString("screen_title", title);
        args.putString("hint_title", hint);
        args.putBoolean("IS_FROM_TASK", isFromTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only tablets get the done menu item; phones use the header button instead.
        if(AppshellConfiguration.getInstance().isTablet()){
            inflater.inflate(R.menu.menu_done, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.person_search_phone,container,false);
        }
        return this.rootView;
    }

    /**
     * Starts a person lookup on text changes once the field holds more than three characters.
     */
    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Searches start at four or more characters: "anna" searches, "ann" does not. Each
            // further keystroke starts another request.
            if(s.length()>3){
                if(isFromTask) {
                    // Task mode looks up reportees of the user id kept in SecurePrefs, filtered by
                    // the typed text; no reference to the request is kept.
                    String userId = SecurePrefs.getInstance().getString("userId");
                    // Get Reportees
                    new GetReporteesRequest(userId, s.toString(), new PersonListParser2(PersonPickerFragment.this));
                } else {
                   // Other modes search for type PERSON, with the result handler given this
                   // fragment as its target.
                   new SearchRequest(s.toString(),"PERSON",false,new SearchResultHandler(PersonPickerFragment.this));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
