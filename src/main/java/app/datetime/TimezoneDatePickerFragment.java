/*
 * Lets the user pick either a timezone name or a date and time. newInstance stores the title,
 * onCreate copies it into a field, and onCreateView branches on it. The literal "Timezone" builds
 * a tappable list from the configured timezone map, while any other title builds date and time
 * pickers seeded from the activity's start or end text. The picker and view fields are set only in
 * the picker branch and are read later by applyPickedDateTime when done is tapped.
 */
package app.datetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CustomDatePicker;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.TimeZonePair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import app.model2.LocalizedDate;

/**
 * Dialog that shows either a timezone list or a date and time picker, chosen by the "title"
 * argument. The picked value is written into text views looked up through getActivity(), not into this
 * dialog's own layout.
 */
public class TimezoneDatePickerFragment extends DialogFragment {
	
	/**
	 * Both are set from the tablet or phone widget ids in the picker branch of onCreateView, and
	 * stay null in the timezone branch.
	 */
	private CustomDatePicker datePicker = null;
	private TimePicker timePicker = null;
	/**
	 * These belong to the hosting activity's layout, not to this dialog's.
	 */
	private TextView startDateView = null;
	private TextView endDateView = null;
	private String title;

	/**
	 * timezoneNames is the array backing the adapter, so position picks the tapped row's text.
	 */
	private void onTimezoneSelected(Object[] timezoneNames, TextView timezoneView, AdapterView<?> parent, View view, int position, long id) {
		timezoneView.setText((String)timezoneNames[position]);
		dismiss();
	}

	private void applyPickedDateTime(SimpleDateFormat dateFormat, View view) {
		// Date wants the year minus 1900 and a zero-based month, which DatePicker.getMonth already
		// gives. The time starts at midnight, then the hour and minute are set.
		Date startDate = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth());
		startDate.setHours(timePicker.getCurrentHour());
		startDate.setMinutes(timePicker.getCurrentMinute());
		TextView textView = null;
		// This matches the seeding test in onCreateView, so the view that seeded the pickers is
		// the one overwritten.
		if (title != null && title.equals(AppContext.getContext().getString(R.string.career_interest_start_date)))
			textView = startDateView;
		else
			textView = endDateView;
		textView.setText(dateFormat.format(startDate));

