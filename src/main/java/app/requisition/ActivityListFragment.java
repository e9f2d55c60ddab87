/*
 * Shows a list of JobFolder items in a vertical RecyclerView. newInstance serializes the list to
 * JSON under the "ActivityBeanList" argument, and onCreate parses it back with Moshi. onCreateView
 * inflates the layout only once, and onActivityCreated binds the parsed list to an
 * ActivityListAdapter whose click callback does nothing. On tablets an options menu is inflated:
 * close reports RESULT_OK to the target fragment, and back calls the activity's onBackPressed.
 */
package app.requisition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activitystream.ui.ActivityListAdapter;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.JobFolder;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class ActivityListFragment extends BaseFragment {
    private View rootView;
    private List<JobFolder> activities;

    // Item clicks need no handling in this list.
    private static void onItemClicked(JobFolder activity) {
    }

    public static ActivityListFragment newInstance(List<JobFolder> activities) {
        Bundle arguments = new Bundle();
        // The list is written through a parameterized List<JobFolder> type so that Moshi uses the
        // JobFolder element adapter; onCreate must build the same type to read it back.
        ParameterizedType type = Types.newParameterizedType(List.class, JobFolder.class);
        String json = JsonParser.getMoshi().adapter(type).toJson(activities);
        arguments.putString("ActivityBeanList", json);
        ActivityListFragment instance = new ActivityListFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId()) {
            case R.id.action_close : {
                if(getActivity() != null) {
                    final Intent intent = new Intent();
                    // Sends RESULT_OK with an empty intent straight to the target fragment, so the
                    // opener must have set a target fragment and request code beforehand.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                break;
            }
            case R.id.action_search_back : {
                if(this.getActivity() != null) {
                    this.getActivity().onBackPressed();
                }
                break;
            }
        }
        // Handled items still fall through to the superclass, and its result is what is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is assigned in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<JobFolder> activities = this.activities;
        // The cast requires the host activity to be a BaseActivity. If parsing failed in onCreate,
        // activities is null when it reaches the adapter.
        ActivityListAdapter adapter = new ActivityListAdapter((BaseActivity)this.getActivity(), this.getActivity().getSupportFragmentManager(),
                activities, "REQ", false, false, bean -> onItemClicked(bean));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ParameterizedType type = Types.newParameterizedType(List.class, JobFolder.class);
        JsonAdapter nonNullAdapter = JsonParser.getMoshi().adapter(type);
        try {
            String proxy = this.getArguments().getString("ActivityBeanList");
            // Any parse failure is only logged, which leaves activities null.
            activities = (List)nonNullAdapter.nullSafe().fromJson(proxy);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if(AppshellConfiguration.getInstance().isTablet()) {
            menuInflater.inflate(R.menu.detail_menu, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        // The inflated view is kept and returned again when the fragment's view is recreated, for
        // example when the fragment comes back from the back stack.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
        }
        return rootView;
    }
}
