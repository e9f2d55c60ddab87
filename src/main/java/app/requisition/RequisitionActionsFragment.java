/*
 * Shows a grid of two actions for a requisition, "hiring team" and "activity", and opens the
 * matching screen. The CompetencyInfo travels as a JSON argument and is restored in onCreate.
 * onActivityCreated shows a snackbar with the requisition's last name and attaches ActionAdapter.
 * Tapping a cell goes through handleItemClick to onActionSelected. That method compares the cell's
 * label with the string resources and replaces this fragment with GroupMemberFragment or
 * RequisitionDetailFragment on the default back stack. On tablets an options menu adds cancel,
 * which reports RESULT_OK to the target fragment, and back.
 */
package app.requisition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.CompetencyInfo;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.LinkedHashMap;

public class RequisitionActionsFragment extends BaseFragment {
    private View rootView;
    private CompetencyInfo requisition;

    /**
     * Actions are matched by their localized label text, so these resources must be the same ones
     * populateActions uses as keys.
     */
    private void onActionSelected(int position, String actionName) {
        boolean internetPresent = AppshellConfiguration.getInstance().isNetworkConnectedWithContext();
        if(actionName.equals(AppContext.getContext().getString(R.string.hiring_team))) {
            // Without a network connection, tapping the hiring team cell does nothing; the
            // activity action opens whatever the connection state.
            if(internetPresent) {
                this.showMembers();
            }
        } else if(actionName.equals(AppContext.getContext().getString(R.string.activity))) {
            this.showDetails();
        }
    }

    private void showMembers() {
        // The same CompetencyInfo is serialized again into the new fragment's arguments.
        GroupMemberFragment instance = GroupMemberFragment.newInstance(this.requisition);
        FragmentUtils.replaceFragmentWithDefaultBackStack(this.getFragmentManager(), instance);
    }

    private void showDetails() {
        RequisitionDetailFragment instance = RequisitionDetailFragment.newInstance(this.requisition);
        FragmentUtils.replaceFragmentWithDefaultBackStack(this.getFragmentManager(), instance);
    }

    /**
     * A static entry point that lets the inner ActionAdapter call the private onActionSelected on
     * a given fragment.
     */
    static void handleItemClick(RequisitionActionsFragment target, int position, String action) {
        target.onActionSelected(position, action);
    }

    public static RequisitionActionsFragment newInstance(CompetencyInfo requisition) {
        Bundle arguments = new Bundle();
        JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class);
        arguments.putString("RequisitionInfo", adapter.toJson(requisition));
        RequisitionActionsFragment instance = new RequisitionActionsFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId()) {
            case R.id.action_cancel: {
                if(getActivity() != null) {
                    final Intent intent = new Intent();
                    // Reports RESULT_OK with an empty intent to the target fragment, so the opener
                    // must have set a target fragment and request code.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                break;
            }
            case R.id.action_search_back: {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requisition must have been restored in onCreate; if it is null, this call throws.
        this.showSnackbarMessage(requisition.getLastName(), true);
        GridView gridView = this.rootView.findViewById(R.id.gridview);
        Context context = this.getContext();
        ActionAdapter adapter = new ActionAdapter(context);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        try {
            JsonAdapter adapter = JsonParser.getMoshi().adapter(CompetencyInfo.class).nullSafe();
            requisition = (CompetencyInfo)adapter.fromJson(getArguments().getString("RequisitionInfo"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if(AppshellConfiguration.getInstance().isTablet()) {
            menuInflater.inflate(R.menu.requisition_actions, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        if(rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_action_grid_view, parent, false);
        }
        return this.rootView;
    }

    private class ActionAdapter extends BaseAdapter {
        private Context context;
        /**
         * LinkedHashMap keeps insertion order, so position 0 is the hiring team and position 1 is
         * the activity. getView depends on this order to index the keys and values.
         */
        LinkedHashMap<String, Integer> actions = new LinkedHashMap();

        ActionAdapter(Context cntxt) {
            this.context = cntxt;
            this.populateActions();
        }

        private void onItemClick(int position, String item, View view) {
            handleItemClick(RequisitionActionsFragment.this, position, item);
        }

        private void populateActions() {
            // Both labels are keys, so two equal strings would collapse into one entry and leave
            // one cell.
            this.actions.put(AppContext.getContext().getString(R.string.hiring_team), R.mipmap.ic_thumb_up_black_24dp);
            this.actions.put(AppContext.getContext().getString(R.string.activity), R.mipmap.ic_detail);
        }

        public int getCount() {
            return this.actions.size();
        }

        public Object getItem(int position) {
            // Rows carry their label in the view tag and the click lambda instead of through
            // getItem.
            return null;
        }

        public long getItemId(int position) {
            return 0L;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            if(view == null) {
                view = layoutInflater.inflate(R.layout.list_action, null);
            }
            // Action names and icons are read in insertion order.
            String actionName = (String)this.actions.keySet().toArray()[position];
            // The values array lines up with the keys array because both iterate in insertion
            // order; for example, position 1 gives the activity label with ic_detail.
            Integer actionImage = (Integer)this.actions.values().toArray()[position];
            ImageView imageView = view.findViewById(R.id.imageView);
            if(imageView != null) {
                imageView.setImageResource(actionImage.intValue());
                imageView.setImageTintList(ThemeUtil.primaryTint);
            }
            ((TextView)view.findViewById(R.id.textView)).setText(actionName);
            view.setTag(actionName);
            // A new listener is set on every bind, so a recycled view always clicks through to the
            // label of its current position.
            view.setOnClickListener((View v) -> onItemClick(position, actionName, v));
            return view;
        }
    }
}