		// Picking a start date also moves the end date to one hour later
		if (textView.getId() == R.id.career_interest_tv_bottom_start_date) {
			// Date normalizes an hour of 24, so a start of 23:30 gives an end of 00:30 on the next
			// day, and the minutes stay as picked.
			startDate.setHours(timePicker.getCurrentHour()+1);
			endDateView.setText(dateFormat.format(startDate));
		}
		dismiss();
	}

	private void onCancelClicked(View view) {
		dismiss();
	}
	
	/**
	 * The title travels in the arguments Bundle under "title", so it is still there when onCreate runs
	 * again.
	 */
	public static TimezoneDatePickerFragment newInstance(String title) {
        TimezoneDatePickerFragment f = new TimezoneDatePickerFragment();

        // Supply title input as an argument.
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);

        return f;
    }	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the key written by newInstance, which is what fills the arguments.
		title = getArguments().getString("title");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// Only the exact literal "Timezone" opens the list. Any other title, including the
		// localized start-date text, opens the pickers.
		if (title.equals("Timezone")) {
			view = inflater.inflate(R.layout.career_interest_timezone, container, false);
			
			ListView listView = view.findViewById(R.id.root_view);
			TextView timezoneView = getActivity().findViewById(R.id.career_interest_tv_timezone);
			
			LinkedHashMap<String, TimeZonePair> timeZoneMap = AppshellConfiguration.getInstance().getTimeZoneMap();
			// Both maps keep insertion order, so the rows follow the configuration map's key
			// order, with one row per key even when display names repeat.
			LinkedHashMap<String,String> timeZoneName = new LinkedHashMap<String,String>();
			
			for (String key : timeZoneMap.keySet()) {
				timeZoneName.put(key, timeZoneMap.get(key).getDisplayName());
			}

			Object[] timezoneNames = timeZoneName.values().toArray();

			ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getActivity(),
					android.R.layout.simple_list_item_1, android.R.id.text1, timezoneNames);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener((parent, view1, position, id) -> onTimezoneSelected(timezoneNames, timezoneView,  parent,  view1,  position,  id));

		} else {
			view = inflater.inflate(R.layout.career_interest_date_picker, container, false);

			// The same format parses the seed text and formats the result, so a value written by
			// done parses back the next time the dialog opens.
			final SimpleDateFormat dateFormat = LocalizedDate.createDateFormat(
					LocalizedDate.getDatePattern() + " " + LocalizedDate.getTimePattern());

			startDateView = getActivity().findViewById(R.id.career_interest_tv_bottom_start_date);
			endDateView = getActivity().findViewById(R.id.career_interest_tv_bottom_end_date);

			if (AppshellConfiguration.getInstance().isTablet()) {
				datePicker = view.findViewById(R.id.datePicker);
				timePicker = view.findViewById(R.id.timePicker);
				
				//Setting theme color
				view.findViewById(R.id.bandLayout).setBackgroundColor(ThemeUtil.primaryColor);
				view.findViewById(R.id.timePickerBandLayout).setBackgroundColor(ThemeUtil.primaryColor);
			} else {
				datePicker = view.findViewById(R.id.datePickerPhone);
				timePicker = view.findViewById(R.id.timePickerPhone);
				
				//Setting theme color
				view.findViewById(R.id.bandLayoutPhone).setBackgroundColor(ThemeUtil.primaryColor);
				view.findViewById(R.id.timePickerbandLayout).setBackgroundColor(ThemeUtil.primaryColor);
				((TextView)view.findViewById(R.id.dateSelectText)).setTextColor(ThemeUtil.primaryColor);
				((TextView)view.findViewById(R.id.timeSelectText)).setTextColor(ThemeUtil.primaryColor);
			}
			
			//Setting the theme color of date picker and time picker
			try{
				((ViewGroup)datePicker.getChildAt(0)).getChildAt(0).setBackgroundColor(ThemeUtil.primaryColor);
				((ViewGroup)timePicker.getChildAt(0)).getChildAt(0).setBackgroundColor(ThemeUtil.primaryColor);
			}catch (Exception e) {
			}
			
			// The picker starts from the start view only when the title equals the localized
			// start-date string. Every other title starts from the end view.
			TextView dateTextView = null;
			if (title != null && title.equals(AppContext.getContext().getString(R.string.career_interest_start_date)))
				dateTextView = startDateView;
			else
				dateTextView = endDateView;
			// Stays the current time if the text does not parse, so the pickers then open at now.
			Date dateInitial = new Date();
			try {
				dateInitial = dateFormat.parse(dateTextView.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateInitial);
			
			// Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the fields pass
			// straight through.
			datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
			
			
			// H and k are the 24-hour letters of SimpleDateFormat. With only h or K in the
			// pattern, the picker keeps its default mode.
			if(LocalizedDate.getTimePattern().contains("H") || LocalizedDate.getTimePattern().contains("k")){
				timePicker.setIs24HourView(true);
			}
				
			Button doneButton = view.findViewById(R.id.doneButton);
			ThemeUtil.applyPrimaryButtonStyle(doneButton);
			doneButton.setOnClickListener(v -> applyPickedDateTime(dateFormat, v));
			
			Button cancelButton = view.findViewById(R.id.cancelButton);
			ThemeUtil.applyPrimaryButtonStyle(cancelButton);
			cancelButton.setOnClickListener(v -> onCancelClicked(v));
			
			TextView selectDateText = view.findViewById(R.id.selectDateText);
			selectDateText.setText(title);
		}
		
		// Drops the window title bar, leaving the layout's selectDateText as the visible heading.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return view;
	}
}
