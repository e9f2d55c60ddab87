/*
 * Shows a pulse survey as a dialog on phones, or as a page with a menu submit action on tablets.
 * In each of three sections, ME, MGMT and CMPY, the user picks one of the emoji codes HPY, NEU or
 * SAD and answers the questions tagged with that code. onActivityCreated requests the questions,
 * and handleMessage passes each reply to handleResponse on the UI thread, which acts on msg.arg1.
 * An emoji click records selectedTab, empties the answer containers and calls the matching
 * show*Section method. That method inflates one row per tagged question, with a spinner, a yes/no
 * radio group or keyword fields chosen by the question's type code. Listeners and onFocusChange
 * write the answers into three maps, which validateResponses checks and submitResponses turns into
 * one request body, so rootView and pulseData must be set before any section is drawn or
 * submitted.
 */
package pulse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.api.LearnerQuestionsRequest;
import app.api.SetLearnerResponseRequest;

import app.model2.BookInfo;
import app.model2.Chapter;
import app.model2.PrerequisiteGroup;

import app.response.PulseSurveyHandler;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, focus-change and Handler.Callback listener. The nine emoji buttons and
 * the phone footer buttons route to onClick, and every keyword field routes to onFocusChange. Both
 * request classes receive this fragment, directly or wrapped in PulseSurveyHandler.
 */
