/*
 * Draws each requisition as a row with the competency's last name and a bar of approval steps,
 * skipping sections titled "all". Sections map to step views already in the layout at even child
 * indices of the steps container. Each shown step gets a slanted line whose heights are scaled
 * against the largest shown section position and run to the next section's height. A click records
 * the row and step name in static fields shared by every instance, then forwards to the
 * ClickListener. Shown steps split the row width through equal layout weights.
 */
package app.requisition.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrinix.util.LogUtil;
import com.garrinix.util.SlantedLineView;

import java.util.List;

import app.model2.AssessmentGroup;
import app.model2.CompetencyInfo;
import app.model2.ListingSection;

public class RequisitionAdapter extends ArrayAdapter<AssessmentGroup> {
    private List<AssessmentGroup> requisitions;
    /**
     * Reassigned on each getView call, so it holds the sections of whichever row was bound most
     * recently.
     */
    private List<ListingSection> approvalSteps;
    private ClickListener clickListener;
    private Activity activity;
    /**
     * These are static, so the last click on any adapter instance can be read from anywhere;
     * notifyRequisitionClick writes the position and code.
     */
    public static int selectedPosition;
    public static String selectedCode;
    public static String selectedTabTitle;


    public RequisitionAdapter(@NonNull Activity activity, List<AssessmentGroup> requisitionList, ClickListener requisitionClickListener) {
        super(activity, R.layout.fragment_requisition_list_item, requisitionList);
        this.requisitions = requisitionList;
        this.clickListener = requisitionClickListener;
        this.activity = activity;
    }

    /**
     * Reports the count of visible steps before the clicked one, not the raw section index, and
     * always passes a null tab title.
     */
    private void notifyRequisitionClick(int requisitionPos, int stepPos, AssessmentGroup requisition, int clickVisibleIndex, View view) {
        selectedPosition = requisitionPos;
        // stepPos is the raw section index, so the stored name belongs to the clicked section even
        // when earlier "all" sections were hidden.
        selectedCode = requisition.getSections().get(stepPos).getName();
        clickListener.onRequisitionClick(requisition, selectedCode, clickVisibleIndex, null);
    }

    @NonNull
    @Override
    public View getView(final int requisitionPos, View requisitionListItem, @NonNull ViewGroup container) {
        final AssessmentGroup requisition = requisitions.get(requisitionPos);
        CompetencyInfo competencyInfo = requisition.getCompetency();

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (requisitionListItem == null) {
            // Inflating with no parent means the root's XML layout attributes are not applied; the
            // caller sets layout params on the returned row.
            requisitionListItem = layoutInflater.inflate(R.layout.fragment_requisition_list_item, null);
        }

        TextView nameTextView = requisitionListItem.findViewById(R.id.name);
        TextView codeTextView = requisitionListItem.findViewById(R.id.code);

        nameTextView.setText(competencyInfo.getLastName());

        approvalSteps = requisition.getSections();
        int maxFromListing = 0;
        // Finds the largest position of the sections not titled "all", used to scale bar
        // heights. For example, positions 3, 7, 2 give 7. With no sections the maximum stays 0.
        for (int k = 0; k < approvalSteps.size(); k++) {
            if (!approvalSteps.get(k).getTitle().equals("all")) {
                if (approvalSteps.get(k).getPosition() > maxFromListing)
                    maxFromListing = approvalSteps.get(k).getPosition();
            }
        }

        LogUtil.logLong("max", maxFromListing + "");

        ViewGroup stepsContainer = requisitionListItem.findViewById(R.id.steps);
        int clickVisibleIndex = 0;
        for (int i = 0; i < approvalSteps.size(); i++) {
            if (!approvalSteps.get(i).getTitle().equals("all")) {
                // Step views are read at child index i * 2, keyed by the raw section index, so an
                // "all" section leaves its slot as the layout had it. The container needs a child
                // at i * 2 for each shown section, because getChildAt returns null past the end.
                ViewGroup stepViewGroup = (ViewGroup) stepsContainer.getChildAt((i * 2));
                stepViewGroup.setVisibility(View.VISIBLE);
                // The lambda needs effectively final copies. The visible index counts only shown
                // steps, so with sections all, A, B a click on B reports 1 while finalI is 2.
                final int targetClickVisibleIndex = clickVisibleIndex;
                final int finalI = i;
                stepViewGroup.setOnClickListener(v -> notifyRequisitionClick(requisitionPos, finalI, requisition, targetClickVisibleIndex, v));
                clickVisibleIndex++;

                SlantedLineView slantedLine = (SlantedLineView) stepViewGroup.getChildAt(1);
                LinearLayout approvalStepLayout = (LinearLayout) stepViewGroup.getChildAt(0);
                TextView positionTextView = (TextView) approvalStepLayout.getChildAt(0);
                TextView name = (TextView) approvalStepLayout.getChildAt(1);

                // When maxFromListing is 0 the division is skipped and the line keeps the heights
                // it already had, which on a reused view are those of an earlier bind.
                if (maxFromListing != 0) {
                    // Integer math runs before widening to float: position 3 with max 7 gives 300
                    // / 7 = 42, which becomes 0.42 below, so fractions of a percent are dropped.
                    float startHeight = (approvalSteps.get(i).getPosition() * 100 / maxFromListing);
                    float endHeight = startHeight;
                    // The end height takes the next section by raw index, which may be an "all"
                    // section. The last section gets a flat line, with end equal to start.
                    if ((approvalSteps.size() - 1) >= (i + 1)) {
                        endHeight = (approvalSteps.get(i + 1).getPosition() * 100 / maxFromListing);
                    }
                    // Zero or negative percentages are clamped to 0, and the others become
                    // fractions, giving 1.0 for the section at the maximum.
                    slantedLine.setStartHeight(startHeight > 0 ? (startHeight / 100) : 0);
                    slantedLine.setEndHeight(endHeight > 0 ? (endHeight / 100) : 0);

                    slantedLine.setColour(SlantedLineView.DEFAULT_COLOUR);

                }
                // Redraws the line even when no heights were set.
                slantedLine.invalidate();

                name.setText(approvalSteps.get(i).getDescription());

                positionTextView.setText(approvalSteps.get(i).getPosition() + " ");

            }
        }

        int stepsDisplayCount = clickVisibleIndex;

        ViewGroup.LayoutParams liparams;

        // Each step takes an equal share of the row, at most a quarter
        double weightpercentage = 1.0 / (stepsDisplayCount > 4 ? stepsDisplayCount : 4);
        // Width 0 with a weight makes LinearLayout share the row by weight. With 3 steps each gets
        // 0.25, leaving a quarter empty, and with 6 steps each gets 1/6.
        liparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        ((LinearLayout.LayoutParams) liparams).weight = (float) weightpercentage;

        // One params object is applied to every slot that matches a section, hidden "all" slots
        // included; the null check skips indices past the container's children.
        for (int k = 0; k < approvalSteps.size(); k++) {
            ViewGroup stepViewGroup = (ViewGroup) stepsContainer.getChildAt((k * 2));
            if (stepViewGroup == null) continue;
            stepViewGroup.setLayoutParams(liparams);
        }

        return requisitionListItem;
    }

    /**
     * Receives the requisition, the clicked section's name, the step's index among shown steps,
     * and a tab title.
     */
    public interface ClickListener {
        void onRequisitionClick(AssessmentGroup selectedRequisition, String selectedStep, int selectedPosition, String selectedTabTitle);
    }
}
