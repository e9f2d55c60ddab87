/*
 * Shows a list of lists of CatalogEntry in an ExpandableListView: each inner list is one group,
 * headed by its first entry's date, and each entry is a child row with its time, sku, end date and
 * a status icon. Every group is expanded as its header is bound. A row click travels through
 * ChildClickHandler, which reads the entry back from the row's tag and hands it to the
 * ChildClickListener. setGroups only replaces the data.
 */
package app.meetings;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.util.ThemeUtil;

import java.util.List;

import app.model2.CatalogEntry;

public class GroupedListAdapter extends BaseExpandableListAdapter
{
	public interface ChildClickListener
	{
		void onChildClicked(CatalogEntry catalogEntry);
	}

	/**
	 * Outer index is the group position and inner index the child position; every inner list needs
	 * at least one entry because the header reads element 0.
	 */
	private List<List<CatalogEntry>> groups;

	private ChildClickListener clickListener;

	GroupedListAdapter(List<List<CatalogEntry>> groups, ChildClickListener clickListener)
	{
		this.groups = groups;
		this.clickListener = clickListener;
	}

	/**
	 * Observers are not notified here, so the list redraws only after notifyDataSetChanged or
	 * another refresh.
	 */
	void setGroups(List<List<CatalogEntry>> groups)
	{
		this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return groups.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Ids are just positions and hasStableIds is false, so an id does not follow an entry when
		// the data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		final LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored and a new row inflated on every bind; with a null parent the
		// root's XML layout params are not applied.
		convertView = inflater.inflate(R.layout.upcoming_list_item_layout_d, null);

		final CatalogEntry	catalogEntry = groups.get(groupPosition).get(childPosition);

		TextView title = convertView.findViewById(R.id.title);
		title.setTextColor(ThemeUtil.primaryColor);
		title.setText(catalogEntry.getSchedule().getTimeInUserTimeZone());

		final ImageView enrollView = convertView.findViewById(R.id.enroll_status_img);

		// The status image is shown only for disabled entries and hidden otherwise.
		if (!catalogEntry.isEnabled())
		{
			enrollView.setVisibility(View.VISIBLE);
		}
		else
		{
			enrollView.setVisibility(View.GONE);
		}

		TextView logText = convertView.findViewById(R.id.date_1_txt);
		logText.setText(catalogEntry.getSku());

		logText = convertView.findViewById(R.id.date_2_txt);
		logText.setText(catalogEntry.getEndDate());

		// Storing the entry as the tag lets the one click handler class recover it without knowing
		// group and child positions.
		convertView.setTag(catalogEntry);
		convertView.setOnClickListener(new ChildClickHandler());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		final LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.upcoming_list_header_layout_d, null);
		TextView header = convertView.findViewById(R.id.header);  
		// An empty group would throw IndexOutOfBoundsException here.
		header.setText(groups.get(groupPosition).get(0).getSchedule().getDateInUserTimeZone());

		// Groups are always shown expanded, without the expand indicator
		ExpandableListView mExpandableList = (ExpandableListView) parent;
		// The cast above requires the parent to be the ExpandableListView itself; expansion is
		// requested again on every header bind.
		mExpandableList.expandGroup(groupPosition);
		mExpandableList.setGroupIndicator(null);
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		super.registerDataSetObserver(observer);
	}

	private class ChildClickHandler implements View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			try
			{
				// Any exception, such as a null listener or a tag that is not a CatalogEntry, is
				// caught and printed, so a failed click changes nothing on screen.
				clickListener.onChildClicked((CatalogEntry) view.getTag());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
