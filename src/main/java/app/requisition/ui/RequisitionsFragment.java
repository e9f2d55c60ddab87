/*
 * Shows one employee's requisitions. They are serialized to JSON in the fragment arguments,
 * decoded once the activity exists, and laid out as adapter-built rows added by hand to a
 * LinearLayout. The root view is inflated once and kept, so rows from an earlier pass are found by
 * their AssessmentGroup tag and removed before new ones are added. Tapping a step opens a
 * RequisitionFragment when the network is connected and shows an offline message otherwise.
 */
package app.requisition.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.AssessmentGroup;
import app.requisition.RequisitionFragment;

public class RequisitionsFragment extends BaseFragment {

    /**
     * Kept across view recreation, so onCreateView hands back the same hierarchy and
     * onActivityCreated finds the layout it filled before.
     */
    private View rootView;
    /**
     * Read from the arguments in onActivityCreated and passed to every RequisitionFragment opened
     * from here.
     */
    private String employeeId;

    /**
     * Replaces this fragment and adds the change to the back stack, so going back returns to the
     * list.
     */
    private void openRequisition(AssessmentGroup requisition, String selectedStep, int requisitionPosition, String selectedTabTitle) {
     if(AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
         FragmentUtils.replaceFragmentWithDefaultBackStack(
                 getFragmentManager(), RequisitionFragment.newInstance(employeeId, requisition, selectedStep, requisitionPosition, selectedTabTitle));
     }else{
         showMessage(AppContext.getContext().getString(R.string.common_not_working_offline_msg));
     }

    }


    public static RequisitionsFragment newInstance(String employeeId, List<AssessmentGroup> requisitions) {
        Bundle bundle = new Bundle();
        JsonAdapter<List<AssessmentGroup>> requisitionListJsonAdapter = JsonParser.getMoshi().adapter(Types.newParameterizedType(List.class, AssessmentGroup.class));
        // The list is stored as a JSON string under LIST_REQUISITIONS, and onActivityCreated
        // decodes it with an adapter of the same type.
        bundle.putString("LIST_REQUISITIONS", requisitionListJsonAdapter.toJson(requisitions));
        bundle.putString("EMPLOYEE_ID", employeeId);
        RequisitionsFragment requisitionsFragment = new RequisitionsFragment();
        requisitionsFragment.setArguments(bundle);
        return requisitionsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSnackbarMessage(AppContext.getContext().getString(R.string.requisitions_fragment_title), true);
        JsonAdapter<List<AssessmentGroup>> requisitionListJsonAdapter = JsonParser.getMoshi().adapter(Types.newParameterizedType(List.class, AssessmentGroup.class));
        List<AssessmentGroup> requisitions;
       try{
           // Any exception while decoding, including when there are no arguments, falls back to an
           // empty list, so no rows are added.
           requisitions = requisitionListJsonAdapter.nullSafe().fromJson(getArguments().getString("LIST_REQUISITIONS"));
       }catch(Exception e){
           requisitions =new ArrayList<>();
       }

        if (getArguments() != null) {
            employeeId = getArguments().getString("EMPLOYEE_ID");
        }

        int requisitionPostion = 0;
        LinearLayout requisitionsLayout = rootView.findViewById(R.id.emp_listings_layout);
        // The cast picks the functional interface for the lambda, and every step click goes to
        // openRequisition.
        RequisitionAdapter requisitionAdapter = new RequisitionAdapter(getActivity(),requisitions, (RequisitionAdapter.ClickListener) (requisition, selectedStep, selectedPosition, selectedTabTitle) -> openRequisition(requisition, selectedStep, selectedPosition, selectedTabTitle));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        // Walks backward so that removing a child does not shift the ones still to be checked.
        // Only views tagged with an AssessmentGroup are removed, and other children of the layout
        // stay.
        for (int i = requisitionsLayout.getChildCount() - 1; i >= 0; i--) {
            if (requisitionsLayout.getChildAt(i).getTag() instanceof AssessmentGroup) {
                requisitionsLayout.removeViewAt(i);
            }
        }

        for (AssessmentGroup requisition : requisitions) {
            // Passing null as the reused view makes the adapter inflate a new row for each
            // requisition. The null parent is passed on unused, since the adapter inflates without
            // one.
            View requisitionListItem = requisitionAdapter.getView(requisitionPostion++, null, null);
            requisitionListItem.setLayoutParams(params);
            // The tag marks this row for removal on the next pass.
            requisitionListItem.setTag(requisition);
            requisitionsLayout.addView(requisitionListItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call, and later calls return the same view with its rows
        // still in it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_approval_listing, container, false);
        }

        return rootView;
    }


}
