package app.brilalor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.BrilalorSearchRequest;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.FeatureFlags;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.response.CheckinListParser;

import attachments.PersonPickerFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Filter form for the brilalor note search. Its fields are bound in onActivityCreated only on the first setup,
 * and the cached rootView keeps them valid when the view is requested again.
 */
public class NoteFormFragment extends BaseFragment {
    private SPCActivity spcActivity;
    private EditText subjectField;
    private EditText personField;
    private TextView startDateView;
    private TextView endDateView;
    private TextView createdFromView;
    private TextView createdToView;
    private Spinner typeSpinner;
    private Spinner statusSpinner;
    private String userId;
    private MediaTrack selectedPerson;
    private View rootView;
    private boolean personPicked = false;
    private boolean paused;

    /**
     * Builds the note search payload and dispatches the brilalor request.
     *
     * @param subject note subject filter
     * @param person selected person name
     * @param startDate start date
     * @param endDate end date
     * @param createdFrom created from date
     * @param createdTo created to date
     * @param type note type label
     * @param status note status label
     * @throws ParseException when one of the date inputs cannot be parsed
     */
    private void createNote(String subject, String person, String startDate, String endDate, String createdFrom, String createdTo, String type, String status) throws ParseException {
        // The type spinner is matched by its localized label, so these strings must be the same
        // resources that fill the spinner in onActivityCreated. Any other label, such as the "all" entry, leaves
        // the value empty and adds no is_private condition.
        String privateString = "";
        if (type.equals(AppContext.getResources().getString(R.string.public_string))) {
            privateString = "1";
        } else if (type.equals(AppContext.getResources().getString(R.string.private_string))) {
            privateString = "0";
        }
        String showUpon;
        // Goals and Skills map to fixed relatedTo identifiers. Any other label gives an empty
        // value, and buildFindCriteria then skips the relatedTo condition.
        if (status.equals(AppContext.getResources().getString(R.string.Goals))) {
            showUpon = "cpobj000000000006045";
        } else if (status.equals(AppContext.getResources().getString(R.string.Skills))) {
            showUpon = "cpobj000000000001350";
        } else {
            showUpon = "";
        }
        String startD = startDate;
        String endD = endDate;
        String createdF = createdFrom;
        String createdT = createdTo;
        // Field text is in the locale's display pattern, the same one setDateText writes. It is
        // parsed back and re-emitted as yyyy-MM-dd in Locale.ENGLISH, so the digits and order do
        // not depend on the device locale. The result is a typed JSON object, {"@type":
        // "java.util.Date","time": "yyyy-MM-dd"}. An empty field stays "", so that condition is
        // left out.
        if (!startDate.equals("")) {
            Date startDateFormatted = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).parse(startDate);
            String outStartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startDateFormatted);
            startD = "{\"@type\": \"java.util.Date\",\"time\": " + "\"" + outStartDate + "\"" + "}";
        }
        if (!endDate.equals("")) {
            Date endDateFormatted = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).parse(endDate);
            String outEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(endDateFormatted);
            endD = "{\"@type\": \"java.util.Date\",\"time\": " + "\"" + outEndDate + "\"" + "}";
        }
        if (!createdFrom.equals("")) {
            Date createdFromFormatted = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).parse(createdFrom);
            String outCreatedFrom = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(createdFromFormatted);
            createdF = "{\"@type\": \"java.util.Date\",\"time\": " + "\"" + outCreatedFrom + "\"" + "}";
        }
        if (!createdTo.equals("")) {
            Date createdToFormatted = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).parse(createdTo);
            String outCreatedTo = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(createdToFormatted);
            createdT = "{\"@type\": \"java.util.Date\",\"time\": " + "\"" + outCreatedTo + "\"" + "}";
        }
        // Every date is parsed before this point. A ParseException therefore leaves createNote
        // before the keyboard, progress or request steps run, so no progress indicator is left
        // open.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            AppshellConfiguration.getInstance().hideKeyboardFromFocus(spcActivity);
        }
        // The cast throws ClassCastException unless this result is a BrilaLorFragment. The parser
        // delivers results to that instance.
        BrilaLorFragment brilaLorFragment = (BrilaLorFragment) getTargetFragment();
        spcActivity.showProgress(AppContext.getResources().getString(R.string.progress_dialog_loading));
        // The request object is not stored.
        new BrilalorSearchRequest("my_checkins", buildFindCriteria("my_notes", person, showUpon, privateString, subject, startD, endD, createdF, createdT), new CheckinListParser(brilaLorFragment));
    }

    /**
     * Submits the current form values as a note search request.
     */
    private void onSaveClick() {
        spcActivity.hideSoftKeyboard();
        String subject = subjectField.getText().toString();
        String person = personField.getText().toString();
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        String createdFrom = createdFromView.getText().toString();
        String createdTo = createdToView.getText().toString();
        // Both spinners always hold at least the "all" entry, so getSelectedItem is non-null once
        // onActivityCreated has set them up.
        String type = typeSpinner.getSelectedItem().toString();
        String status = statusSpinner.getSelectedItem().toString();

        // A parse failure is only logged. No request is sent, and the pending transactions below
        // still run.
        try {
            createNote(subject, person, startDate, endDate, createdFrom, createdTo, type, status);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
    }

    /**
     * Builds the FIND criteria JSON for the brilalor note search request.
     *
     * @param userIdAuth attribute name matched against the user id
     * @param personName selected person name
     * @param relatedTo selected related object identifier
     * @param isPrivate selected privacy filter
     * @param subject note subject filter
     * @param startDate start date JSON payload
     * @param endDate end date JSON payload
     * @param createdFrom created from JSON payload
     * @param createdTo created to JSON payload
     * @return FIND criteria JSON string
     */
    private String buildFindCriteria(String userIdAuth, String personName, String relatedTo, String isPrivate, String subject, String startDate, String endDate, String createdFrom, String createdTo) {
        String buildFindCriteria;
        // Each optional condition below ends with a comma. The user-id condition appended in the
        // return statement carries no comma and closes the list, so it must stay last. personName
        // only decides whether the co_owner condition is added. Its value comes from
        // selectedPerson, which must be set whenever the person field holds text.
        if (personName.equals("")) {
            buildFindCriteria = "{  \"@type\": \"com.garrinix.rest.find.FindCriteria\",  \"sortCriteria\": [    \"java.util.ArrayList\",    [      {        \"@type\": \"com.garrinix.rest.find.SortCriteria\",        \"sortBy\": \"subject\",        \"sortAscending\": true,        \"sortOrder\": 1      }    ]  ],  \"findCondition\": {    \"@type\": \"com.garrinix.rest.find.FindCondition\",    \"value\": null,    \"attributeName\": null,    \"operator\": \"AND\",    \"conditionList\": [      \"java.util.ArrayList\",      [";
        } else {
            buildFindCriteria = "{  \"@type\": \"com.garrinix.rest.find.FindCriteria\",  \"sortCriteria\": [    \"java.util.ArrayList\",    [      {        \"@type\": \"com.garrinix.rest.find.SortCriteria\",        \"sortBy\": \"subject\",        \"sortAscending\": true,        \"sortOrder\": 1      }    ]  ],  \"findCondition\": {    \"@type\": \"com.garrinix.rest.find.FindCondition\",    \"value\": null,    \"attributeName\": null,    \"operator\": \"AND\",    \"conditionList\": [      \"java.util.ArrayList\",      [{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": \"co_owner\",\"value\": \"" + selectedPerson.getIdentifier() + "\",\"operator\": \"LI\"},";
        }
        if (!relatedTo.equals("")) {
            // relatedTo and isPrivate come only from the fixed values chosen in createNote, and
            // are written as quoted strings.
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "relatedTo" + "\"" + ",\"value\": " + "\"" + relatedTo + "\"" + ",\"operator\": \"EQ\"},";

        }
        if (!isPrivate.equals("")) {
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "is_private" + "\"" + ",\"value\": " + "\"" + isPrivate + "\"" + ",\"operator\": \"EQ\"},";

        }
        if (!subject.equals("")) {
            // escape the typed subject so it stays a single JSON string value
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "subject" + "\"" + ",\"value\": " + "\"" + subject.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + ",\"operator\": \"LI\"},";
        }
        // Date values are already JSON objects from createNote, so they are inserted without
        // surrounding quotes.
        if (!startDate.equals("")) {
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "due_date_start" + "\"" + ",\"value\": " + startDate + ",\"operator\": \"GE\"},";
        }
        if (!endDate.equals("")) {
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "due_date_end" + "\"" + ",\"value\": " + endDate + ",\"operator\": \"LE\"},";
        }
        if (!createdFrom.equals("")) {
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "createdFrom" + "\"" + ",\"value\": " + createdFrom + ",\"operator\": \"GE\"},";
        }
        if (!createdTo.equals("")) {
            buildFindCriteria += "{\"@type\": \"com.garrinix.rest.find.FindCondition\",\"attributeName\": " + "\"" + "createdTo" + "\"" + ",\"value\": " + createdTo + ",\"operator\": \"LE\"},";
        }
        // With every filter empty, the list holds only this user condition. Example:
        // "[\"java.util.ArrayList\", [{...user...}]]" followed by the closing braces of
        // findCondition and the criteria.
        return buildFindCriteria + "{          \"@type\": \"com.garrinix.rest.find.FindCondition\",          \"value\": \"" + userId + "\",          \"attributeName\": \"" + userIdAuth + "\",          \"operator\": \"EQ\"        }"
                + "]]}}";
    }

    /**
     * Handles the back button.
     *
     * @param view back button view
     */
    private void onBackClick(View view) {
        FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
    }

    /**
     * Submits the note form when the submit button is tapped.
     *
     * @param view submit button view
     */
    private void onSubmitClick(View view) {
        onSaveClick();

    }

    /**
     * Handles the close control.
     *
     * @param view close button view
     */
    private void onCloseClick(View view) {
        FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());

    }

    /**
     * Opens the person picker for note ownership filtering.
     *
     * @param view person selection field
     */
    private void onPickPersonClick(View view) {
        openPersonPicker();
    }

    /**
     * Opens the start-date picker.
     *
     * @param view start date field
     */
    private void onStartDateClick(View view) {
        showDatePicker(startDateView);

    }

    /**
     * Opens the end-date picker.
     *
     * @param view end date field
     */
    private void onEndDateClick(View view) {
        showDatePicker(endDateView);

    }

    /**
     * Opens the created-from date picker.
     *
     * @param view created-from field
     */
    private void onCreatedFromClick(View view) {
        showDatePicker(createdFromView);

    }

    /**
     * Opens the created-to date picker.
     *
     * @param view created-to field
     */
    private void onCreatedToClick(View view) {
        showDatePicker(createdToView);
    }

    /**
     * Resets all search inputs back to their default values.
     *
     * @param view reset button view
     */
    private void onResetClick(View view) {
        // Selection 0 is the "all" entry in both spinners, which createNote maps to no filter.
        // selectedPerson is kept, but an empty person field drops the co_owner condition.
        subjectField.setText("");
        personField.setText("");
        startDateView.setText("");
        endDateView.setText("");
        createdFromView.setText("");
        createdToView.setText("");
        typeSpinner.setSelection(0);
        statusSpinner.setSelection(0);
    }

    /**
     * Fills the selected person name in the person field.
     */
    private void fillPersonName() {
        // Posted so the text is set after the current layout pass, once the field has been made
        // visible.
        personField.setText(selectedPerson.getStreamUrl());
    }
    /**
     * Formats the selected calendar date and writes it into the target field.
     *
     * @param sbv target text view
     * @param view date picker that emitted the selection
     * @param year selected year
     * @param monthOfYear selected zero-based month
     * @param dayOfMonth selected day of month
     */
    private static void setDateText(TextView sbv, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar keeps the current time of day. monthOfYear is zero-based, as Calendar.set
        // expects, so it is passed unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // This must match the pattern createNote parses with, or submitted dates will fail to
        // parse.
        SimpleDateFormat dtFormat = new SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault());
        String strDate = dtFormat.format(calendar.getTime());
        sbv.setText(strDate);
    }

    /**
     * Creates a note form fragment for the supplied user id.
     *
     * @param userId current user identifier
     * @return configured note form fragment
     */
    public static NoteFormFragment newInstance(String userId) {
        NoteFormFragment checkinFormFragment = new NoteFormFragment();
        Bundle args = new Bundle();
        // The "user_id" key must match the one read in onCreate.
        args.putString("user_id", userId);
        checkinFormFragment.setArguments(args);
        return checkinFormFragment;
    }

    /**
     * Launches the person picker used by note filtering.
     */
    private void openPersonPicker() {
        Fragment personPickerFragment = PersonPickerFragment.newInstance(null, null, true, true, true);
        // 319 must match the request code checked in onActivityResult.
        personPickerFragment.setTargetFragment(this, 319);
        // On tablets the picker replaces the current content. On phones it is added over
        // rl_home_content under a named back stack entry.
        if (AppshellConfiguration.getInstance().isTablet()) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), personPickerFragment);
        } else {
            FragmentUtils.addFragmentWithBackStackName(R.id.rl_home_content, getActivity().getSupportFragmentManager(), personPickerFragment, "SharePeopleFragment");
        }
    }

    /**
     * Opens an Android date picker dialog and writes the selection back into the source field.
     *
     * @param sbv target text view receiving the selected date
     */
    private void showDatePicker(final TextView sbv) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog always opens
        // on today rather than the field's current value.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 0, (view, year, monthOfYear, dayOfMonth) -> setDateText(sbv, view, year, monthOfYear, dayOfMonth), calendar.get(1), calendar.get(2), calendar.get(5));
        datePickerDialog.show();
        // The dialog's views are created by show(), so styling follows it.
        ThemeUtil.styleDatePicker(datePickerDialog);
    }

    /**
     * Handles toolbar actions for saving the note filter form.
     *
     * @param item selected menu item
     * @return {@code true} when the item is consumed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is only inflated on tablets. On phones the submit button in the layout
        // calls the same onSaveClick.
        if (item.getItemId() == R.id.save) {
            onSaveClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the activity chrome on phones.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Phones only. This pairs with showChrome in onStop.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            spcActivity.hideChrome();
        }
    }

    /**
     * Shows the activity chrome on phones.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!AppshellConfiguration.getInstance().isTablet()) {
            spcActivity.showChrome();
        }
    }

    /**
     * Binds the activity, loads the spinner data, and wires the form controls.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        spcActivity = (SPCActivity) getActivity();
        if (AppshellConfiguration.getInstance().isTablet()) {
            showSnackbarMessage(AppContext.getResources().getString(R.string.title_edit_kudos), true);
        }

        // rootView is reused across view creation, so adapters and listeners are bound once. Once
        // paused is set by onDestroyView, or a person has been picked, setup is skipped. Rebuilding the
        // adapters here would reset the spinner selections and lose the typed values.
        if (!paused && !personPicked) {
            if (AppshellConfiguration.getInstance().isTablet()) {
                RelativeLayout rl=rootView.findViewById(R.id.rl);
                rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                RelativeLayout relCont =rootView.findViewById(R.id.rll);
                relCont.setVisibility(View.VISIBLE);
                Button backbtn=rootView.findViewById(R.id.back);
                ThemeUtil.applyAccentTextStyle(backbtn);
                backbtn.setOnClickListener((v)->{
                    onBackClick(v);
                });
                Button close=rootView.findViewById(R.id.btnBack);
                ThemeUtil.applyAccentTextStyle(close);
                close.setOnClickListener((v)->{
                    onSubmitClick(v);
                });
                LinearLayout ivClose=rootView.findViewById(R.id.llCancel);
                ivClose.setOnClickListener((v)->{
                    onCloseClick(v);
                });

            }
            LinearLayout llFilters = rootView.findViewById(R.id.llFilters);
            statusSpinner = llFilters.findViewById(R.id.spinnerStatus);
            typeSpinner = llFilters.findViewById(R.id.spinnerType);

            // Order matters: index 0 is "all", the entry that reset selects and that maps to no
            // privacy filter.
            ArrayList<String> typeSpinnerArray = new ArrayList<>(3);
            typeSpinnerArray.add(AppContext.getResources().getString(R.string.all_text));
            typeSpinnerArray.add(AppContext.getResources().getString(R.string.private_string));
            typeSpinnerArray.add(AppContext.getResources().getString(R.string.public_string));
            ArrayAdapter<String> typeSpinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, typeSpinnerArray);
            typeSpinner.setAdapter(typeSpinnerArrayAdapter);

            FeatureFlags funcBean = AppshellConfiguration.getInstance().getFuncBean();
            // Index 0 is "all". Goals and Skills appear only when enabled, so the list may hold
            // just the one entry.
            ArrayList<String> statusSpinnerArray = new ArrayList<>(3);
            statusSpinnerArray.add(AppContext.getResources().getString(R.string.all_text));
            if (funcBean.isGoalsAvailable()) {
                statusSpinnerArray.add(AppContext.getResources().getString(R.string.Goals));
            }
            if (funcBean.isSkillsEnabled()) {
                statusSpinnerArray.add(AppContext.getResources().getString(R.string.Skills));
            }
            ArrayAdapter<String> statusSpinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, statusSpinnerArray);
            statusSpinner.setAdapter(statusSpinnerArrayAdapter);

            LinearLayout personLL=rootView.findViewById(R.id.llPickPerson);
            personField = personLL.findViewById(R.id.etPersonName);
            personField.setHint(AppContext.getResources().getString(R.string.employee_name));
            personLL.setOnClickListener((v)->{
                    onPickPersonClick(v);
            });
            LinearLayout lldates=rootView.findViewById(R.id.llStartAndEnd);
            startDateView = lldates.findViewById(R.id.tvStartDate);
            startDateView.setOnClickListener((v)->{
                onStartDateClick(v);
            });
            endDateView = lldates.findViewById(R.id.tvEndDate);
            endDateView.setOnClickListener((v)->{
                onEndDateClick(v);
            });
            LinearLayout llCre=rootView.findViewById(R.id.llCreatedBy);
            createdFromView = llCre.findViewById(R.id.tvCreatedFrom);
            createdFromView.setOnClickListener((v)->{
                onCreatedFromClick(v);
            });
            createdToView = llCre.findViewById(R.id.tvCreatedTo);
            createdToView.setOnClickListener((v)->{
                onCreatedToClick(v);
            });
            subjectField = rootView.findViewById(R.id.etSubject);
            Button reset=rootView.findViewById(R.id.btnReset);
            ThemeUtil.applyAccentTextStyle(reset);
            reset.setOnClickListener((v)->{
                onResetClick(v);
            });

        }

    }

    /**
     * Receives the selected person from the person picker flow.
     *
     * @param requestCode request code used to launch the picker
     * @param resultCode result code returned by the picker
     * @param data intent containing the chosen person payload
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // personPicked is set even when the result holds no person, so a later onActivityCreated still skips
        // setup.
        if (resultCode == Activity.RESULT_OK && requestCode == 319) {
            this.personPicked = true;
            List<MediaTrack> listSelectedItems = null;
            ParameterizedType type = Types.newParameterizedType(List.class, MediaTrack.class);
            JsonAdapter<List<MediaTrack>> jsonAdapter = JsonParser.getMoshi().adapter(type);
            try {
                // A malformed or missing payload is logged and leaves the list null, which clears
                // selectedPerson below.
                listSelectedItems = jsonAdapter.nonNull().fromJson(data.getStringExtra("person_list"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listSelectedItems != null && listSelectedItems.size() > 0) {
                // Only the first picked person is used.
                selectedPerson = listSelectedItems.get(0);
            } else {
                selectedPerson = null;
            }

            // With no usable person, the field is cleared.
            if (selectedPerson != null && selectedPerson.getIdentifier() != null) {
                personField.setVisibility(View.VISIBLE);
                personField.post(this::fillPersonName);
            } else {
                personField.setText("");
            }
        }
    }

    /**
     * Reads the user id from the fragment arguments.
     *
     * @param savedInstanceState previous saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId stays null.
        if (getArguments() != null) {
            this.userId = getArguments().getString("user_id");
        }
    }

    /**
     * Inflates the tablet toolbar menu for the note filter form.
     *
     * @param menu destination menu
     * @param menuInflater menu inflater used for resource expansion
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (AppshellConfiguration.getInstance().isTablet()) {
            menuInflater.inflate(R.menu.menu_save, menu);
        }
    }

    /**
     * Inflates and caches the layout for the note filter form.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup parent container
     * @param bundle previous saved state
     * @return content view for the note filter form
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated once and cached, so the views bound in onActivityCreated stay attached to the layout that is
        // returned.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_brilalor_note_form, viewGroup, false);
        }
        return rootView;
    }

    /**
     * Hides the home content container on phones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!AppshellConfiguration.getInstance().isTablet()) {
            spcActivity.findViewById(R.id.rl_home_content).setVisibility(View.GONE);
        }
    }

    /**
     * Flags the form so its views are not set up again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // This marks the form as already set up, so a later onActivityCreated does not rebind the views.
        this.paused = true;
    }

}
