/*
 * Pages through ContentGroup objects, one page each, drawing each page as a table of rows plus a
 * strip of action buttons. instantiateItem sorts the group's rows in descending order, draws a
 * colored header from its tags and at most ten data rows, then adds one action row per
 * InsightCell. Tapping the last header cell reverses the row list, and populateTable rebuilds the
 * table, flipping the group's enabled flag that picks the arrow. The send-email action turns the
 * rows on screen into dialog choices, then captures, stitches and shares them through an email
 * chooser.
 */
package com.garrinix.screens.benchmark;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.garrinix.screens.goals.createGoal.CreateGoalFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ReportUtils;
import com.garrinix.util.ThemeUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.model2.ContentGroup;
import app.model2.InsightCell;
import app.model2.NameSet;

public class BenchmarkPagerAdapter extends PagerAdapter {

    private String title;
    private List<ContentGroup> insights;
    private int pageCount;
    private Activity activity;

    BenchmarkPagerAdapter(Activity p_activity, List<ContentGroup> pInsights, String title) {
        this.insights = pInsights;
        // getCount returns this snapshot, so the list's size is read only once, here.
        this.pageCount = pInsights.size();
        this.title = title;
        activity = p_activity;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.insights_pager_item, container, false);
        try {

            LogUtil.logLong("InsightPageAdapter", "instantiateItem positoin = " + position);

            ContentGroup insight = insights.get(position);
            ((TextView)view.findViewById(R.id.insights_title)).setText(title);

            // Collects the prefix of each drawn data row. The action listeners share this list,
            // and openExportDialog clears and refills it before showing choices.
            List<String> tags = new ArrayList<>();
            ((TextView)view.findViewById(R.id.subtitle)).setText(insight.getTitle());

            List<NameSet> rows = insight.getSessions();
            // Sorts the group's session list in place, highest value first. The refresh listener
            // later reverses this same list.
            Collections.sort(rows, new RowComparator());
            int count = insight.getCount();
            // Each column gets an equal share of the row width: a count of 4 gives 0.25 per cell.
            float weight = (float) 1/count;

            TableLayout table = view.findViewById(R.id.data_rows);

            List<String> cells = insight.getTags();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            TableRow row = new TableRow(activity);
            row.setLayoutParams(layoutParams);

            // Only the last header cell shows a sort arrow and reacts to taps. With a single tag
            // the first-cell branch wins, so no arrow is drawn. The arrow points up while
            // insight.isEnabled() is true.
            for (int i = 0; i < cells.size(); i++) {
                View cell;
                if(i == 0) {
                    cell = createTextCell("\u2001" + cells.get(i), "#5BC2E7", weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false);
                } else if (i == cells.size()-1) {
                    cell = createTextCell("\u2001" + cells.get(i), "#5BC2E7", weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, true, insight.isEnabled(), false);
                    // The listener holds the tag list, the sorted rows, this table and the group,
                    // so a tap rebuilds this page's table in place.
                    cell.setOnClickListener(new RowsRefreshListener(cells, rows, table, insight));
                } else {
                    cell = createTextCell("\u2001" + cells.get(i), "#5BC2E7", weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false);
                }
                row.addView(cell);
            }
            table.addView(row, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // At most ten data rows are shown on a page.
            int maxSize = 10;
            // When the group has no rows, only the header is drawn and the no_data view is made
            // visible.
            if(rows.size() > 0) {
                int size = rows.size();
                if (size > maxSize) {
                    size = maxSize;
                }
                for (int i = 0; i < size; i++) {
                    NameSet rs = rows.get(i);
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    row = new TableRow(activity);
                    row.setLayoutParams(layoutParams);
                    // The prefix column is a colored label. Its leading U+2001 space is stripped
                    // again by openExportDialog when it reads this text back.
                    row.addView(createTextCell("\u2001" + rs.getPrefix(), "#5BC2E7", weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
                    tags.add(rs.getPrefix());
                    // These columns go through createTextCell's numeric path, so each value must
                    // parse as a Double. The optional last column is shown with exactly one
                    // fraction digit, so "7" appears as "7.0".
                    row.addView(createTextCell(rs.getFirst(), null, weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
                    row.addView(createTextCell(rs.getMiddle(), null, weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
                    if (rs.getLast() != null) {
                        row.addView(createTextCell(rs.getLast(), null, weight, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, true));
                    }
                    table.addView(row, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            } else {
                TextView empty = view.findViewById(R.id.no_data);
                empty.setVisibility(View.VISIBLE);
            }

            // Each InsightCell becomes one row holding a text box with its offering id and a
            // tappable icon button. Either one is left out when createActionCell returns null.
            List<InsightCell> actions = insight.getItems();
            TableLayout actionsTable = (TableLayout) view.findViewById(R.id.actions_row);

            if(actions != null) {
                for(int i = 0; i < actions.size(); i++) {
                    InsightCell cell = actions.get(i);
                    TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    TableRow actionRow = new TableRow(activity);
                    actionRow.setLayoutParams(tableLayoutParams);
                    actionRow.setGravity(Gravity.LEFT);
                    String actionStr = cell.getAction();

                    String heading = insight.getTitle();
                    View cellView = createActionCell(actionStr, true, heading, table, tags,cell.getOfferingId());

                    if(cellView != null) {
                        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        actionRow.addView(cellView, cellLayoutParams);
                    }

                    // The second call builds the icon-and-label button, which is the part that
                    // carries the click listener.
                    cellView = createActionCell(cell.getAction(), false, insight.getTitle(), table, tags,cell.getOfferingId());
                    if(cellView != null) {
                        actionRow.addView(cellView);
                    }
                    actionsTable.addView(actionRow, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }

            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns null for ASSIGN_GOAL when the configuration's function bean is disabled, which hides
     * that action entirely. With fullWord it builds a bordered box that shows offeringId, but only
     * for SEND_EMAIL and ASSIGN_GOAL; other actions get an empty box. Otherwise it builds an icon
     * with a localized label that handles taps.
     */
    private View createActionCell(String action, boolean fullWord, String title, TableLayout table, List<String> headers, String offeringId) {
        if (action.equals("ASSIGN_GOAL") && !AppshellConfiguration.getInstance().getFuncBean().isEnabled()) {
            return null;
        }
        LinearLayout actionCell = new LinearLayout(activity);
        actionCell.setOrientation(LinearLayout.HORIZONTAL);
        if(fullWord) {
            TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity= Gravity.LEFT | Gravity.CENTER_VERTICAL;
            actionCell.setLayoutParams(params);
            actionCell.setMinimumWidth(500);
            actionCell.setBackgroundResource(R.drawable.border_layout);
            TextView cellTextView = new TextView(activity);
            // params is the same object already set on actionCell, so these margins apply to the
            // cell and its text view alike.
            params.setMargins(5,5,30,5);
            cellTextView.setLayoutParams(params);
            if (action.equals("SEND_EMAIL")) {
                cellTextView.setText(offeringId);
            } else if(action.equals("ASSIGN_GOAL")) {
                cellTextView.setText(offeringId);
            }
            actionCell.addView(cellTextView);
        } else {
            TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, (int) activity.getResources().getDimension(R.dimen.list_item_height));
            params.setMargins(0,0,40,0);
            actionCell.setLayoutParams(params);
            actionCell.setGravity(Gravity.CENTER|Gravity.CENTER_HORIZONTAL);
            actionCell.setBackgroundResource(R.drawable.border_layout);

            ImageView cellImageView = new ImageView(activity);
            TableRow.LayoutParams imageParams = new TableRow.LayoutParams(40, 30);
            imageParams.setMargins(5,5,5,5);
            cellImageView.setLayoutParams(imageParams);
            TextView cellTextView = new TextView(activity);
            cellTextView.setLayoutParams(params);
            cellTextView.setGravity(Gravity.CENTER);
            cellTextView.setTextColor(Color.BLACK);

            // Maps the action name to an index for the icon switch. An unknown action keeps -1,
            // which leaves the image and label empty while the cell still gets a click listener.
            // START_MEETING reuses the email icon.
            int caseValue = -1;
            switch (action) {
                case "SEND_EMAIL":
                    caseValue = 0;
                    break;
                case "ASSIGN_LEARNING":
                    caseValue = 1;
                    break;
                case "ASSIGN_GOAL":
                    caseValue = 2;
                    break;
                case "START_MEETING":
                    caseValue = 3;
                    break;
            }

            switch(caseValue) {
                case 0:
                    cellImageView.setImageResource(R.drawable.email);
                    cellTextView.setText(activity.getResources().getString(R.string.send_email));
                    break;
                case 1:
                    cellImageView.setImageResource(R.drawable.insights_learning);
                    cellTextView.setText(activity.getResources().getString(R.string.assign_learning));
                    break;
                case 2:
                    cellImageView.setImageResource(R.drawable.assign_goal);
                    cellTextView.setText(activity.getResources().getString(R.string.assign_goal));
                    break;
                case 3:
                    cellImageView.setImageResource(R.drawable.email);
                    cellTextView.setText(activity.getResources().getString(R.string.start_meeting));
                    break;
            }
            // ActionClickListener responds only to ASSIGN_GOAL and SEND_EMAIL, so taps on other
            // actions do nothing.
            actionCell.setOnClickListener(new ActionClickListener(action, title, table, headers, offeringId));
            actionCell.addView(cellImageView);
            actionCell.addView(cellTextView);
        }
        return actionCell;
    }

    /**
     * Makes one table cell. A positive weight gives zero width, that weight and the
     * table_cell_height dimension; zero or less wraps content. icon builds a header cell with text
     * and an up or down arrow. Otherwise a non-null color gives a white label on that color with a
     * one-pixel gray border, and a null color treats value as a number.
     */
    private View createTextCell(String value, String color, float weight, int gravity, boolean icon, boolean arrowUp, boolean round) {
        TableRow.LayoutParams params;
        if(weight > 0) {
            params = new TableRow.LayoutParams(0, (int)activity.getResources().getDimension(R.dimen.table_cell_height), weight);
        } else {
            params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        View valueView;

        if(icon) {
            // Header cell with a sort direction arrow.
            LinearLayout cell = new LinearLayout(activity);
            cell.setLayoutParams(params);
            // color must be non-null here because Color.parseColor is called on it; every icon
            // caller passes the header color.
            cell.setBackgroundColor(Color.parseColor(color));
            cell.setOrientation(LinearLayout.HORIZONTAL);
            cell.setGravity(gravity);
            TextView valueInCell = new TextView(activity);
            valueInCell.setGravity(gravity);
            valueInCell.setSingleLine();
            valueInCell.setEllipsize(TextUtils.TruncateAt.END);
            valueInCell.setTextColor(Color.WHITE);
            valueInCell.setText(value);
            cell.addView(valueInCell);
            ImageView cellImageView = new ImageView(activity);
            // Up arrow when arrowUp is true, down otherwise.
            if(arrowUp) {
                cellImageView.setImageResource(R.drawable.arrow_up);
            } else {
                cellImageView.setImageResource(R.drawable.arrow_down);
            }
            cell.addView(cellImageView);
            valueView = cell;
        } else {
            TextView cellTextView = new TextView(activity);
            cellTextView.setGravity(gravity);
            cellTextView.setSingleLine();
            cellTextView.setEllipsize(TextUtils.TruncateAt.END);
            cellTextView.setTextColor(Color.BLACK);
            cellTextView.setLayoutParams(params);
            if(color != null) {
                cellTextView.setTextColor(Color.WHITE);
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor(color));
                gd.setStroke(1, Color.GRAY);
                cellTextView.setBackgroundDrawable(gd);
                cellTextView.setText(value);
            } else if(color == null) {
                cellTextView.setBackgroundResource(R.drawable.border_layout);
                NumberFormat format = NumberFormat.getInstance();
                if(round) {
                    format.setMaximumFractionDigits(1);
                    format.setMinimumFractionDigits(1);
                } else {
                    format.setMaximumFractionDigits(0);
                }
                cellTextView.setText("\u2001" + format.format(Double.valueOf(value)));
            }

            valueView = cellTextView;
        }
        return valueView;
    }

    /**
     * Holds what one action button needs at tap time. headers is the page's shared prefix list,
     * which openExportDialog refills.
     */
    private class ActionClickListener implements View.OnClickListener {
        String action;
        String title;
        TableLayout table;
        List<String> headers;
        String offeringId;

        private ActionClickListener(String action, String title, TableLayout table, List<String> headers, String offeringId) {
            this.action = action;
            this.title = title;
            this.table = table;
            this.headers = headers;
            this.offeringId = offeringId;
        }

        @Override
        public void onClick(View view) {
            if(action.equals("ASSIGN_GOAL")) {
                CreateGoalFragment fragment = CreateGoalFragment.Companion.create(true);
                // The goal dialog is shown only when isTablet() is false; on tablets this tap does
                // nothing. The activity must be an SPCActivity for the fragment manager cast to
                // succeed.
                if(!AppshellConfiguration.getInstance().isTablet()) {
                    FragmentUtils.showDialogFragment(((SPCActivity)activity).getSupportFragmentManager(), fragment, "createGoalFragment");
                }
            } else if(action.equals("SEND_EMAIL")) {
                openExportDialog(headers, table, title, offeringId);
            }
        }
    }

    /**
     * Opens a multi-choice dialog titled with taskName, which is the action cell's offering id,
     * with one choice per data row currently in the table. Send captures the header plus the
     * checked rows, and Cancel only dismisses.
     */
    private void openExportDialog(List<String> headers, TableLayout table, String title, String taskName) {

        // Choices follow the rows currently drawn in the table, in table order.
        headers.clear();
        // Child 0 is the header row, so reading starts at 1. After a sort toggle, populateTable
        // has drawn every row rather than ten, so the list can be longer. substring(1) drops the
        // leading U+2001 space.
        for (int i = 1; i < table.getChildCount(); i++) {
            String rowName = ((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString();
            headers.add(rowName.substring(1));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(taskName);

        // selectedItems holds table child indexes in the order they were checked. filenames
        // collects the capture files for one send.
        final List selectedItems = new ArrayList();
        final List filenames = new ArrayList();
        boolean[] selectData = new boolean[headers.size()];

        // Both buttons get null listeners here and are rewired in onShow, because a builder
        // listener always closes the dialog. This way an empty selection keeps the dialog open and
        // shows a toast.
        builder.setPositiveButton(activity.getString(R.string.send), null);
        builder.setNegativeButton(activity.getString(R.string.cancel), null);

        builder.setMultiChoiceItems((CharSequence[])headers.toArray(new CharSequence[headers.size()]), selectData, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Row indexes are shifted by one because row 0 of the table is the header.
                if(isChecked){
                    selectedItems.add(which+1);
                } else {
                    int index = selectedItems.indexOf(which+1);
                    // indexOf returns an int, so List.remove(int) removes by position. With
                    // choices 0 and 2 checked the list is [1, 3]; unchecking 0 removes position 0
                    // and leaves [3].
                    selectedItems.remove(index);
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSelectedRowsByEmail(selectedItems, dialog, filenames, table, title, view);
                    }
                });

                Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog(dialog, view);
                    }
                });
            }
        });

        // Taps outside the dialog leave it open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * With no selection it shows a toast and the dialog stays open. Otherwise it captures the
     * header row first, then each chosen row in the order it was checked, which is not table
     * order. It stitches the images top to bottom, saves them, exposes the file through the app's
     * FileProvider authority and sends it with name as subject and body. Only the per-row captures
     * are deleted afterwards, because fpath is not in filenames. Any exception is printed and
     * skips the remaining steps.
     */
    private void sendSelectedRowsByEmail(final List selectedItems, final AlertDialog dialog, final List filenames, final TableLayout table, String name, View view) {
        try {
            if(selectedItems.size() > 0) {
                dialog.dismiss();
                filenames.add(ReportUtils.captureViewToFile(table.getChildAt(0)).getAbsolutePath());
                for(int i = 0; i < selectedItems.size(); i++) {
                    filenames.add(ReportUtils.captureViewToFile(table.getChildAt((int)selectedItems.get(i))).getAbsolutePath());
                }
                File fpath = ReportUtils.saveBitmapToFile(null, ReportUtils.stitchBitmapsVertically(filenames));

                Uri path = FileProvider.getUriForFile(activity, "com.garrinix.spc.provider", fpath);
                sendEmail("",name,name,path);
                ReportUtils.deleteFiles(filenames);
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_row_selected), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEmail(String recipient, String subject, String message, Uri path){

        final Intent emailIntent = new Intent(path == null ? android.content.Intent.ACTION_SENDTO : android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { recipient});
        if(subject != null ){
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        if(message != null ){
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        }
        if(path != null){
            emailIntent.setType("image/*");
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.putExtra(Intent.EXTRA_STREAM, path);
        } else {
            emailIntent.setData(Uri.parse("mailto:"));
        }

        if(emailIntent.resolveActivity(activity.getPackageManager()) != null){
            activity.startActivity(Intent.createChooser(emailIntent, AppContext.getContext().getString(R.string.create_chooser)));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so removing it detaches the page.
        container.removeView((View) object);
    }

    /**
     * Orders rows by numeric value, largest first, using the last column, or the middle column
     * when rs1 has no last value. The column is chosen from rs1 alone. Example: last values "4.5"
     * and "7" give Double.compare(7, 4.5) > 0, so the 7 row sorts first.
     */
    private class RowComparator implements Comparator<NameSet> {
        @Override
        public int compare(NameSet rs1, NameSet rs2) {
            if(rs1.getLast() == null) {
                return Double.compare(Double.valueOf(rs2.getMiddle()), Double.valueOf(rs1.getMiddle()));
            } else {
                return Double.compare(Double.valueOf(rs2.getLast()), Double.valueOf(rs1.getLast()));
            }
        }
    }

    /**
     * Reversing the sorted list flips it between descending and ascending, and it then redraws
     * from that shared list, so each tap alternates the order.
     */
    private class RowsRefreshListener implements View.OnClickListener {
        private List<String> headers;
        private List<NameSet> rows;
        private TableLayout table;
        private ContentGroup insight;

        private RowsRefreshListener(List<String> headers, List<NameSet> rows, TableLayout table, ContentGroup insight) {

            this.headers = headers;
            this.rows = rows;
            this.table = table;
            this.insight = insight;
        }

        @Override
        public void onClick(View view) {
            Collections.reverse(rows);
            populateTable(headers, rows, table, insight);
        }
    }

    /**
     * Redraws the whole table from rows. Flipping the enabled flag before drawing makes the new
     * header arrow point the other way: true shows up, false shows down. Unlike instantiateItem,
     * it draws every row, uses a fixed 0.25 weight per column and formats the last column as a
     * whole number, because round is false here.
     */
    private void populateTable(List<String> headers, List<NameSet> rows, TableLayout table, ContentGroup insight) {

        // Clears the old header and rows without requesting a layout; the addView calls below
        // request one.
        table.removeAllViewsInLayout();

        if(insight.isEnabled()) {
            insight.setEnabled(false);
        } else {
            insight.setEnabled(true);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(activity);
        row.setLayoutParams(layoutParams);

        for (int i = 0; i < headers.size(); i++) {
            View cell;
            if(i == 0) {
                cell = createTextCell("\u2001" + headers.get(i), "#5BC2E7", 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false);
            } else if (i == headers.size()-1) {
                cell = createTextCell("\u2001" + headers.get(i), "#5BC2E7", 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, true, insight.isEnabled(), false);
                // Each rebuild attaches a fresh listener over the same lists, so repeated taps
                // keep alternating.
                cell.setOnClickListener(new RowsRefreshListener(headers, rows, table, insight));
            } else {
                cell = createTextCell("\u2001" + headers.get(i), "#5BC2E7", 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false);
            }
            row.addView(cell);
        }
        table.addView(row, new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < rows.size(); i++) {
            NameSet rs = rows.get(i);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            row = new TableRow(activity);
            row.setLayoutParams(layoutParams);
            row.addView(createTextCell("\u2001" + rs.getPrefix(), "#5BC2E7", 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
            row.addView(createTextCell(rs.getFirst(), null, 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
            row.addView(createTextCell(rs.getMiddle(), null, 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
            if (rs.getLast() != null) {
                row.addView(createTextCell(rs.getLast(), null, 0.25f, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, false, false));
            }
            table.addView(row, new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
    }
}
