/*
 * Hosts the events screen for a list of requisition records passed in as fragment arguments.
 * withTodoList stores the list as a Moshi JSON string, and onActivityCreated parses it back.
 * onActivityCreated then fills a LinearLayout with one CentraEventsAdapter row per record instead
 * of using a list view. The adapter gets the injected presenter field and this fragment as its
 * lifecycle owner, so presenter must be set before onActivityCreated runs.
 */
package app.centra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.json2.JsonParser;
import app.model2.RequisitionRecord;
import app.tracking.ScreenContract;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import repo.UrlRepository;

public class CentraEventsFragment extends Fragment implements ScreenContract
{
	private View rootView;
	UrlRepository presenter;

	public static CentraEventsFragment withTodoList (List<RequisitionRecord> todoEventInfoList) {
		Bundle args = new Bundle();
		ParameterizedType pt = Types.newParameterizedType(List.class, RequisitionRecord.class);
		JsonAdapter<List<RequisitionRecord>> infoListAdapter = JsonParser.getMoshi().adapter(pt);
		// Storing the list as a JSON string keeps the Bundle to a plain String, so the model type
		// does not need to be Parcelable.
		args.putString("TODO_INFO_LIST", infoListAdapter.toJson(todoEventInfoList));
		CentraEventsFragment fragment = new CentraEventsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		ParameterizedType pt = Types.newParameterizedType(List.class, RequisitionRecord.class);
		JsonAdapter<List<RequisitionRecord>> infoListAdapter = JsonParser.getMoshi().adapter(pt);

		List<RequisitionRecord> todoEventInfoList;
		try
		{
			todoEventInfoList = infoListAdapter.nullSafe().fromJson(getArguments().getString("TODO_INFO_LIST"));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// A parse failure leaves the screen with no rows.
			todoEventInfoList = new ArrayList<>();	
		}
		
		LinearLayout content = rootView.findViewById(R.id.content);
		// rootView is kept across onCreateView calls, so rows from an earlier pass are removed
		// before the new ones are added.
		content.removeAllViews();

		CentraEventsAdapter interviewAdapter = new CentraEventsAdapter((SPCActivity) getActivity(), todoEventInfoList, presenter, this);
		interviewAdapter.notifyDataSetChanged();
		int j = 0;
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams2.setMargins(0, 0, 0, 0);

		for (RequisitionRecord todoEventInfo : todoEventInfoList) {
			// Passing a null convertView makes the adapter inflate a fresh view for each record; j
			// is the index, kept in step with the loop.
			View view = interviewAdapter.getView(j,null, null);
			// The same params object is shared by all rows: full width and height, no margins.
			view.setLayoutParams(layoutParams2);
			content.addView(view);
			j++;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is inflated only once and then returned again on later calls.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.centra_events_fragment, container, false);
		}
		return rootView;
	}
}