public class PulseFragment extends DialogFragment
		implements View.OnClickListener, Handler.Callback, View.OnFocusChangeListener {

	/**
	 * Taken from the configuration so it is set from construction onward. onActivityCreated replaces it.
	 */
	private SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
	/**
	 * Holds the answers for one section each: ME, MGMT and CMPY in that order. Key "emoji" holds
	 * the emoji code the answers were given under. Every other key is a question id from
	 * BookInfo.getDate(), mapped to the chosen spinner label, "true" or "false" for the yes/no
	 * radio, or the keywords joined by commas, such as "fast,fair". Each map stays null until its
	 * section is first shown or written, and validateResponses rejects a null map.
	 */
	private HashMap<String, String> meResponses;
	private HashMap<String, String> mgmtResponses;
	private HashMap<String, String> cmpyResponses;

	// To keep track of the Tab data that is currently being shown
	private String selectedTab;

	/**
	 * Type codes compared with BookInfo.getPublisher() to pick a row's input: "18" is a spinner,
	 * "3" a yes/no radio group and "20" keyword text fields. submitResponses writes the same
	 * publisher value unquoted as questionType, so these codes appear as numbers in the request
	 * body.
	 */
	private static String SPINNER_TYPE = "18";
	private static String RADIO_TYPE = "3";
	private static String TEXT_TYPE = "20";
	/**
	 * Survey set by reply code 111. It is null before then and when the server sends none.
	 * getItems() feeds the ME section, getSubsets() MGMT and getExtraItems() CMPY, for drawing
	 * rows as well as for validation and submission.
	 */
	private PrerequisiteGroup pulseData;
	private View rootView;
	/**
	 * Lists from reply code 112, merged by key; a later list for the same key replaces the earlier
	 * one.
	 */
	private HashMap<String, ArrayList<String>> answerLists = new HashMap<String, ArrayList<String>>();
	/**
	 * Kept only on tablets, where the submit action is a menu item; reply code 111 hides that item
	 * through this reference.
	 */
	private Menu optionsMenu;

	/**
	 * Count of outstanding answer-list replies. Each 112 reply lowers it, and the selected tab is
	 * redrawn only when a reply brings it to exactly zero.
	 */
	private int pendingRequests = 0;
	/**
	 * Text a keyword field held when it last gained focus, or that an added CMPY field last saved;
	 * null once the first ME or MGMT field has saved its text. It is shared by all fields, so only
	 * the most recently focused field's old value can be replaced or removed.
	 */
	private String lastKeyword = null;

	/**
	 * Runs after a successful submit. On tablets it only flushes the activity's pending fragment
	 * transactions. On phones it dismisses the dialog, and requireDialog throws if there is no
	 * dialog.
	 */
	private void closeOrRefresh() {
		if(AppshellConfiguration.getInstance().isTablet()){
			FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
		}
		else {
			requireDialog().dismiss();
		}
	}

	/**
	 * Casts msg.obj according to the arg1 code, so each code must carry its own type: a
	 * PrerequisiteGroup for 111, a map of string lists for 112 and a String or null for 113. Any
	 * other code falls through with no effect.
	 */
	private void handleResponse(Message msg) {
		// 111: pulse survey questions loaded
		if (msg.arg1 == 111) {
			activity.dismissProgress();

			pulseData = (PrerequisiteGroup) msg.obj;

			if (pulseData != null) {
				// There are three outcomes. A required survey shows the emoji picker. A survey
				// that is not required but hidden hides the picker, the prompt and submit, and
				// shows the done text. A survey that is neither required nor hidden leaves the
				// layout as it was inflated.
				if (pulseData.isRequired()) {
					setupEmojiButtons();
				} else if (!pulseData.isRequired() && pulseData.isHidden()) {
					LinearLayout layout = (LinearLayout) rootView
							.findViewById(R.id.ll_emoji_buttons);
					layout.setVisibility(View.GONE);

					TextView emojiText = (TextView) rootView
							.findViewById(R.id.tv_pulse_status);
					emojiText.setVisibility(View.GONE);

					// The submit control differs by device: on tablets it is the menu item, which
					// needs onCreateOptionsMenu to have run, and on phones it is the footer
					// button.
					if (AppshellConfiguration.getInstance().isTablet()) {
						MenuItem item = optionsMenu
								.findItem(R.id.btn_submit_emoji);
						item.setVisible(false);
					} else {
						Button b = (Button) rootView
								.findViewById(R.id.btn_submit_emoji);
						b.setVisibility(View.GONE);
					}

					TextView status = (TextView) rootView
							.findViewById(R.id.tv_status_all_done);

					// The count goes in by a plain text replace, not a format call: every "%d" in
					// the template becomes, for count 3, the text "3". A count of 1 or less uses
					// the singular string instead.
					if (pulseData.getCount() > 1) {
						String statusText = activity
								.getString(R.string.pulse_survey_status_done);
						statusText = statusText.replace("%d",
								String.valueOf(pulseData.getCount()));
						status.setText(statusText);
					} else {
						status.setText(AppContext.getContext().getString(
								R.string.pulse_survey_status_done_single));
					}
				}
			} else {
				// With no survey at all, the picker is hidden and the no-pulse text is shown.
				// pulseData stays null, and validateResponses, submitResponses and the section
				// methods all dereference it.
				LinearLayout layout = (LinearLayout) rootView
						.findViewById(R.id.ll_emoji_buttons);
				layout.setVisibility(View.GONE);
				TextView status = (TextView) rootView
						.findViewById(R.id.tv_status_all_done);
				status.setText(activity.getString(R.string.no_pulse_available));
			}
		} else {
			// 112: learner answer lists (Single Select)
			if (msg.arg1 == 112) {
				// Each answer-list reply settles one outstanding request.
				pendingRequests--;

				HashMap<String, ArrayList<String>> result = (HashMap<String, ArrayList<String>>) msg.obj;
				Set<String> keys = result.keySet();

				// Copies every received list into answerLists, overwriting any key already
				// present.
				for (String key : keys) {
					ArrayList<String> list = result.get(key);
					answerLists.put(key, list);
				}

				if (pendingRequests == 0) {
					// selectedTab, set by an emoji click, has the form SECTION-EMOJI. For
					// "MGMT-SAD" the split gives MGMT and SAD, and showMgmtSection("SAD") rebuilds
					// that section. An emoji must have been clicked before the last reply lands.
					String[] selected = selectedTab.split("-");

					if (selected[0].equals("ME")) {
						// Show ME Section
						showMeSection(selected[1]);
					} else if (selected[0].equals("MGMT")) {
						showMgmtSection(selected[1]);
					} else if (selected[0].equals("CMPY")) {
						showCmpySection(selected[1]);
					}
				}
			} else if (msg.arg1 == 113) {
				// 113: result of submitting the learner responses
				activity.dismissProgress();
				// A null result means the submit failed, and only the generic error is shown. On
				// success the screen is closed first and the reply parsed afterwards, so a body
				// that is not the expected JSON still closes the screen and only prints the parse
				// error.
				if (msg.obj == null) {
					activity.showMessage(activity
							.getString(R.string.something_went_wrong));
				} else {
					AnalyticsUtil.INSTANCE.logModule("syslv000000000003832");
					closeOrRefresh();
					JSONObject mainObject;
					try {
						// The reply must be a JSON object holding LearnerResponseMessageDTO; a
						// missing key throws JSONException, which the catch below absorbs.
						mainObject = new JSONObject((String) msg.obj);
						JSONObject responseObject = mainObject
								.getJSONObject("LearnerResponseMessageDTO");

						// isNull is true for a missing key and for a JSON null, so in either case
						// no message is shown.
						if (!responseObject.isNull("defaultMessage")) {
							String message = responseObject
									.getString("defaultMessage");
							activity.showMessage(message);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Saves a yes/no answer for one CMPY question: the first radio button stores "true" and any
	 * other stores "false". If the map is missing or was made under another emoji, it is replaced
	 * by a fresh map that holds only this emoji and this answer, so answers given under the other
	 * emoji are dropped.
	 */
	private void recordCmpyRadioAnswer(String emoji, final BookInfo info,
			ArrayList list, RadioGroup rGroup, int checkedId) {
		if (cmpyResponses != null && cmpyResponses.get("emoji").equals(emoji)) {
			if (checkedId == R.id.rblistitemradio1) {
				cmpyResponses.put(info.getDate(), "true");
			} else {
				cmpyResponses.put(info.getDate(), "false");
			}
		} else {
			cmpyResponses = new HashMap<String, String>(list.size());
			cmpyResponses.put("emoji", emoji);

			if (checkedId == R.id.rblistitemradio1) {
				cmpyResponses.put(info.getDate(), "true");
			} else {
				cmpyResponses.put(info.getDate(), "false");
			}
		}
	}

	/**
	 * Applies the same rule as recordCmpyRadioAnswer to meResponses. The same emoji keeps the map
	 * and sets "true" or "false". A different or missing emoji starts a new map with only this
	 * emoji and this answer.
	 */
	private void recordMeRadioAnswer(String emoji, final BookInfo info,
			ArrayList list, RadioGroup rGroup, int checkedId) {
		if (meResponses != null && meResponses.get("emoji").equals(emoji)) {
			if (checkedId == R.id.rblistitemradio1) {
				meResponses.put(info.getDate(), "true");
			} else {
				meResponses.put(info.getDate(), "false");
			}
		} else {
			meResponses = new HashMap<String, String>(list.size());
			meResponses.put("emoji", emoji);
			if (checkedId == R.id.rblistitemradio1) {
				meResponses.put(info.getDate(), "true");
			} else {
				meResponses.put(info.getDate(), "false");
			}
		}
	}

	/**
	 * Action for the add button in an ME keyword row. It reads the container's last field, re-tags
	 * it for this question and adds a new empty field only when that last field has non-blank
	 * text, so empty fields cannot pile up. New fields have no view id, and onFocusChange uses
	 * that to append their text instead of replacing the first keyword. More than two children
	 * after an add hides the button: starting from one field, the second add makes three and the
	 * button goes.
	 */
	private void addMeTextField(LinearLayout layout, BookInfo info, View view) {
		EditText editTextTemp = (EditText) layout.getChildAt(layout
				.getChildCount() - 1);
		editTextTemp.setTag("me-" + info.getDate());

		if (!editTextTemp.getText().toString().trim().equals("")) {
			EditText edittext = new EditText(activity);
			edittext.setBackgroundResource(R.drawable.edittext_underline);
			ThemeUtil.applyEditTextTint(edittext, true);
			edittext.setTag("me-" + info.getDate());
			ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 5, 5, 5);
			edittext.setLayoutParams(params);
			edittext.setPadding(5, 5, 5, 5);
			edittext.setOnFocusChangeListener(this);
			layout.addView(edittext);
			if (layout.getChildCount() > 2) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Takes no arguments. Everything is loaded by the request sent in onActivityCreated.
	 */
	public static PulseFragment newInstance() {
		return new PulseFragment();
	}

	/**
	 * Resets the screen to its pick-an-emoji state. The picker is shown, the headers go back to
	 * black after validation may have made them red, all three answer sections are hidden and the
	 * prompt text is set. Each of the nine buttons gets the image onClick uses for an unselected
	 * button and is wired to onClick.
	 */
	private void setupEmojiButtons() {
		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.ll_emoji_buttons);
		layout.setVisibility(View.VISIBLE);

		TextView tv_title = (TextView) rootView.findViewById(R.id.tv_me_header);
		tv_title.setTextColor(Color.BLACK);
		tv_title = (TextView) rootView.findViewById(R.id.tv_mgmt_header);
		tv_title.setTextColor(Color.BLACK);
		tv_title = (TextView) rootView.findViewById(R.id.tv_cmpy_header);
		tv_title.setTextColor(Color.BLACK);

		layout = (LinearLayout) rootView.findViewById(R.id.ll_me_layout);
		layout.setVisibility(View.GONE);

		TextView emojiText = (TextView) rootView
				.findViewById(R.id.tv_status_all_done);
		emojiText.setText(activity.getString(R.string.pulse_please_react));

		layout = (LinearLayout) rootView.findViewById(R.id.ll_mgmt_layout);
		layout.setVisibility(View.GONE);

		layout = (LinearLayout) rootView.findViewById(R.id.ll_cmpy_layout);
		layout.setVisibility(View.GONE);

		ImageButton emojiButton = (ImageButton) rootView
				.findViewById(R.id.ib_me_hpy);
		emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_me_neu);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_me_sad);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_happy);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_mgmt_hpy);
		emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_mgmt_neu);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_mgmt_sad);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_happy);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_cmpy_hpy);
		emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_cmpy_neu);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
		emojiButton.setOnClickListener(this);

		emojiButton = (ImageButton) rootView.findViewById(R.id.ib_cmpy_sad);
		emojiButton.setImageResource(R.drawable.ic_emoji_team_grey_happy);
		emojiButton.setOnClickListener(this);
	}

	/**
	 * Draws the CMPY rows for one emoji code into the CMPY container, appending to whatever it
	 * holds; onClick empties it before calling. A question gets a row for each of its tags equal
	 * to the code, so an item tagged twice with the same code shows twice. Each row restores its
	 * answer from cmpyResponses, and its listener writes changes back to that map.
	 */
	private void showCmpySection(String emojiValue) {
		activity.dismissProgress();

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.ll_cmpy_layout);
		layout.setVisibility(View.VISIBLE);
		LayoutInflater vi = activity.getLayoutInflater();

		final ArrayList list = pulseData.getExtraItems();

		if (cmpyResponses == null) {
			cmpyResponses = new HashMap<String, String>();
		}

		// Sets the map's emoji to the shown code without clearing the map, so answers saved under
		// another code stay in it. Validation and submit only look at questions tagged with the
		// current code.
		cmpyResponses.put("emoji", emojiValue);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {

				final BookInfo info = (BookInfo) list.get(i);
				for (int j = 0; j < info.getTags().size(); j++) {
					if (info.getTags().get(j).equals(emojiValue)) {
						View v = vi.inflate(
								R.layout.pulse_question_list_item, null);

						TextView textView = (TextView) v
								.findViewById(R.id.tv_listitemtitle);

						// Unpublished questions get a red asterisk after the title.
						// validateResponses requires answers only for unpublished questions, so
						// the asterisk marks the ones that block submit.
						if (!info.isPublished()) {
							SpannableStringBuilder sb = new SpannableStringBuilder();
							sb.append(info.getTitle());
							final int start = sb.length();
							final String asteriskText = "*";
							sb.append(asteriskText);
							final int end = sb.length();
							sb.setSpan(new ForegroundColorSpan(Color.RED),
									start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView.setText(sb);
						} else {
							textView.setText(info.getTitle());
						}

						if (info.getPublisher().equals(SPINNER_TYPE)) {
							Spinner sp = (Spinner) v
									.findViewById(R.id.sp_listitemspinner);
							sp.setVisibility(View.VISIBLE);

							// The labels start with a blank entry, so a new spinner shows blank
							// and the real choices sit one position later.
							ArrayList<String> lables = toChoiceLabels(info
									.getChapters());

							final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_spinner_item, lables);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							sp.setAdapter(adapter);
							// Restores the saved choice by its label text, and only when the map
							// was built under this same emoji.
							if (cmpyResponses != null && cmpyResponses.get("emoji")
									.equals(emojiValue)
									&& cmpyResponses.keySet().contains(
											info.getDate())) {
								sp.setSelection(adapter.getPosition(cmpyResponses
										.get(info.getDate())));
							}
							// Stores the chosen label text. The blank label is never stored, so
							// going back to blank keeps any earlier answer. A missing map is
							// created holding only the emoji, and a map from another emoji is
							// replaced by one holding the emoji and this choice.
							sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(AdapterView<?> parent,
										View view, int position, long id) {
									LogUtil.logLong("SPR", "on itemSelected");
									if (cmpyResponses == null) {
										cmpyResponses = new HashMap<String, String>(
												list.size() + 1);
										cmpyResponses.put("emoji", emojiValue);
									} else if (cmpyResponses.get("emoji").equals(
											emojiValue)) {
										// Only if same emoji is already present
										// in map
										if (!adapter.getItem(position).equals(
												""))
											cmpyResponses.put(info.getDate(),
													(String) adapter
															.getItem(position));
									} else {
										cmpyResponses = new HashMap<String, String>(
												list.size() + 1);
										cmpyResponses.put("emoji", emojiValue);
										if (!adapter.getItem(position).equals(""))
											cmpyResponses.put(
													info.getDate(),
													(String) adapter
															.getItem(position));
									}

								}

								@Override
								public void onNothingSelected(
										AdapterView<?> parent) {
									LogUtil.logLong("SPR", "nothing selected");
								}
							});

						} else if (info.getPublisher().equals(RADIO_TYPE)) {
							RadioGroup radio = (RadioGroup) v
									.findViewById(R.id.rg_listitemradiogroup);
							radio.setVisibility(View.VISIBLE);

							RadioButton rbYes = (RadioButton) v
									.findViewById(R.id.rblistitemradio1);
							rbYes.setButtonTintList(ThemeUtil.primaryTint);
							RadioButton rbNo = (RadioButton) v
									.findViewById(R.id.rblistitemradio2);
							rbNo.setButtonTintList(ThemeUtil.primaryTint);

							// Restores the yes/no state whenever the map has an entry for this
							// question. This happens before the listener is attached, so restoring
							// does not write to the map again.
							if (cmpyResponses != null
									&& cmpyResponses.keySet().contains(
											info.getDate())) {
								if (cmpyResponses.get(info.getDate()).equals(
										"true")) {
									rbYes.setChecked(true);
									rbNo.setChecked(false);
								} else {
									rbYes.setChecked(false);
									rbNo.setChecked(true);
								}
							}

							radio.setOnCheckedChangeListener((RadioGroup rGroup,
									int checkedId) -> recordCmpyRadioAnswer(emojiValue, info, list, rGroup, checkedId));

						} else if (info.getPublisher().equals(TEXT_TYPE)) {
							final LinearLayout layoutTemp = (LinearLayout) v
									.findViewById(R.id.ll_listitemtextviews);
							layoutTemp.setVisibility(View.VISIBLE);

							EditText edittext = (EditText) v
									.findViewById(R.id.et_listedittextkeywords);
							ThemeUtil.applyEditTextTint(edittext, true);
							// The tag is "cmpy-" followed by the question id. onFocusChange picks
							// the map from the tag text and takes the id as the part after the
							// first dash, so an id that contains a dash is cut at that dash.
							edittext.setTag("cmpy-" + info.getDate());
							edittext.setOnFocusChangeListener(this);
							// CMPY keyword fields save on every text change as well as on focus
							// loss. afterTextChanged calls onFocusChange as if focus were lost, so
							// each keystroke reruns the keyword update.
							edittext.addTextChangedListener(new TextWatcher() {
								public void onTextChanged(CharSequence c,
										int start, int before, int count) {
								}

								public void beforeTextChanged(CharSequence s,
										int start, int count, int after) {
									// this space intentionally left blank
								}

								// the user's changes are saved here
								public void afterTextChanged(Editable s) {
									onFocusChange(edittext, false);
								}
							});

							final View addButton = (ImageButton) v
									.findViewById(R.id.ib_listaddbutton);
							addButton.setVisibility(View.VISIBLE);

							// Rebuilds the fields from the stored keywords. With "a,b,c" the first
							// field gets "a" and two new fields get "b" and "c". Three values hide
							// the add button, because the limit is already reached.
							if (cmpyResponses != null && cmpyResponses.get("emoji")
									.equals(emojiValue)
									&& cmpyResponses.keySet().contains(
											info.getDate())) {
								String value = cmpyResponses.get(info
										.getDate());
								// The container is emptied and the inflated field is put first,
								// ahead of the restored extra fields.
								layoutTemp.removeAllViews();
								String[] values = value.split(",");
								edittext.setText(values[0]);
								edittext.setVisibility(View.VISIBLE);

								layoutTemp.addView(edittext);
								for (int k = 1; k < values.length; k++) {
									EditText edittextTemp = new EditText(
											activity);
									edittextTemp
											.setBackgroundResource(R.drawable.edittext_underline);
									ThemeUtil.applyEditTextTint(edittextTemp, true);
									edittextTemp.setTag("cmpy-" + info.getDate());
									edittextTemp.setText(values[k]);
									edittextTemp.setOnFocusChangeListener(this);
									layoutTemp.addView(edittextTemp);
								}
								if (values != null && values.length == 3) {
									addButton.setVisibility(View.INVISIBLE);
								}
							}

							// Adds another keyword field only when the last one has text. The new
							// field saves on each change, like the first one, and takes the first
							// field's current width and height. Once the container holds more than
							// two children, the button hides.
							addButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View clickedView) {
									EditText editTextTemp = (EditText) layoutTemp
											.getChildAt(layoutTemp
													.getChildCount() - 1);
									editTextTemp.setTag("cmpy-"
											+ info.getDate());

									if (!editTextTemp.getText().toString()
											.trim().equals("")) {
										final EditText newEditText = new EditText(
												activity);
										newEditText.setBackgroundResource(R.drawable.edittext_underline);
										ThemeUtil.applyEditTextTint(newEditText, true);
										newEditText.setTag("cmpy-"
												+ info.getDate());
										newEditText.setOnFocusChangeListener(PulseFragment.this);
										newEditText.addTextChangedListener(new TextWatcher() {
											public void onTextChanged(
													CharSequence c, int start,
													int before, int count) {
											}

											public void beforeTextChanged(
													CharSequence s, int start,
													int count, int after) {
												// this space intentionally left
												// blank
											}

											// the user's changes are saved here
											public void afterTextChanged(
													Editable s) {
												onFocusChange(newEditText, false);
											}
										});
										ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
												ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT);
										params.setMargins(0, 5, 0, 5);
										newEditText.setWidth(edittext.getWidth());
										newEditText.setHeight(edittext.getHeight());
										newEditText.setLayoutParams(params);
										newEditText.setPadding(5, 5, 5, 5);
										layoutTemp.addView(newEditText);
										if (layoutTemp.getChildCount() > 2) {
											clickedView.setVisibility(View.INVISIBLE);
										}
									}
								}
							});
						}
						// A row is added even when its type code matches none of the three, and
						// then it shows only the title.
						layout.addView(v);
					}
				}
			}
		}
	}

	/**
	 * Draws the ME rows for one emoji code from getItems(), the same way showCmpySection draws
	 * CMPY rows. Unlike CMPY, the ME keyword fields save only on focus loss, restored fields are
	 * appended without emptying the container first, and the add button goes through
	 * addMeTextField.
	 */
	private void showMeSection(String emojiValue) {
		activity.dismissProgress();

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.ll_me_layout);
		layout.setVisibility(View.VISIBLE);
		LayoutInflater vi = activity.getLayoutInflater();

		final ArrayList list = pulseData.getItems();

		if (meResponses == null) {
			meResponses = new HashMap<String, String>();
		}

		meResponses.put("emoji", emojiValue);

		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				final BookInfo info = (BookInfo) list.get(i);
				for (int j = 0; j < info.getTags().size(); j++) {
					if (info.getTags().get(j).equals(emojiValue)) {

						View v = vi.inflate(
								R.layout.pulse_question_list_item, null);

						TextView textView = (TextView) v
								.findViewById(R.id.tv_listitemtitle);

						if (!info.isPublished()) {
							SpannableStringBuilder sb = new SpannableStringBuilder();
							sb.append(info.getTitle());
							final int start = sb.length();
							final String asteriskText = "*";
							sb.append(asteriskText);
							final int end = sb.length();
							sb.setSpan(new ForegroundColorSpan(Color.RED),
									start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView.setText(sb);
						} else {
							textView.setText(info.getTitle());
						}

						if (info.getPublisher().equals(SPINNER_TYPE)) {
							Spinner sp = (Spinner) v
									.findViewById(R.id.sp_listitemspinner);
							sp.setVisibility(View.VISIBLE);

							ArrayList<String> lables = toChoiceLabels(info
									.getChapters());

							final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_spinner_item, lables);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							sp.setAdapter(adapter);
							if (meResponses != null
									&& meResponses.get("emoji")
											.equals(emojiValue)
									&& meResponses.keySet().contains(
											info.getDate())) {
								sp.setSelection(adapter.getPosition(meResponses
										.get(info.getDate())));
							}
							sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(AdapterView<?> parent,
										View view, int position, long id) {
									LogUtil.logLong("SPR", "on itemSelected");
									if (meResponses == null) {
										meResponses = new HashMap<String, String>(
												list.size() + 1);
										meResponses.put("emoji", emojiValue);
									} else if (meResponses.get("emoji").equals(
											emojiValue)) {
										// Only if same emoji is already present
										// in map
										if (!adapter.getItem(position).equals(
												""))
											meResponses
													.put(info.getDate(),
															(String) adapter
																	.getItem(position));
									} else {
										meResponses = new HashMap<String, String>(
												list.size() + 1);
										meResponses.put("emoji", emojiValue);
										if (!adapter.getItem(position).equals(""))
											meResponses
													.put(info.getDate(),
															(String) adapter
																	.getItem(position));
									}
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> parent) {
									LogUtil.logLong("SPR", "nothing selected");
								}
							});

						} else if (info.getPublisher().equals(RADIO_TYPE)) {
							RadioGroup radio = (RadioGroup) v
									.findViewById(R.id.rg_listitemradiogroup);
							radio.setVisibility(View.VISIBLE);

							RadioButton rbYes = (RadioButton) v
									.findViewById(R.id.rblistitemradio1);
							rbYes.setButtonTintList(ThemeUtil.primaryTint);
							RadioButton rbNo = (RadioButton) v
									.findViewById(R.id.rblistitemradio2);
							rbNo.setButtonTintList(ThemeUtil.primaryTint);

							if (meResponses != null
									&& meResponses.keySet().contains(
											info.getDate())) {
								if (meResponses.get(info.getDate()).equals(
										"true")) {
									rbYes.setChecked(true);
									rbNo.setChecked(false);
								} else {
									rbYes.setChecked(false);
									rbNo.setChecked(true);
								}
							}
							// Radio changes go through recordMeRadioAnswer, which starts a new map
							// when the stored emoji differs from this one.
							radio.setOnCheckedChangeListener((RadioGroup rGroup,
									int checkedId) -> recordMeRadioAnswer(emojiValue, info, list, rGroup, checkedId));

						} else if (info.getPublisher().equals(TEXT_TYPE)) {
							final LinearLayout layoutTemp = (LinearLayout) v
									.findViewById(R.id.ll_listitemtextviews);
							layoutTemp.setVisibility(View.VISIBLE);

							EditText edittext = (EditText) v
									.findViewById(R.id.et_listedittextkeywords);
							ThemeUtil.applyEditTextTint(edittext, true);
							edittext.setTag("me-" + info.getDate());
							edittext.setOnFocusChangeListener(this);

							final View addButton = (ImageButton) v
									.findViewById(R.id.ib_listaddbutton);
							addButton.setVisibility(View.VISIBLE);

							// The stored value is split on commas. The first keyword fills the
							// inflated field, and each further keyword gets a new field tagged for
							// this question. For "x,y" that is the inflated field "x" plus one new
							// field "y"; three values hide the add button.
							if (meResponses != null
									&& meResponses.keySet().contains(
											info.getDate())) {
								String value = meResponses
										.get(info.getDate());
								String[] values = value.split(",");
								edittext.setText(values[0]);
								for (int k = 1; k < values.length; k++) {
									EditText edittextTemp = new EditText(
											activity);
									edittextTemp
											.setBackgroundResource(R.drawable.edittext_underline);
									ThemeUtil.applyEditTextTint(edittextTemp, true);
									edittextTemp.setTag("me-" + info.getDate());
									edittextTemp.setText(values[k]);
									edittextTemp.setOnFocusChangeListener(this);
									layoutTemp.addView(edittextTemp);
								}
								if (values != null && values.length == 3) {
									addButton.setVisibility(View.INVISIBLE);
								}
							}

							// Adding fields is handled by addMeTextField, which needs this row's
							// keyword container and question.
							addButton
									.setOnClickListener((View clickedView) -> addMeTextField(layoutTemp, info, clickedView));
						}
						layout.addView(v);
					}
				}
			}
		}
	}

	/**
	 * Draws the MGMT rows from getSubsets() the same way showMeSection draws ME rows. The radio
	 * listener is written inline here, but it follows recordMeRadioAnswer's rule on mgmtResponses.
	 */
	private void showMgmtSection(String emojiValue) {
		activity.dismissProgress();

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.ll_mgmt_layout);
		layout.setVisibility(View.VISIBLE);
		LayoutInflater vi = activity.getLayoutInflater();

		final ArrayList list = pulseData.getSubsets();

		if (mgmtResponses == null) {
			mgmtResponses = new HashMap<String, String>();
		}

		mgmtResponses.put("emoji", emojiValue);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				final BookInfo info = (BookInfo) list.get(i);
				for (int j = 0; j < info.getTags().size(); j++) {
					if (info.getTags().get(j).equals(emojiValue)) {
						View v = vi.inflate(
								R.layout.pulse_question_list_item, null);

						TextView textView = (TextView) v
								.findViewById(R.id.tv_listitemtitle);

						if (!info.isPublished()) {
							SpannableStringBuilder sb = new SpannableStringBuilder();
							sb.append(info.getTitle());
							final int start = sb.length();
							final String asteriskText = "*";
							sb.append(asteriskText);
							final int end = sb.length();
							sb.setSpan(new ForegroundColorSpan(Color.RED),
									start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView.setText(sb);
						} else {
							textView.setText(info.getTitle());
						}

						if (info.getPublisher().equals(SPINNER_TYPE)) {
							Spinner sp = (Spinner) v
									.findViewById(R.id.sp_listitemspinner);
							sp.setVisibility(View.VISIBLE);

							ArrayList<String> lables = toChoiceLabels(info
									.getChapters());

							final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_spinner_item, lables);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							sp.setAdapter(adapter);
							if (mgmtResponses != null
									&& mgmtResponses.get("emoji").equals(
											emojiValue)
									&& mgmtResponses.keySet().contains(
											info.getDate())) {
								sp.setSelection(adapter
										.getPosition(mgmtResponses.get(info
												.getDate())));
							}
							sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(AdapterView<?> parent,
										View view, int position, long id) {
									LogUtil.logLong("SPR", "on itemSelected");
									if (mgmtResponses == null) {
										mgmtResponses = new HashMap<String, String>(
												list.size() + 1);
										mgmtResponses.put("emoji", emojiValue);
									} else if (mgmtResponses.get("emoji").equals(
											emojiValue)) {
										// Only if same emoji is already present
										// in map
										if (!adapter.getItem(position).equals(
												""))
											mgmtResponses.put(
													info.getDate(),
													(String) adapter
															.getItem(position));
									} else {
										mgmtResponses = new HashMap<String, String>(
												list.size() + 1);
										mgmtResponses.put("emoji", emojiValue);
										if (!adapter.getItem(position).equals(""))
											mgmtResponses.put(
													info.getDate(),
													(String) adapter
															.getItem(position));
									}
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> parent) {
									LogUtil.logLong("SPR", "nothing selected");
								}
							});

						} else if (info.getPublisher().equals(RADIO_TYPE)) {
							RadioGroup radio = (RadioGroup) v
									.findViewById(R.id.rg_listitemradiogroup);
							radio.setVisibility(View.VISIBLE);

							RadioButton rbYes = (RadioButton) v
									.findViewById(R.id.rblistitemradio1);
							rbYes.setButtonTintList(ThemeUtil.primaryTint);
							RadioButton rbNo = (RadioButton) v
									.findViewById(R.id.rblistitemradio2);
							rbNo.setButtonTintList(ThemeUtil.primaryTint);

							if (mgmtResponses != null
									&& mgmtResponses.keySet().contains(
											info.getDate())) {
								if (mgmtResponses.get(info.getDate()).equals(
										"true")) {
									rbYes.setChecked(true);
									rbNo.setChecked(false);
								} else {
									rbYes.setChecked(false);
									rbNo.setChecked(true);
								}
							}
							radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(RadioGroup rGroup,
										int checkedId) {
									if (mgmtResponses != null
											&& mgmtResponses.get("emoji").equals(
													emojiValue)) {
										if (checkedId == R.id.rblistitemradio1) {
											mgmtResponses.put(info.getDate(),
													"true");
										} else {
											mgmtResponses.put(info.getDate(),
													"false");
										}
									} else {
										// A different emoji starts a fresh map sized for the
										// question list, which drops answers made under the other
										// emoji.
										mgmtResponses = new HashMap<String, String>(
												list.size());
										mgmtResponses.put("emoji", emojiValue);
										if (checkedId == R.id.rblistitemradio1) {
											mgmtResponses.put(info.getDate(),
													"true");
										} else {
											mgmtResponses.put(info.getDate(),
													"false");
										}
									}
								}

							});
						} else if (info.getPublisher().equals(TEXT_TYPE)) {
							final LinearLayout layoutTemp = (LinearLayout) v
									.findViewById(R.id.ll_listitemtextviews);
							layoutTemp.setVisibility(View.VISIBLE);

							EditText edittext = (EditText) v
									.findViewById(R.id.et_listedittextkeywords);
							ThemeUtil.applyEditTextTint(edittext, true);
							edittext.setTag("mgmt-" + info.getDate());
							edittext.setOnFocusChangeListener(this);

							final View addButton = (ImageButton) v
									.findViewById(R.id.ib_listaddbutton);
							addButton.setVisibility(View.VISIBLE);

							if (mgmtResponses != null
									&& mgmtResponses.keySet().contains(
											info.getDate())) {
								String value = mgmtResponses.get(info
										.getDate());
								String[] values = value.split(",");
								edittext.setText(values[0]);
								for (int k = 1; k < values.length; k++) {
									EditText edittextTemp = new EditText(
											activity);
									edittextTemp
											.setBackgroundResource(R.drawable.edittext_underline);
									ThemeUtil.applyEditTextTint(edittextTemp, true);
									edittextTemp.setTag("mgmt-"
											+ info.getDate());
									edittextTemp.setText(values[k]);
									edittextTemp.setOnFocusChangeListener(this);
									layoutTemp.addView(edittextTemp);
								}
								if (values != null && values.length == 3) {
									addButton.setVisibility(View.INVISIBLE);
								}
							}

							// Follows the same add rule as addMeTextField, with "mgmt-" tags. A
							// new empty field is added only after a non-blank last one, and the
							// button hides once the container has more than two children.
							addButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View clickedView) {
									EditText editTextTemp = (EditText) layoutTemp
											.getChildAt(layoutTemp
													.getChildCount() - 1);
									editTextTemp.setTag("mgmt-"
											+ info.getDate());

									if (!editTextTemp.getText().toString()
											.trim().equals("")) {
										EditText edittext = new EditText(
												activity);
										edittext.setBackgroundResource(R.drawable.edittext_underline);
										ThemeUtil.applyEditTextTint(edittext, true);
										edittext.setTag("mgmt-"
												+ info.getDate());
										ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
												ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT);
										params.setMargins(5, 5, 5, 5);
										edittext.setLayoutParams(params);
										edittext.setPadding(5, 5, 5, 5);
										edittext.setOnFocusChangeListener(PulseFragment.this);
										layoutTemp.addView(edittext);
										if (layoutTemp.getChildCount() > 2) {
											clickedView.setVisibility(View.INVISIBLE);
										}
									}
								}
							});
						}
						layout.addView(v);
					}
				}
			}
		}
	}

	// To submit question responses against a pulse question
	private void submitResponses() {
		// Builds the request body by joining strings and then sends it. The body is ["list",[ME,
		// MGMT, CMPY]]: three dimension objects, each holding qustRespDTOList, dimension, configId
		// from pulseData.getLabel() and the map's emojiValue. Every array is written as a pair
		// whose first item is the string "list". All three maps are dereferenced; none can be null
		// once validateResponses has returned true, because it rejects a null map.
		activity.showProgress(activity.getString(R.string.submitResponses));

		final ArrayList list = pulseData.getItems();
		String data = "[\"list\",[";
		data += "{\"@type\":\"com.garrinix.performance.services.sentiment.SabaPulseDimensionRespDTO\",\"qustRespDTOList\": [        \"list\",        [";

		if (list != null) {
			// A comma goes before every question entry after the first one written; skipped
			// questions do not count.
			boolean flag = false;
			for (int i = 0; i <list.size(); i++) {

				// Only questions tagged with the map's emoji that have a saved answer are sent.
				// Unanswered questions and questions for other emojis are left out.
				if (!((BookInfo) list.get(i)).getTags().contains(meResponses.get("emoji"))
						|| !meResponses.containsKey(((BookInfo) list.get(i)).getDate())) {
					continue;
				}

				if (flag) {
					data += ",";
				}

				// Fields come from BookInfo: summary as emojiQuestionId, url as surveyId, author
				// as structureId and date as questionId. The publisher type code goes unquoted as
				// questionType, for example 20 for keywords.
				data += "{            \"@type\": \"com.garrinix.performance.services.sentiment.SabaPulseQuestionRespDTO\",    \"emojiQuestionId\": \""
						+ ((BookInfo) list.get(i)).getSummary()
						+ "\",            \"surveyId\": \""
						+ ((BookInfo)list.get(i)).getUrl()
						+ "\",            \"structureId\": \""
						+ ((BookInfo)list.get(i)).getAuthor()
						+ "\",            \"questionId\": \"" + ((BookInfo)list.get(i)).getDate()
						+ "\",            \"questionType\": " + ((BookInfo)list.get(i)).getPublisher()
						+ ",";

				if (((BookInfo)list.get(i)).getPublisher().equalsIgnoreCase(TEXT_TYPE)) {
					// Keyword answers send a null questionResponseValue, as the text null is
					// concatenated in. Each comma-separated keyword is quoted by JSONObject.quote:
					// "fast,fair" becomes ["list",["fast","fair"]]}, where the final "]]}" closes
					// the keyword list, its wrapper and the question object.
					data += "\"questionResponseValue\":" + null + ",\"respKeywords\":[\"list\",[";
					String value = meResponses.get(((BookInfo)list.get(i))
							.getDate());
					String[] values = value.split(",");

					// The comma goes between keywords, and the closing brackets go only after the
					// last keyword.
					for (int k = 0; k < values.length; k++) {
						data += JSONObject.quote(values[k]);
						if (k != values.length - 1) {
							data += ",";
						} else {
							data += "]]}";
						}
					}
				} else if (!((BookInfo)list.get(i)).getPublisher().equals(RADIO_TYPE)) {
					// Spinner answers send the ordinal of the first chapter whose body equals the
					// saved label. A saved "Often" that matches a chapter with ordinal 3 writes
					// "questionResponseValue": 3. The entry is closed only inside the match, so
					// the saved label must be one of the chapter bodies, as spinner labels are.
					data += "\"questionResponseValue\": ";
					for (int k = 0; k < ((BookInfo)list.get(i)).getChapters()
							.size(); k++) {
						if (((Chapter) ((BookInfo)list.get(i))
								.getChapters().get(k))
								.getBody()
								.equals(meResponses.get(((BookInfo)list
										.get(i)).getDate()))) {
							data += ((Chapter)((BookInfo)list
									.get(i)).getChapters().get(k))
									.getOrdinal();
							data += ",\"respKeywords\": [\"list\",[]]}";
							break;
						}
					}
				} else {
					// For yes/no answers, "true" maps to "YES", and any other saved text sends
					// "NO".
					if (((BookInfo)list.get(i)).getPublisher().equals(RADIO_TYPE)) {
						if (meResponses.get((((BookInfo)list
								.get(i)).getDate())).equals("true")) {
							data += "\"questionResponseValue\": \"YES\",\"respKeywords\": [\"list\",[]]}";
						} else {
							data += "\"questionResponseValue\": \"NO\",\"respKeywords\": [\"list\",[]]}";
						}
					}
				}
				flag = true;
			}
		}
		// Closes the ME dimension, which is sent under the name PERN, and adds the configuration
		// label and the ME emoji.
		data += "]],\"dimension\":\"PERN\",";
		data += "\"configId\":\"" + pulseData.getLabel() + "\",";
		data += "\"emojiValue\":\"" + meResponses.get("emoji") + "\"},";

		// MGMT answers follow the same shape and filters as the ME block, read from getSubsets()
		// and mgmtResponses.
		final ArrayList mgmtList = pulseData.getSubsets();

		data += "{\"@type\":\"com.garrinix.performance.services.sentiment.SabaPulseDimensionRespDTO\",\"qustRespDTOList\": [        \"list\",        [";

		if (mgmtList != null) {
			boolean flagFoMgmt = false;
			for (int i = 0; i < mgmtList.size(); i++) {

				if (!((BookInfo)mgmtList.get(i)).getTags().contains(mgmtResponses.get("emoji"))
						|| !mgmtResponses.containsKey(((BookInfo)mgmtList.get(i)).getDate())) {
					continue;
				}

				if (flagFoMgmt) {
					data += ",";
				}

				data += "{            \"@type\": \"com.garrinix.performance.services.sentiment.SabaPulseQuestionRespDTO\",    \"emojiQuestionId\": \""
						+ ((BookInfo)mgmtList.get(i)).getSummary()
						+ "\",            \"surveyId\": \""
						+ ((BookInfo)mgmtList.get(i)).getUrl()
						+ "\",            \"structureId\": \""
						+ ((BookInfo)mgmtList.get(i)).getAuthor()
						+ "\",            \"questionId\": \""
						+ ((BookInfo)mgmtList.get(i)).getDate()
						+ "\",            \"questionType\": "
						+ ((BookInfo)mgmtList.get(i)).getPublisher() + ",";

				if (((BookInfo)mgmtList.get(i)).getPublisher().equalsIgnoreCase(TEXT_TYPE)) {
					data += "\"questionResponseValue\":" + null + ",\"respKeywords\":[\"list\",[";
					String value = mgmtResponses.get(((BookInfo)mgmtList
							.get(i)).getDate());
					String[] values = value.split(",");

					for (int k = 0; k < values.length; k++) {
						data += JSONObject.quote(values[k]);
						if (k != values.length - 1) {
							data += ",";
						} else {
							data += "]]}";
						}
					}
				} else if (!((BookInfo)mgmtList.get(i)).getPublisher().equals(
						RADIO_TYPE)) {
					data += "\"questionResponseValue\": ";
					for (int k = 0; k < ((BookInfo)mgmtList.get(i))
							.getChapters().size(); k++) {
						if (((Chapter) ((BookInfo)mgmtList
								.get(i)).getChapters().get(k))
								.getBody()
								.equals(mgmtResponses.get(((BookInfo)mgmtList
										.get(i)).getDate()))) {
							data += ((Chapter)((BookInfo)mgmtList
									.get(i)).getChapters().get(k))
									.getOrdinal();
							data += ",\"respKeywords\": [\"list\",[]]}";
							break;
						}
					}
				} else {
					if (((BookInfo)mgmtList.get(i)).getPublisher().equals(
							RADIO_TYPE)) {
						if (mgmtResponses.get((((BookInfo)mgmtList
								.get(i)).getDate())).equals("true")) {
							data += "\"questionResponseValue\": \"YES\",\"respKeywords\": [\"list\",[]]}";
						} else {
							data += "\"questionResponseValue\": \"NO\",\"respKeywords\": [\"list\",[]]}";
						}
					}
				}
				flagFoMgmt = true;
			}
		}
		data += "]],\"dimension\":\"MGMT\",";
		data += "\"configId\":\"" + pulseData.getLabel() + "\",";
		data += "\"emojiValue\":\"" + mgmtResponses.get("emoji") + "\"},";

		// The CMPY block has the same shape, reads from getExtraItems() and cmpyResponses, and is
		// the last dimension, so its object gets no trailing comma.
		final ArrayList cmpyList = pulseData.getExtraItems();

		data += "{\"@type\":\"com.garrinix.performance.services.sentiment.SabaPulseDimensionRespDTO\",\"qustRespDTOList\": [        \"list\",        [";

		if (cmpyList != null) {
			boolean flagForCmpy = false;
			for (int i = 0; i < cmpyList.size(); i++) {

				if (!((BookInfo)cmpyList.get(i)).getTags().contains(cmpyResponses.get("emoji"))
						|| !cmpyResponses.containsKey(((BookInfo)cmpyList.get(i)).getDate())) {
					continue;
				}

				if (flagForCmpy) {
					data += ",";
				}

				data += "{            \"@type\": \"com.garrinix.performance.services.sentiment.SabaPulseQuestionRespDTO\",    \"emojiQuestionId\": \""
						+ ((BookInfo)cmpyList.get(i)).getSummary()
						+ "\",            \"surveyId\": \""
						+ ((BookInfo)cmpyList.get(i)).getUrl()
						+ "\",            \"structureId\": \""
						+ ((BookInfo)cmpyList.get(i)).getAuthor()
						+ "\",            \"questionId\": \""
						+ ((BookInfo)cmpyList.get(i)).getDate()
						+ "\",            \"questionType\": "
						+ ((BookInfo)cmpyList.get(i)).getPublisher() + ",";

				if (((BookInfo)cmpyList.get(i)).getPublisher().equalsIgnoreCase(TEXT_TYPE)) {
					data += "\"questionResponseValue\":" + null + ",\"respKeywords\":[\"list\",[";
					String value = cmpyResponses.get(((BookInfo)cmpyList
							.get(i)).getDate());
					String[] values = value.split(",");

					for (int k = 0; k < values.length; k++) {
						data += JSONObject.quote(values[k]);
						if (k != values.length - 1) {
							data += ",";
						} else {
							data += "]]}";
						}
					}
				} else if (!((BookInfo)cmpyList.get(i)).getPublisher().equals(
						RADIO_TYPE)) {
					data += "\"questionResponseValue\": ";
					for (int k = 0; k < ((BookInfo)cmpyList.get(i))
							.getChapters().size(); k++) {
						if (((Chapter) ((BookInfo)cmpyList
								.get(i)).getChapters().get(k))
								.getBody()
								.equals(cmpyResponses.get(((BookInfo)cmpyList
										.get(i)).getDate()))) {
							data += ((Chapter)((BookInfo)cmpyList
									.get(i)).getChapters().get(k))
									.getOrdinal();
							data += ",\"respKeywords\": [\"list\",[]]}";
							break;
						}
					}
				} else {
					if (((BookInfo)cmpyList.get(i)).getPublisher().equals(
							RADIO_TYPE)) {
						if (cmpyResponses.get((((BookInfo)cmpyList
								.get(i)).getDate())).equals("true")) {
							data += "\"questionResponseValue\": \"YES\",\"respKeywords\": [\"list\",[]]}";
						} else {
							data += "\"questionResponseValue\": \"NO\",\"respKeywords\": [\"list\",[]]}";
						}
					}
				}
				flagForCmpy = true;
			}
		}

		data += "]],\"dimension\":\"CMPY\",";
		data += "\"configId\":\"" + pulseData.getLabel() + "\",";
		data += "\"emojiValue\":\"" + cmpyResponses.get("emoji") + "\"}";
		// Closes the dimension list and its "list" wrapper.
		data += "]]";
		LogUtil.logLong("SabaPulseFragment", data);
		// The user id is read from SecurePrefs, and handleResponse treats the reply under code
		// 113.
		String userid = SecurePrefs.getInstance().getString("userId");
		new SetLearnerResponseRequest(userid, data, this);
	}

	// Function to validate the answers before pressing the submit button
	private boolean validateResponses() {
		// Checks the sections in turn, ME, MGMT, then CMPY, and turns the header of a failing
		// section red. A section fails when its map is null, when it has required questions but
		// its emoji is not HPY, NEU or SAD, or when a required question has no answer. Required
		// means unpublished and tagged with the section's emoji. ME and MGMT failures are gathered
		// in valid so both headers can turn red, but a CMPY failure returns false at once.
		boolean valid = true;
		int countMe = 0;
		// ME Validation
		if (pulseData.getItems() != null) {
			for (int i = 0; i < pulseData.getItems().size(); i++) {
				if (pulseData.getItems().get(i).isPublished()) {
					continue;
				}
				else if (meResponses != null
						&& ((BookInfo) pulseData.getItems().get(i)).getTags()
								.contains(meResponses.get("emoji"))) {
					// Counting happens only when the map is not null, so a positive countMe means
					// meResponses is set.
					countMe++;
				}
			}
		}

		if (countMe > 0) {
			if (meResponses == null
					|| (!meResponses.get("emoji").equals("HPY")
							&& !meResponses.get("emoji").equals("SAD") && !meResponses
							.get("emoji").equals("NEU"))) {
				final TextView tv = (TextView) rootView
						.findViewById(R.id.tv_me_header);
				tv.setTextColor(Color.RED);
				valid = false;
			} else {
				final ArrayList<BookInfo> tempList = pulseData
						.getItems();
				int count = 0;
				int answered = 0;
				for (int i = 0; i < tempList.size(); i++) {
					if (tempList.get(i).getTags()
							.contains(meResponses.get("emoji"))
							&& !tempList.get(i).isPublished()) {
						count++;
					}
					if (tempList.get(i).getTags()
							.contains(meResponses.get("emoji"))
							&& meResponses.containsKey(tempList.get(i)
									.getDate())
							&& !tempList.get(i).isPublished()) {
						answered++;
					}
				}
				// For example, ME emoji "SAD" with three unpublished SAD questions, two of them
				// answered, gives count 3 and answered 2, so the ME header turns red and valid
				// becomes false.
				if (answered == count) {
					LogUtil.logLong("SPR", "Person count is proper");
				} else {
					final TextView tv = (TextView) rootView
							.findViewById(R.id.tv_me_header);
					tv.setTextColor(Color.RED);
					valid = false;
				}
			}
		} else if (meResponses == null) {
			final TextView tv = (TextView) rootView
					.findViewById(R.id.tv_me_header);
			tv.setTextColor(Color.RED);
			valid = false;
		}

		// MGMT Validation
		int countMgmt = 0;
		if (pulseData.getSubsets() != null) {
			for (int i = 0; i < pulseData.getSubsets().size(); i++) {
				if (pulseData.getSubsets().get(i).isPublished()) {
					continue;
				}
				else if (mgmtResponses != null
						&& ((BookInfo) pulseData.getSubsets().get(i)).getTags()
								.contains(mgmtResponses.get("emoji"))) {
					countMgmt++;
				}
			}
		}

		if (countMgmt > 0) {
			if (mgmtResponses == null
					|| (!mgmtResponses.get("emoji").equals("HPY")
							&& !mgmtResponses.get("emoji").equals("SAD") && !mgmtResponses
							.get("emoji").equals("NEU"))) {
				final TextView tv = (TextView) rootView
						.findViewById(R.id.tv_mgmt_header);
				tv.setTextColor(Color.RED);
				valid = false;
			} else {
				final ArrayList<BookInfo> tempList = pulseData
						.getSubsets();
				int count = 0;
				int answered = 0;
				for (int i = 0; i < tempList.size(); i++) {
					if (tempList.get(i).getTags()
							.contains(mgmtResponses.get("emoji"))
							&& !tempList.get(i).isPublished()) {
						count++;
					}
					if (tempList.get(i).getTags()
							.contains(mgmtResponses.get("emoji"))
							&& mgmtResponses.containsKey(tempList.get(i)
									.getDate())
							&& !tempList.get(i).isPublished()) {
						answered++;
					}
				}
				if (answered != count) {
					final TextView tv = (TextView) rootView
							.findViewById(R.id.tv_mgmt_header);
					tv.setTextColor(Color.RED);
					valid = false;
				} else {
					LogUtil.logLong("SPR", "Management count is proper");
				}
			}
		} else if (mgmtResponses == null) {
			final TextView tv = (TextView) rootView
					.findViewById(R.id.tv_mgmt_header);
			tv.setTextColor(Color.RED);
			valid = false;
		}

		// CMPY Validation
		int countCmpy = 0;
		if (pulseData.getExtraItems() != null) {
			for (int i = 0; i < pulseData.getExtraItems().size(); i++) {
				if (pulseData.getExtraItems().get(i).isPublished()) {
					continue;
				}
				else if (cmpyResponses != null
						&& ((BookInfo) pulseData.getExtraItems().get(i))
								.getTags()
								.contains(cmpyResponses.get("emoji"))) {
					countCmpy++;
				}
			}
		}

		// CMPY returns false directly instead of setting valid, which ends the checks; the ME and
		// MGMT results have already been painted.
		if (countCmpy > 0) {
			if (cmpyResponses == null
					|| (!cmpyResponses.get("emoji").equals("HPY")
							&& !cmpyResponses.get("emoji").equals("SAD") && !cmpyResponses
							.get("emoji").equals("NEU"))) {
				final TextView tv = (TextView) rootView
						.findViewById(R.id.tv_cmpy_header);
				tv.setTextColor(Color.RED);
				return false;
			} else {
				final ArrayList<BookInfo> tempList = pulseData
						.getExtraItems();
				int count = 0;
				int answered = 0;
				for (int i = 0; i < tempList.size(); i++) {
					if (tempList.get(i).getTags()
							.contains(cmpyResponses.get("emoji"))
							&& !tempList.get(i).isPublished()) {
						count++;
					}
					if (tempList.get(i).getTags()
							.contains(cmpyResponses.get("emoji"))
							&& cmpyResponses.containsKey(tempList.get(i)
									.getDate())
							&& !tempList.get(i).isPublished()) {
						answered++;
					}
				}
				if (answered != count) {
					final TextView tv = (TextView) rootView
							.findViewById(R.id.tv_cmpy_header);
					tv.setTextColor(Color.RED);
					return false;
				} else {
					LogUtil.logLong("SPR", "Company count is proper");
				}
			}
		} else if (cmpyResponses == null) {
			final TextView tv = (TextView) rootView
					.findViewById(R.id.tv_cmpy_header);
			tv.setTextColor(Color.RED);
			return false;
		}

		return valid;
	}

	/**
	 * Swaps the first comma-separated keyword of a stored value for the given text and keeps the
	 * rest. Example: "a,b" with "x" gives "x,b".
	 */
	private String replaceFirstKeyword(String stored, String first) {
		// A null or single stored keyword is replaced outright: "a" with "x" gives "x", and so
		// does null.
		if (stored == null || !stored.contains(",")) {
			return first;
		}
		return first + stored.substring(stored.indexOf(","));
	}

	/**
	 * Builds spinner labels: a blank first entry when there are choices, then each chapter body in
	 * order, so chapter k sits at position k + 1. No chapters give an empty list with no blank.
	 * Submit maps a label back to its chapter by text, not by position.
	 */
	private ArrayList<String> toChoiceLabels(ArrayList<Chapter> chapters) {
		ArrayList<String> labels = new ArrayList<String>();
		if (chapters.size() > 0) {
			labels.add("");
		}
		for (int i = 0; i < chapters.size(); i++) {
			labels.add(((Chapter) chapters.get(i)).getBody());
		}
		return labels;
	}
	
	/**
	 * On tablets the submit action is this menu item. It validates first and submits only when
	 * every section passes; otherwise it shows an alert. Other items, and every item on phones, go
	 * to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(AppshellConfiguration.getInstance().isTablet()){
			if (item.getItemId() == R.id.btn_submit_emoji) {
				if (validateResponses()) {
					this.submitResponses();
				} else {
					activity.showAlert(activity
							.getString(R.string.validate_responses_message));
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}

	// Fragment Implemented Overrides

	@Override
	public boolean handleMessage(final Message msg) {

		// The activity sees each message first, on the calling thread. The fragment's own handling
		// is posted to the UI thread because it changes views. Returning false tells the Handler
		// the message was not consumed, so the Handler's own handleMessage still runs.
		activity.handleMessage(msg);
		activity.runOnUiThread(() -> handleResponse(msg));
		return false;
	}

	/**
	 * Runs after onCreateView, so rootView already exists. It replaces the activity reference,
	 * asks for the options menu, and then either titles the tablet page or sizes and wires the
	 * phone dialog. Last, it requests the survey questions, whose arrival fills the screen.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		// From here on, activity is the hosting SPCActivity, and the cast throws if the host is
		// any other activity type.
		activity = (SPCActivity) getActivity();

		if (AppshellConfiguration.getInstance().isTablet()) {
			activity.setTitleText(AppContext.getContext().getString(
					R.string.pulse_survey_title), true);
		} else {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			// Taps outside the phone dialog do not dismiss it, so a stray tap does not discard the
			// answers.
			requireDialog().setCanceledOnTouchOutside(false);
			int _dialogWidth;
			// The dialog size is a share of the screen: width is 60% in the extra-large size class
			// and 70% otherwise, and height is 90%. Outside that class, a 1000 by 2000 screen
			// gives 700 by 1800.
			if (AppshellConfiguration.getInstance().getScreenSizeClass()
					.equals("androidXLarge")) {
				_dialogWidth = (int) (activity.getScreenWidth() * 0.6);
			} else {
				_dialogWidth = (int) (activity.getScreenWidth() * 0.7);
			}
			int _dialogHeight = (int) (activity.getScreenHeight() * 0.9);

			// Clearing these flags lets the dialog's keyword fields take focus and use the
			// keyboard. Each setSoftInputMode call replaces the previous mode, so the last one,
			// state visible with adjust pan, is the one in effect.
			requireDialog().getWindow().clearFlags(WindowManager.LayoutParams
					.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
					.FLAG_ALT_FOCUSABLE_IM);
			requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
					.SOFT_INPUT_STATE_VISIBLE);
			requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
					.SOFT_INPUT_ADJUST_RESIZE);
			requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
					.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams
					.SOFT_INPUT_ADJUST_PAN);
			requireDialog().getWindow().setLayout(_dialogWidth, _dialogHeight);

			// Phones get the footer with Done, which dismisses, and Submit; tablets use the menu
			// item instead.
			LinearLayout layout = (LinearLayout) rootView
					.findViewById(R.id.ll_footer_emoji);
			layout.setVisibility(View.VISIBLE);

			Button done = (Button) rootView.findViewById(R.id.btn_done_emoji);
			ThemeUtil.applyAccentTextStyle(done);
			done.setOnClickListener(this);

			Button btnSubmit = (Button) rootView.findViewById(R.id.btn_submit_emoji);
			ThemeUtil.applyAccentTextStyle(btnSubmit);
			btnSubmit.setOnClickListener(this);
		}

		// Network Call to Get Pulse Survey Questions and its Responses
		new LearnerQuestionsRequest(new PulseSurveyHandler(this));
	}

	/**
	 * Handles the nine emoji buttons and the phone footer buttons. Every click, the footer buttons
	 * included, first empties all three answer containers. An emoji click then rebuilds its
	 * section from the saved maps, so the maps hold the answers, not the rows.
	 */
	@Override
	public void onClick(View v) {
		// Handle click events
		int id = v.getId();

		ImageView emojiButton = (ImageButton) rootView
				.findViewById(R.id.ib_me_hpy);
		ImageView meNeu = (ImageButton) rootView.findViewById(R.id.ib_me_neu);
		ImageView meSad = (ImageButton) rootView.findViewById(R.id.ib_me_sad);
		ImageView mgmtHpy = (ImageButton) rootView.findViewById(R.id.ib_mgmt_hpy);
		ImageView mgmtNeu = (ImageButton) rootView.findViewById(R.id.ib_mgmt_neu);
		ImageView mgmtSad = (ImageButton) rootView.findViewById(R.id.ib_mgmt_sad);
		ImageView cmpyHpy = (ImageButton) rootView.findViewById(R.id.ib_cmpy_hpy);
		ImageView cmpyNeu = (ImageButton) rootView.findViewById(R.id.ib_cmpy_neu);
		ImageView cmpySad = (ImageButton) rootView.findViewById(R.id.ib_cmpy_sad);

		LinearLayout meLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_me_layout);
		LinearLayout mgmtLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_mgmt_layout);
		LinearLayout cmpyLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_cmpy_layout);

		meLayout.removeAllViews();
		mgmtLayout.removeAllViews();
		cmpyLayout.removeAllViews();

		// Each emoji branch resets its header to black, gives the chosen button its selected image
		// and its two siblings their unselected images, stores selectedTab and draws the section.
		if (id == R.id.ib_me_hpy) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_me_header);
			tv.setTextColor(Color.BLACK);
			mgmtLayout.setVisibility(View.GONE);
			meNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			meSad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old);

			meLayout.setVisibility(View.VISIBLE);
			meLayout.setTag("happy");
			// selectedTab records section and emoji as SECTION-EMOJI, so an answer-list reply can
			// redraw the same section.
			selectedTab = "ME-HPY";
			showMeSection("HPY");
		} else if (id == R.id.ib_me_neu) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_me_header);
			tv.setTextColor(Color.BLACK);
			meLayout.removeAllViews();
			emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			meSad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			meNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral_updated);
			selectedTab = "ME-NEU";
			showMeSection("NEU");
		} else if (id == R.id.ib_me_sad) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_me_header);
			tv.setTextColor(Color.BLACK);
			meLayout.removeAllViews();
			emojiButton.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			meNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			meSad.setImageResource(R.drawable.ic_emoji_team_grey_happy_updated);

			meLayout.setVisibility(View.VISIBLE);
			meLayout.setTag("sad");
			selectedTab = "ME-SAD";
			showMeSection("SAD");
		} else if (id == R.id.ib_mgmt_hpy) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_mgmt_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			cmpyLayout.setVisibility(View.GONE);
			mgmtNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			mgmtSad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			mgmtHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old);

			mgmtLayout.setVisibility(View.VISIBLE);
			mgmtLayout.setTag("happy");
			selectedTab = "MGMT-HPY";
			showMgmtSection("HPY");
		} else if (id == R.id.ib_mgmt_neu) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_mgmt_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			cmpyLayout.setVisibility(View.GONE);
			mgmtHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			mgmtSad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			mgmtNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral_updated);
			mgmtLayout.setVisibility(View.VISIBLE);
			mgmtLayout.setTag("neutral");
			selectedTab = "MGMT-NEU";
			showMgmtSection("NEU");
		} else if (id == R.id.ib_mgmt_sad) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_mgmt_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			cmpyLayout.setVisibility(View.GONE);
			mgmtHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			mgmtNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			mgmtSad.setImageResource(R.drawable.ic_emoji_team_grey_happy_updated);
			mgmtLayout.setVisibility(View.VISIBLE);
			mgmtLayout.setTag("sad");
			selectedTab = "MGMT-SAD";
			showMgmtSection("SAD");
		} else if (id == R.id.ib_cmpy_hpy) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_cmpy_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			mgmtLayout.setVisibility(View.GONE);
			cmpyNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			cmpySad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			cmpyHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old);

			cmpyLayout.setVisibility(View.VISIBLE);
			cmpyLayout.setTag("happy");
			selectedTab = "CMPY-HPY";
			showCmpySection("HPY");
		} else if (id == R.id.ib_cmpy_neu) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_cmpy_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			mgmtLayout.setVisibility(View.GONE);
			cmpyHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			cmpySad.setImageResource(R.drawable.ic_emoji_team_grey_happy);
			cmpyNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral_updated);

			cmpyLayout.setVisibility(View.VISIBLE);
			cmpyLayout.setTag("neutral");
			selectedTab = "CMPY-NEU";
			showCmpySection("NEU");
		} else if (id == R.id.ib_cmpy_sad) {
			TextView tv = (TextView) rootView.findViewById(R.id.tv_cmpy_header);
			tv.setTextColor(Color.BLACK);
			meLayout.setVisibility(View.GONE);
			mgmtLayout.setVisibility(View.GONE);
			cmpyHpy.setImageResource(R.drawable.ic_emoji_me_yellow_happy_old_updated);
			cmpyNeu.setImageResource(R.drawable.ic_emoji_team_grey_neutral);
			cmpySad.setImageResource(R.drawable.ic_emoji_team_grey_happy_updated);

			cmpyLayout.setVisibility(View.VISIBLE);
			cmpyLayout.setTag("sad");
			selectedTab = "CMPY-SAD";
			showCmpySection("SAD");
		} else if (id == R.id.btn_submit_emoji) {
			// The phone submit button goes through the same validation as the tablet menu item in
			// onOptionsItemSelected.
			if (validateResponses()) {
				this.submitResponses();
			} else {
				activity.showAlert(activity
						.getString(R.string.validate_responses_message));
			}
		} else if (id == R.id.btn_done_emoji) {
			// Done closes the dialog without submitting, and the saved answers are not sent.
			requireDialog().dismiss();
		}
	}

	// From Implements OnFocusChangeListener
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Keeps the three maps in step with the keyword fields. Gaining focus only records the
		// field's text in lastKeyword and hides the keyboard. Losing focus, or a CMPY text change,
		// finds the section from the tag and the question id after its first dash, then writes the
		// field's text. The inflated field, which has the layout id, replaces the first keyword;
		// an added field, which has no id, adds or swaps its own keyword.
		if (hasFocus) { // the user is about to type: remember the current keyword
			EditText editTemp = (EditText) v;
			// A blank field does not overwrite lastKeyword, so it keeps the text of the last
			// non-blank field that was focused.
			if (!editTemp.getText().toString().trim().equals("")) {
				lastKeyword = editTemp.getText().toString();
			}
			LogUtil.logLong("SabaPulseFragment", "Keyword typing...");
			InputMethodManager imm = ((InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			return;
		}

		// User must be already typed the keywords
		LogUtil.logLong("SabaPulseFragment", "Keyword typing done");

		// The section is picked by searching the whole tag text, question id included, in the
		// order me, mgmt, cmpy; the first match wins.
		if (v.getTag().toString().contains("me")) {
			String[] tagOfEdit = v.getTag().toString().split("-");

			EditText edit = (EditText) v;
			if (!edit.getText().toString().trim().equals("")) {
				if (meResponses == null) {
					meResponses = new HashMap<String, String>(pulseData
							.getItems().size());
					meResponses.put("emoji", "cmpy");
				}
				// The inflated keyword field replaces only the first stored keyword. A field added by
				// the add button appends ",text" instead, and the old text is then removed below.
				if (v.getId() == R.id.et_listedittextkeywords) {
					meResponses.put(tagOfEdit[1], replaceFirstKeyword(
							meResponses.get(tagOfEdit[1]), edit.getText().toString()));
					// The old text is replaced already, so none is removed below.
					lastKeyword = null;
				} else {
					// An added field appends its text. With "a,b" stored and a field that held "b"
					// on focus now reading "c", this gives "a,b,c", and the removal below then
					// drops the first "b" to leave "a,c".
					String temp = meResponses.get(tagOfEdit[1]) + ","
							+ edit.getText().toString();
					meResponses.put(tagOfEdit[1], temp);
				}
			}

			// Runs even when the field was blank. The first stored value equal to the text the field
			// held on focus is removed. Example: "a,b,c" with lastKeyword "b" gives "a,c". A blank
			// result removes the question's key, which counts it as unanswered in
			// validateResponses.
			String temp = meResponses.get(tagOfEdit[1]);
			if (lastKeyword != null && temp != null && temp.contains(lastKeyword)) {
				String[] tempValues = temp.split(",");
				StringBuilder tempStr = new StringBuilder();
				boolean removed = false;
				for (int i = 0; i < tempValues.length; i++) {
					if (removed || !tempValues[i].equals(lastKeyword)) {
						if (tempStr.length() > 0) {
							tempStr.append(",");
						}
						tempStr.append(tempValues[i]);
					} else {
						removed = true;
					}
				}
				if (tempStr.toString().trim().equals("")) {
					meResponses.remove(tagOfEdit[1]);
				} else {
					meResponses.put(tagOfEdit[1], tempStr.toString());
				}
			}
		} else if (v.getTag().toString().contains("mgmt")) {
			// Follows the same steps as the ME branch on mgmtResponses: replace the first keyword
			// for the inflated field, append for an added one, then remove the first value equal
			// to lastKeyword.
			String[] tagOfEdit = v.getTag().toString().split("-");

			EditText edit = (EditText) v;
			if (!edit.getText().toString().trim().equals("")) {
				if (mgmtResponses == null) {
					mgmtResponses = new HashMap<String, String>(pulseData
							.getSubsets().size());
					mgmtResponses.put("emoji", "cmpy");
				}
				if (v.getId() == R.id.et_listedittextkeywords) {
					mgmtResponses.put(tagOfEdit[1], replaceFirstKeyword(
							mgmtResponses.get(tagOfEdit[1]), edit.getText().toString()));
					// The old text is replaced already, so none is removed below.
					lastKeyword = null;
				} else {
					String temp = mgmtResponses.get(tagOfEdit[1]) + ","
							+ edit.getText().toString();
					mgmtResponses.put(tagOfEdit[1], temp);
				}
			}

			String temp = mgmtResponses.get(tagOfEdit[1]);
			if (lastKeyword != null && temp != null && temp.contains(lastKeyword)) {
				String[] tempValues = temp.split(",");
				StringBuilder tempStr = new StringBuilder();
				boolean removed = false;
				for (int i = 0; i < tempValues.length; i++) {
					if (removed || !tempValues[i].equals(lastKeyword)) {
						if (tempStr.length() > 0) {
							tempStr.append(",");
						}
						tempStr.append(tempValues[i]);
					} else {
						removed = true;
					}
				}
				if (tempStr.toString().trim().equals("")) {
					mgmtResponses.remove(tagOfEdit[1]);
				} else {
					mgmtResponses.put(tagOfEdit[1], tempStr.toString());
				}
			}
		} else if (v.getTag().toString().contains("cmpy")) {
			String[] tagOfEdit = v.getTag().toString().split("-");

			EditText edit = (EditText) v;

			if (!edit.getText().toString().trim().equals("")) {
				if (cmpyResponses == null) {
					cmpyResponses = new HashMap<String, String>(pulseData
							.getExtraItems().size());
					cmpyResponses.put("emoji", "cmpy");
				}
				// The inflated CMPY field swaps the first keyword in place, with the same result
				// as replaceFirstKeyword, but it leaves lastKeyword set.
				if (v.getId() == R.id.et_listedittextkeywords) {
					String temp = cmpyResponses.get(tagOfEdit[1]);
					if (temp != null && temp.contains(",")) {
						String[] tempValues = temp.split(",");
						StringBuilder genBuilder = new StringBuilder();
						for (int i = 0; i < tempValues.length; i++) {
							if (i == 0) {
								genBuilder.append(edit.getText().toString());
							} else {
								genBuilder.append(",");
								genBuilder.append(tempValues[i]);
							}
						}
						cmpyResponses.put(tagOfEdit[1],
								genBuilder.toString());
					} else {
						cmpyResponses.put(tagOfEdit[1], edit.getText()
								.toString());
					}
				} else {
					// An added CMPY field rewrites its own keyword in place instead of appending.
					// It then stores its text in lastKeyword, so the next keystroke finds and
					// replaces that keyword again.
					StringBuilder stringbuilder = new StringBuilder();
					String[] temp = cmpyResponses.get(tagOfEdit[1]).split(",");
					// With exactly three stored keywords, each value equal to lastKeyword is
					// replaced by the field's text: "a,b,c" with lastKeyword "b" and text "z"
					// gives "a,z,c".
					if (temp.length == 3) {
						for (int i = 0; i < temp.length; i++) {
							if (temp[i].equals(lastKeyword)) {
								if (!stringbuilder.toString().trim()
										.equals("")) {
									stringbuilder.append(",");
								}
								if (!edit.getText().toString().trim()
										.equals("")) {
									stringbuilder.append(edit.getText()
											.toString());
								}
							} else {
								if (!stringbuilder.toString().trim()
										.equals("")) {
									stringbuilder.append(",");
								}
								if (!edit.getText().toString().trim()
										.equals("")) {
									stringbuilder.append(temp[i]);
								}
							}
						}
					} else {
						// Otherwise, each value equal to lastKeyword is replaced, every value gets
						// a trailing comma, and if nothing matched the text is appended as a new
						// keyword. "a" with no match and text "x" gives "a,x". "a,b" with
						// lastKeyword "b" and text "bc" gives "a,bc,", whose trailing comma
						// String.split drops when the value is read back.
						boolean editTextCommaAddedFlag = false;
						for (int i = 0; i < temp.length; i++) {
							if (temp[i].equals(lastKeyword)) {
								stringbuilder.append(edit.getText()
										.toString());
								stringbuilder.append(",");
								editTextCommaAddedFlag = true;
							} else {
								stringbuilder.append(temp[i]);
								stringbuilder.append(",");
							}
						}
						if (!editTextCommaAddedFlag) {
							// Need to add the last field to the string builder.
							stringbuilder.append(edit.getText().toString());
						}
					}
					cmpyResponses.put(tagOfEdit[1], stringbuilder.toString());
					lastKeyword = edit.getText().toString();
				}
			} else {
				// A blank CMPY field removes every stored value equal to lastKeyword, not only the
				// first: "a,b,a" with "a" leaves "b".
				String temp = cmpyResponses.get(tagOfEdit[1]);
				if (lastKeyword != null && temp != null
						&& temp.contains(lastKeyword)) {
					String[] tempValues = temp.split(",");
					StringBuilder tempStr = new StringBuilder();
					boolean flag = false;
					for (int i = 0; i < tempValues.length; i++) {
						if (!tempValues[i].equals(lastKeyword)) {
							if (tempStr.length() > 0) {
								tempStr.append(",");
							}
							tempStr.append(tempValues[i]);
						}
					}
					// Only when no other keyword is left is the whole entry for that question
					// dropped.
					if (tempStr.toString().trim().equals("")) {
						flag = true;
					}
					if (flag) {
						cmpyResponses.remove(tagOfEdit[1]);
					} else {
						cmpyResponses.put(tagOfEdit[1], tempStr.toString());
					}
				}
			}
		}
	}

	/**
	 * This is a Fragment Lifecyle callback method
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An analytics module event is logged each time the fragment is created; a successful
		// submit logs a different module id.
		AnalyticsUtil.INSTANCE.logModule("syslv000000000003799");
	}

	/**
	 * Inflates the submit menu only on tablets. On phones optionsMenu stays null and the footer
	 * button is used instead.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		if (AppshellConfiguration.getInstance().isTablet()) {
			inflater.inflate(R.menu.prerequisite_menu, menu);
			optionsMenu = menu;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		// Inflates the layout once and returns the same view on later calls, so the emoji state
		// and the answer rows built on it last as long as this fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.pulse_main_emoji, parent,
					false);
		}
		return rootView;
	}
}
