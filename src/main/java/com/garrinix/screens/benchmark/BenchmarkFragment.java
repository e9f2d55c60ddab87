/*
 * A fragment that loads a list of items, lets the user pick one plus a period on a range bar and
 * an interval from a popup, then requests comparison data and draws it as a grid of horizontal bar
 * charts, number cells or pie charts. Every server reply comes in through handleMessage and is
 * routed on the UI thread by handleResult according to the message's arg1. The fields interval,
 * selectedItem and requestJson carry state between the click listeners, onPeriodSelected and the
 * later detail request. The period labels live in static lists on ReportUtils, which handleResult
 * refills and buildDateLabels reads.
 */
package com.garrinix.screens.benchmark;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import app.api.BenchmarkInsightsRequest;
import app.api.BenchmarkRequest;
import app.api.BenchmarksRequest;
import app.activitystream.ui.ItemListAdapter;
import app.base.BaseFragment;
import app.response.BenchmarkHandler;
import app.response.InsightsReportParser;
import app.response.PageReportHandler;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.DimensionUtils;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.RangeSeekBar;
import com.garrinix.util.RangeSeekBarController;
import com.garrinix.util.ReportUtils;
import com.garrinix.util.VerticalTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model2.BenchmarkColumn;
import app.model2.CourseSummary;
import app.model2.FilterSet;
import app.model2.GeoPoint;
import app.model2.LocalizedText;
import app.model2.ParticipantInfo;
import app.model2.ReviewSummary2;
import app.model2.SectionGroup;
import app.model2.StringListBean;

public class BenchmarkFragment extends BaseFragment {
    private RangeSeekBarController rangeController;
    /**
     * Always held in upper case ("YEARLY", "QUARTERLY", …) because PopupAdapter and the switch in
     * onPeriodSelected compare it case-sensitively, while getPeriodLabels and getCurrentRangeType
     * ignore case.
     */
    private String interval = "YEARLY";
    private View rootView;
    /**
     * Set only when a YEARLY period is chosen, and kept afterwards, so a quarterly or monthly
     * request reuses the last year picked as its year argument.
     */
    private String selectedPeriodLabel;
    private ItemListAdapter detailAdapter;
    private BenchmarkPagerAdapter pagerAdapter;
    private PopupWindow popupWindow;
    private ViewPager viewPager;

    /**
     * A subset of allItems holding the entries whose id equals "Learning"; the sort toggle
     * switches the list between the two.
     */
    private List<ParticipantInfo> learningItems;
    private List<ParticipantInfo> allItems;
    private ItemListAdapter itemAdapter;
    private List<StringListBean> periods;
    /**
     * Stored by handleResult when a benchmark reply arrives, and later read by showDetailList to
     * fill the reviewer list in the filter panel.
     */
    private ReviewSummary2 benchmarkData;
    private ParticipantInfo selectedItem;
    private ListView listView;
    /**
     * The date-range JSON from the last onPeriodSelected call, kept so DetailClickListener can
     * send the same range with an insights request.
     */
    private String requestJson;

    private enum COLOR {BLUE, GREEN, ORANGE}

    /**
     * Rows of the benchmark grid cycle through these by row index, so row 0 is blue, row 1 green,
     * row 2 orange and row 3 blue again.
     */
    private COLOR[] colors = { COLOR.BLUE, COLOR.GREEN, COLOR.ORANGE };

    /**
     * Each palette has ten shades that all begin with the same grey, and they are indexed by
     * section position within a row, so a row can colour at most ten sections or score maps.
     */
    private int[] orangePalette = { Color.parseColor("#DDDEE0"), Color.parseColor("#FFE8B2"), Color.parseColor("#F2D591"),
            Color.parseColor("#F2C761"), Color.parseColor("#F2B830"),
            Color.parseColor("#F2A900"), Color.parseColor("#D99800"),
            Color.parseColor("#BF8600"), Color.parseColor("#A67400"),
            Color.parseColor("#8C6200") };

    private int[] greenPalette = { Color.parseColor("#DDDEE0"), Color.parseColor("#C6FF7F"), Color.parseColor("#B6F26D"),
            Color.parseColor("#A6F249"), Color.parseColor("#8DE026"),
            Color.parseColor("#78BE20"), Color.parseColor("#68A61C"),
            Color.parseColor("#588C18"), Color.parseColor("#487314"),
            Color.parseColor("#38590F") };

    private int[] bluePalette = {   Color.parseColor("#DDDEE0"),
                                    Color.parseColor("#BFEEFF"),
                                    Color.parseColor("#AFE6FA"),
                                    Color.parseColor("#96DFFA"),
                                    Color.parseColor("#79D2F2"),
                                    Color.parseColor("#5BC2E7"),
                                    Color.parseColor("#52ABCC"),
                                    Color.parseColor("#4796B3"),
                                    Color.parseColor("#336B7F"),
                                    Color.parseColor("#145066") };

    /**
     * Selecting an item highlights it, resets the interval to YEARLY, redraws the period labels
     * and resets the range bar to yearly. The chosen item is what onPeriodSelected later requests
     * data for.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The progress indicator is dismissed by one of the hideProgressDialogOnUi calls once
            // a reply is handled.
            showProgress(AppContext.getResources().getString(R.string.loading));
            itemAdapter.setSelectedPosition(i);
            itemAdapter.notifyDataSetChanged();

            if (adapterView.getItemAtPosition(i) != null) {
                interval = "YEARLY";
                selectedItem = (ParticipantInfo) adapterView.getItemAtPosition(i);
                buildDateLabels();
                rangeController.setRangeType(getCurrentRangeType());
            }
        }
    }

    /**
     * A reviewer click sends an insights request for that reviewer with the current requestJson,
     * so it only has an effect after onPeriodSelected has built a date range.
     */
    private class DetailClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            showProgress(AppContext.getResources().getString(R.string.loading));
            if (adapterView.getItemAtPosition(i) != null && requestJson != null && !requestJson.trim().equals("")) {
                ParticipantInfo info = (ParticipantInfo) adapterView.getItemAtPosition(i);
                new BenchmarkInsightsRequest(info.getFullName(), requestJson, new PageReportHandler(BenchmarkFragment.this));
            }
        }
    }

    /**
     * Falls back to the full list when the learning subset has not been built yet, which happens
     * before the first item reply.
     */
    private void showItems(boolean learning) {
        if (learning && learningItems != null) showItemList(learningItems);
        else showItemList(allItems);
    }


    /**
     * Builds one grid cell. The code selects the content: "TABLE", "" or "HEADER" add a text plus
     * a thin coloured separator to a row layout, and "HORIZONTAL_BARCHART" returns a one-bar chart
     * in place of that layout. Any other code returns the empty styled layout.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private View createCell(float weight, String text, String text2, int position, int gravity, boolean equalWidth, String code, int color, int separatorColor, float max) {
        LinearLayout layout = new LinearLayout(getActivity());
        // A zero-width view with a weight shares the row's width by weight; a weight of 0 without
        // equalWidth gives a full-width cell, as used for the section labels in a vertical column.
        if (equalWidth) {
            layout.setLayoutParams(new LinearLayout.LayoutParams( 0, (int) AppContext.getResources().getDimension(R.dimen.height_dashboard_bar), weight));
        }
        else if (weight != 0f) {
            layout.setLayoutParams(new LinearLayout.LayoutParams(0, (int) AppContext.getResources().getDimension(R.dimen.height_dashboard_bar), weight));
        }
        else {
            layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) AppContext.getResources().getDimension(R.dimen.height_dashboard_bar)));
        }

        layout.setGravity(gravity);
        layout.setBackgroundColor(Color.WHITE);
        // Odd positions get a light grey background so that alternate columns or rows are striped.
        if (position % 2 != 0) {
            layout.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        // Zero-weight cells replace the background colour with the bottom-divider drawable, so the
        // striping does not apply to them.
        if (weight == 0) {
            layout.setBackgroundResource(R.drawable.bg_bottom_divider);
        }

        if (code.equals("TABLE") || code.equals("") || code.equals("HEADER")) {
            if (code.equals("TABLE")) {
                // The US locale fixes '.' as the decimal separator, so the formatted text can be
                // fed back to Float.parseFloat. With the "#0.0" pattern, "7" becomes "7.0" and
                // "12.345" becomes "12.3".
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                df.applyPattern("#0.0");
                text = df.format(Float.parseFloat(text));
            }

            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f);
            lp.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setSingleLine(false);
            textView.setText(text);
            textView.setPadding(5, 5, 5, 5);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            layout.addView(textView);

            View separator = new View(getActivity());
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.03f);
            separator.setLayoutParams(vlp);
            separator.setBackgroundColor(separatorColor);
            layout.addView(separator);
        }
        else if (code.equals("HORIZONTAL_BARCHART")) {
            HorizontalBarChart horizontalBarChart = new HorizontalBarChart(getActivity());
            horizontalBarChart.setLayoutParams(new LinearLayout.LayoutParams(0, (int) AppContext.getResources().getDimension(R.dimen.height_dashboard_bar), weight));
            horizontalBarChart.setBackgroundColor(Color.WHITE);
            if (position % 2 != 0) {
                horizontalBarChart.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
            df.applyPattern("#0.0");
            text = df.format(Float.parseFloat(text));

            ArrayList<String> xAxis = new ArrayList<String>();
            xAxis.add(text);
            ArrayList<BarEntry> yAxis = new ArrayList<BarEntry>();
            yAxis.add(new BarEntry(Float.parseFloat(text), 0));
            BarDataSet dataSet = new BarDataSet(yAxis, "");
            // A colour of 0 keeps the chart library's default bar colour, which happens for
            // columns whose key is not tenant, vertical or all.
            if (color != 0) dataSet.setColor(color);

            horizontalBarChart.setData(new BarData(xAxis, dataSet));
            horizontalBarChart.setViewPortOffsets(0, 0, 0, 0);
            horizontalBarChart.setDescription("");
            horizontalBarChart.getLegend().setEnabled(false);

            YAxis leftAxis = horizontalBarChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            // A maximum of 0 falls back to an axis of 100. Otherwise bars are scaled against the
            // caller's maximum, so a value of 20 with a maximum of 40 fills half the cell.
            leftAxis.setAxisMaxValue((max == 0f) ? 100 : max);
            YAxis rightAxis = horizontalBarChart.getAxisRight();
            rightAxis.setDrawGridLines(false);

            horizontalBarChart.getXAxis().setDrawGridLines(false);
            rightAxis.setDrawGridLines(false);
            horizontalBarChart.setTouchEnabled(false);
            return horizontalBarChart;
        }

        // This is reached for the text codes and for unknown codes. The chart branch has already
        // returned its own view.
        return layout;
    }

    /**
     * Any value that is not BLUE or ORANGE falls through to the GREEN colour, because the default
     * label sits just above GREEN.
     */
    private int getAccentColor(COLOR color) {
        switch (color) {
            case BLUE: return AppContext.getResources().getColor(R.color.color_section_blue);
            default:
            case GREEN: return AppContext.getResources().getColor(R.color.color_section_header);
            case ORANGE: return AppContext.getResources().getColor(R.color.color_section_dark);
        }
    }

    /**
     * Returns the shared palette array itself, not a copy, with the same GREEN fallback as
     * getAccentColor.
     */
    private int[] getPalette(COLOR color) {
        switch (color) {
            case BLUE: return bluePalette;
            default:
            case GREEN: return greenPalette;
            case ORANGE: return orangePalette;
        }
    }


    /**
     * Rebuilds the label strip above the range bar: a 1dp grey divider, then for each label a
     * weight-1 text followed by another divider. All labels therefore get equal width.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void buildDateLabels() {
        int color = AppContext.getResources().getColor(android.R.color.darker_gray);

        TextView textView;
        LinearLayout linearLayout = rootView.findViewById(R.id.layout_date);
        linearLayout.removeAllViews();

        // The same params object is shared by every divider and the same lp by every label, which
        // works because none of them is changed after being added.
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(getActivity(), 1), LayoutParams.MATCH_PARENT);
        textView = new TextView(getActivity());
        textView.setLayoutParams(vlp);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundColor(color);
        linearLayout.addView(textView);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 0, LayoutParams.WRAP_CONTENT, 1);
        List<String> labels = getPeriodLabels(interval);

        // Labels are reversed only for YEARLY in dashboard_show_ltr mode. handleResult has already
        // sorted and then reversed yearLabels in that mode, so sorted labels A, B, C are stored as
        // C, B, A and shown again as A, B, C.
        if (!AppContext.getResources().getBoolean(R.bool.dashboard_show_ltr) || !interval.equalsIgnoreCase("YEARLY")) {
            for (String s : labels) {
                textView = new TextView(getActivity());
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(s);
                textView.setTextColor(Color.DKGRAY);
                linearLayout.addView(textView);

                textView = new TextView(getActivity());
                textView.setLayoutParams(vlp);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setBackgroundColor(color);
                linearLayout.addView(textView);
            }
        }
        else {
            for (int i=labels.size()-1; i>=0; i--) {
                String s = labels.get(i);
                textView = new TextView(getActivity());
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(s);
                textView.setTextColor(Color.DKGRAY);
                linearLayout.addView(textView);

                textView = new TextView(getActivity());
                textView.setLayoutParams(vlp);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setBackgroundColor(color);
                linearLayout.addView(textView);
            }
        }
    }

    /**
     * Maps the interval to one of the static label lists in ReportUtils, ignoring case, and
     * returns null for any other interval.
     */
    private List<String> getPeriodLabels(String interval) {
        if (interval.equalsIgnoreCase("yearly")) {
            return ReportUtils.yearLabels;
        }
        if (interval.equalsIgnoreCase("quarterly")) {
            return ReportUtils.quarterLabels;
        }
        if (interval.equalsIgnoreCase("monthly")) {
            return ReportUtils.monthLabels;
        }
        if (interval.equalsIgnoreCase("weekly")) {
            return ReportUtils.weekLabels;
        }

        return interval.equalsIgnoreCase("daily") ? ReportUtils.dayLabels : null;
    }

    /**
     * Makes one pie for a single column key. Each score map adds a slice only when its value for
     * that key is present and non-zero.
     */
    private View createPieChart(BenchmarkColumn col, List<HashMap<String, Double>> scores, float weight, int[] palette) {
        ArrayList<Entry> yAxis = new ArrayList<Entry>();
        ArrayList<String> xAxis = new ArrayList<String>();
        int i = 0;
        int c = 0;
        int[] colors = new int[palette.length];
        // c counts every map, including skipped ones, so it keeps a slice's x index and colour
        // tied to the map's position. i counts only the slices added. For values 5, 0 and 3, the
        // slices are (5, x0, palette[0]) and (3, x2, palette[2]).
        for (HashMap<String, Double> map : scores) {
            if (map.get(col.getKey()) != null && map.get(col.getKey()) != 0.0) {
                double num = map.get(col.getKey());
                yAxis.add(new Entry((float)num, c));
                xAxis.add(String.valueOf(num));
                // colors has palette.length slots and is filled from the front; palette[c] needs
                // the score list to have no more maps than the palette has shades.
                colors[i] = palette[c];
                i++;
            }
            c++;
        }

        // Values are hidden and the chart shows percentages, so each slice is drawn as its share
        // of the column's total.
        PieDataSet pieDataSet = new PieDataSet(yAxis, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(3f);

        PieChart pieChart = new PieChart(getActivity());
        pieChart.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        pieChart.setHoleRadius(60f);
        pieChart.setHoleColorTransparent(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setUsePercentValues(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setData(new PieData(xAxis, pieDataSet));
        pieChart.setDrawSliceText(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDescription("");
        pieChart.setTouchEnabled(false);
        return pieChart;
    }

    /**
     * Asks ReportUtils for the start and end of the period at this offset within the given year,
     * for the current interval, and wraps them in a typed JSON options object. The interval string
     * is placed into the JSON unescaped.
     */
    private String buildDashboardOptions(int offset, String year) {
        ReportUtils utils = new ReportUtils();
        String startDate = utils.formatPeriodStart(interval, offset, year);
        String endDate = utils.formatPeriodEnd(interval, offset, year);

        LogUtil.logLong("", "Start date : " + startDate + " \nend date : " + endDate);

        return "{\"@type\":\"com.garrinix.insights.presentation.domain.DashboardDisplayOptions\",\"interval\":\""+interval+"\",\"startDate\":{\"@type\":\"java.util.Date\", \"time\": \"" +
                startDate +"\"},\"endDate\":{\"@type\":\"java.util.Date\", \"time\": \"" + endDate + "\"}}";
    }

    /**
     * Same case-insensitive mapping as getPeriodLabels, except that an unknown interval falls back
     * to YEARLY instead of null.
     */
    private RangeSeekBarController.RANGES getCurrentRangeType() {
        if (interval.equalsIgnoreCase("yearly")) {
            return RangeSeekBarController.RANGES.YEARLY;
        }
        if (interval.equalsIgnoreCase("quarterly")) {
            return RangeSeekBarController.RANGES.QUARTERLY;
        }
        if (interval.equalsIgnoreCase("monthly")) {
            return RangeSeekBarController.RANGES.MONTHLY;
        }
        if (interval.equalsIgnoreCase("weekly")) {
            return RangeSeekBarController.RANGES.WEEKLY;
        }

        return interval.equalsIgnoreCase("daily") ? RangeSeekBarController.RANGES.DAILY : RangeSeekBarController.RANGES.YEARLY;
    }

    /**
     * Feeds the interval popup. Each label has the form "KEY-Text", where KEY becomes the row tag
     * and is compared with interval, and Text is displayed. Rows are built directly by
     * showDetailPopup, not attached to a ListView.
     */
    class PopupAdapter extends BaseAdapter {
        List<String> labels;

        PopupAdapter(List<String> labels) {
            this.labels = labels;
        }

        /**
         * Runs when a popup row is clicked. popupWindow is always assigned in showDetailPopup
         * before any row can be clicked.
         */
        private void selectPeriod(View view) {
            interval = (String) view.getTag();
            buildDateLabels();
            rangeController.setRangeType(getCurrentRangeType());
            popupWindow.dismiss();
        }

        public String getItem(int position) {
            return labels == null ? null : labels.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public int getCount() {
            return labels == null ? 0 : labels.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Splits on '-', so "QUARTERLY-Quarter" gives the tag QUARTERLY and the text Quarter.
            // A label needs at least one '-', or item[1] is out of range.
            final String[] item = getItem(position).split("-");

            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.list_item_popup, null);
            }

            TextView textView = convertView.findViewById(R.id.text);
            textView.setText(item[1]);
            convertView.setTag(item[0]);

            ImageView imageView = convertView.findViewById(R.id.image_check);
            // The check mark appears only on the row whose key exactly matches the current
            // interval.
            if (item[0].equals(interval)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }

            // On the last row, the second child of the row layout is hidden, so the final entry
            // has nothing drawn under it.
            if (position == labels.size() - 1) {
                LinearLayout layout = (LinearLayout) convertView;
                int count = layout.getChildCount();
                if (count > 1) {
                    layout.getChildAt(1).setVisibility(View.GONE);
                }
            }

            // The click reads the key back from the view's tag, not from position, so the row
            // layout must keep the tag set above.
            convertView.setOnClickListener(PopupAdapter.this::selectPeriod);
            return convertView;
        }
    }

    /**
     * Routes a reply by arg1. 85 carries a SectionGroup for the pager and 84 a ReviewSummary2 for
     * the benchmark grid. Anything else is treated as a FilterSet holding the item list and the
     * available periods.
     */
    private void handleResult(Message inputMessage) {
        hideProgressDialogOnUi();

        switch(inputMessage.arg1) {
            case 85: showResultPager((SectionGroup) inputMessage.obj); break;
            case 84: showBenchmarkView((benchmarkData = (ReviewSummary2) inputMessage.obj)); break;
            default:
                FilterSet filterSet = (FilterSet) inputMessage.obj;
                List<ParticipantInfo> items = filterSet.getCategories();
                periods = filterSet.getSortOptions();
                // The shared static label lists are cleared and refilled here, so they always
                // reflect the latest FilterSet. Months and quarters come only from the first
                // period's options and values, which needs at least one sort option.
                ReportUtils.yearLabels.clear();
                ReportUtils.monthLabels.clear();
                ReportUtils.quarterLabels.clear();
                for (int i=0; i<periods.size(); i++) ReportUtils.yearLabels.add(periods.get(i).getName());
                ReportUtils.monthLabels.addAll(periods.get(0).getOptions());
                ReportUtils.quarterLabels.addAll(periods.get(0).getValues());
                // Years are sorted ascending and, in dashboard_show_ltr mode, then reversed to
                // descending; buildDateLabels reverses them again for display.
                Collections.sort(ReportUtils.yearLabels);
                if (AppContext.getResources().getBoolean(R.bool.dashboard_show_ltr))
                    Collections.reverse(ReportUtils.yearLabels);

                // The range bar gets one step per period, and the labels are rebuilt after that so
                // both match.
                rangeController.setRatingScale(periods.size());
                buildDateLabels();

                allItems = items;
                // Rebuilt from scratch on each item reply, so learning entries from an earlier
                // reply do not remain.
                learningItems = new ArrayList<ParticipantInfo>();
                for (int i=0; i<items.size(); i++) {
                    ParticipantInfo item = items.get(i);
                    if (item.getId().equals("Learning")) learningItems.add(item);
                }
                showItemList(items);
                break;
        }
    }

    /**
     * Opening the filter panel also refreshes the reviewer list from the latest benchmark data.
     */
    private void showFilterPanel(View view) {
        rootView.findViewById(R.id.layout_filter).setVisibility(View.VISIBLE);
        showDetailList();
    }

    /**
     * Checked shows only the learning items; unchecked shows all items.
     */
    private void onIntervalToggle(CompoundButton compoundButton, boolean isChecked) {
        showItems(isChecked);
    }

    private void hideFilterPanel(View view) {
        rootView.findViewById(R.id.layout_filter).setVisibility(View.GONE);
    }

    /**
     * Builds every interval row up front from summary.getTags() and places the popup at the bottom
     * of the benchmark area. The offsets are half that area's height and half the more-icon's
     * width.
     */
    private void showDetailPopup(ReviewSummary2 summary, View view) {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.benchmark_popup_menu, null);
        LinearLayout linearLayout = popupView.findViewById(R.id.popup_content);

        PopupAdapter adapter = new PopupAdapter(summary.getTags());
        View listItem;

        // getView is called with null convertView and parent, so each row is freshly inflated.
        linearLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            listItem = adapter.getView(i, null, null);
            if (listItem != null) linearLayout.addView(listItem);
        }

        int yOffset = rootView.findViewById(R.id.layout_benchmark_content).getHeight() / 2;
        int xOffset = rootView.findViewById(R.id.image_more).getWidth() / 2;

        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        popupWindow.setWidth((int) EnrollmentUtils.dpToPx(200));
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup close it. shouldHandleBack also dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(AppContext.getResources()));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The popup anchors to the left edge in dashboard_show_ltr mode and to the right edge
        // otherwise; the same x offset is applied from whichever edge is used.
        if (AppContext.getResources().getBoolean(R.bool.dashboard_show_ltr)) {
            popupWindow.showAtLocation(rootView.<View>findViewById(R.id.layout_benchmark_content), Gravity.BOTTOM | Gravity.LEFT, xOffset, yOffset);
        } else {
            popupWindow.showAtLocation(rootView.<View>findViewById(R.id.layout_benchmark_content), Gravity.BOTTOM | Gravity.RIGHT, xOffset, yOffset);
        }

    }

    /**
     * Renders a benchmark reply. It builds a header row with one empty leading column plus one
     * column per BenchmarkColumn. Each CourseSummary then gets a row: a coloured vertical title,
     * its section labels, and either a bar/number grid or one pie per column.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showBenchmarkView(ReviewSummary2 data) {
        final ReviewSummary2 summary = data;

        ImageView imageView = rootView.findViewById(R.id.image_more);
        // The listener captures this reply, so the popup always lists the tags of the most
        // recently shown summary.
        imageView.setOnClickListener((View view)->{
            showDetailPopup(summary, view);
        });

        RelativeLayout layout = rootView.findViewById(R.id.layout_benchmark);
        layout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);

        List<BenchmarkColumn> headers = data.getContents();

        // The leading label column and each header share equal weight. With 3 headers, width is
        // 0.25 for each of the four header cells.
        float width = 1f/(float)(headers.size()+1);
        LinearLayout linearLayout = rootView.findViewById(R.id.layout_header);
        linearLayout.removeAllViewsInLayout();

        // Index 0 is the empty corner cell, so header k sits at position k+1 and gets the striped
        // background when k+1 is odd.
        for (int i=0; i<(headers.size()+1); i++) {
            String title = "";
            String subtitle = "";
            if (i > 0) {
                title = headers.get(i-1).getTitle();
                subtitle = headers.get(i-1).getSubtitle();
            }
            linearLayout.addView(createCell(width, title, subtitle, i, Gravity.CENTER, false, "HEADER", 0, 0, 0));
        }

        // When the reply has no reviews, only the header row is drawn.
        List<CourseSummary> rows = data.getReviews();
        linearLayout = rootView.findViewById(R.id.layout_review);
        linearLayout.removeAllViewsInLayout();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                LinearLayout.LayoutParams llp;
                LinearLayout linear = new LinearLayout(getActivity());
                llp = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                llp.setMargins(0, 5, 0, 5);
                linear.setLayoutParams(llp);
                CourseSummary course = rows.get(i);
                // Each section becomes one zero-weight, full-width label cell stacked vertically.
                // Its palette colour is used as the separator colour, which needs fewer than
                // eleven sections.
                Iterator<LocalizedText> titles = course.getSections().iterator();

                int c = 0;
                LinearLayout layout2 = new LinearLayout(getActivity());
                layout2.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                layout2.setOrientation(LinearLayout.VERTICAL);
                while (titles.hasNext()) {
                    LocalizedText title = titles.next();
                    String text = title.getDescription();
                    if (title.getLabel().equals("FLOAT_PERCENT")) {
                        text += " (in %)";
                    }
                    View cell = createCell(0f, text, "", c, Gravity.CENTER_VERTICAL, false, "", 0, getPalette(colors[i % colors.length])[c], 0);
                    cell.setPadding(1, 0, 0, 1);
                    layout2.addView(cell);
                    c++;
                }

                LinearLayout review = new LinearLayout(getActivity());
                llp = new LinearLayout.LayoutParams( 0, LayoutParams.WRAP_CONTENT, width);
                llp.setMargins(0, 0, 0, 15);
                review.setLayoutParams(llp);
                review.setGravity(Gravity.CENTER);

                // The 60px rotated title uses the row's accent colour, so the title and that row's
                // palette share a hue.
                VerticalTextView verticalTextView = new VerticalTextView(getActivity(), null);
                verticalTextView.setLayoutParams(new LinearLayout.LayoutParams(60, LayoutParams.MATCH_PARENT));
                verticalTextView.setText(course.getTitle());
                verticalTextView.refreshText();
                verticalTextView.setTextColor(Color.WHITE);
                verticalTextView.setBackgroundColor(getAccentColor(colors[i % colors.length]));
                verticalTextView.setGravity(Gravity.CENTER);
                review.addView(verticalTextView);
                review.addView(layout2);

                linear.addView(review);

                // Bar colours come from this palette by section index j, so the same section has
                // the same shade in every column.
                int[] palette = getPalette(colors[i % colors.length]);

                List<HashMap<String, Double>> scores = course.getScores();
                HashMap<String, GeoPoint> titleMap = course.getSectionsByKey();
                // Any code other than PIECHART builds a section-by-column grid on the remaining 1
                // - width of the row. createCell then decides by code whether each cell is a bar
                // chart or a number.
                if (!course.getCode().equals("PIECHART")) {
                    layout2 = new LinearLayout(getActivity());
                    float w = 1f - width;
                    layout2.setLayoutParams(new LinearLayout.LayoutParams( 0, LayoutParams.MATCH_PARENT, w));
                    layout2.setOrientation(LinearLayout.VERTICAL);
                    if (titleMap.size() > 0) {
                        String.valueOf(titleMap.get(course.getSections().get(0).getTitle()).getLatitude());
                    }
                    // Each column cell takes an equal share of the grid, for example 1/3 each with
                    // three headers.
                    float cellWidth = (float) 1 / headers.size();
                    // The first row's values set the axis maximum of each column for all rows
                    float[] maxValues = {0,0,0};
                    // Rows come from sectionsByKey looked up by each section's title in order. A
                    // title missing from that map gives a null score, and the score is
                    // dereferenced whenever a column key is tenant, vertical or all.
                    for (int j = 0; j < titleMap.size(); j++) {
                        GeoPoint score = titleMap.get(course.getSections().get(j).getTitle());

                        LinearLayout layoutRow = new LinearLayout(getActivity());
                        layoutRow.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        layoutRow.setBackgroundResource(R.drawable.bg_bottom_divider);
                        layoutRow.setPadding(1, 0, 0, 1);
                        int verticalSeen = 0;
                        for (int k = 0; k < headers.size(); k++) {
                            BenchmarkColumn column = headers.get(k);

                            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                            df.applyPattern("#0.0");

                            int color = 0;
                            String num = "0";
                            // tenant reads latitude, vertical longitude and all altitude. For the
                            // first section, each value is stored as its column's axis maximum
                            // before its own cell is built, so that bar fills its cell and later
                            // sections scale against it.
                            if (column.getKey().toLowerCase().equals("tenant")) {
                                num = String.valueOf(score.getLatitude());
                                color = palette[j];
                                if (j == 0) maxValues[0] = Float.parseFloat(df.format(Float.parseFloat(num)));
                            }
                            else if (column.getKey().toLowerCase().equals("vertical")) {
                                num = String.valueOf(score.getLongitude());
                                color = palette[j];
                                if (j == 0) maxValues[1] = Float.parseFloat(df.format(Float.parseFloat(num)));
                                verticalSeen = 1;
                            }
                            else if (column.getKey().toLowerCase().equals("all")) {
                                num = String.valueOf(score.getAltitude());
                                color = palette[j];
                                if (j == 0) {
                                    String formatted = df.format(Float.parseFloat(num));
                                    if (verticalSeen != 0) maxValues[2] = Float.parseFloat(formatted);
                                    else maxValues[1] = Float.parseFloat(formatted);
                                }
                            }

                            // The cast is valid only here, because createCell returns a
                            // HorizontalBarChart just for that code and a LinearLayout for the
                            // others.
                            View barView;
                            if (course.getCode().equals("HORIZONTAL_BARCHART")) {
                                barView = createCell(cellWidth, num, "", k + 1, Gravity.CENTER, true, course.getCode(), color, 0, maxValues[k]);
                                ((HorizontalBarChart)barView).setGridBackgroundColor(Color.WHITE);
                            }
                            else {
                                barView = createCell(cellWidth, num, "", k+1, Gravity.CENTER, true, course.getCode(), color, 0, maxValues[k]);
                            }
                            layoutRow.addView(barView);
                        }
                        layout2.addView(layoutRow);
                    }
                    linear.addView(layout2);
                }
                else {
                    // A pie row gets one pie per header, each sized like the label column, with
                    // the row's full score list split by that column's key.
                    for (int k = 0; k< headers.size(); k++) {
                        BenchmarkColumn column = headers.get(k);
                        linear.addView(createPieChart(column, scores, width, palette));
                    }
                }
                linearLayout.addView(linear);
            }
        }

        hideProgressDialogOnUi();
    }

    /**
     * Shows the empty view for a null or empty list. The adapter and its click listener are
     * created on the first non-empty list and reused after that, with only the items swapped.
     */
    private void showItemList(List<ParticipantInfo> items) {
        hideProgressDialogOnUi();

        TextView textView = rootView.findViewById(R.id.active_empty_view);
        if (null != items && items.size() != 0) {
            textView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            if (itemAdapter == null) {
                itemAdapter = new ItemListAdapter((SPCActivity) getActivity(), items, false);
                listView.setAdapter(itemAdapter);
                listView.setOnItemClickListener(new ItemClickListener());
            } else {
                itemAdapter.setItems(items);
                itemAdapter.notifyDataSetChanged();
            }

        } else {
            listView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the screen to the paged result view, hiding the filter panel and the benchmark
     * grid. A new adapter is set only when the group list is non-null.
     */
    private void showResultPager(SectionGroup row) {

        hideProgressDialogOnUi();
        rootView.findViewById(R.id.layout_filter).setVisibility(View.GONE);
        RelativeLayout layout = rootView.findViewById(R.id.layout_benchmark);
        layout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        if (row != null) {
            try {
                // Any exception while building or setting the adapter is printed and swallowed,
                // leaving the pager visible with its previous adapter.
                if (row.getGroups() != null) {
                    pagerAdapter = new BenchmarkPagerAdapter((SPCActivity) getActivity(), row.getGroups(), row.getTitle());
                    viewPager.setAdapter(pagerAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until a benchmark reply with reviewers has been stored. Like showItemList, it
     * creates the reviewer adapter once and later only replaces its items.
     */
    private void showDetailList() {
        if (benchmarkData == null || benchmarkData.getReviewers() == null) return;
        List<ParticipantInfo> items = benchmarkData.getReviewers();

        hideProgressDialogOnUi();

        TextView textView = rootView.findViewById(R.id.list_empty_view);
        ListView listView1 = rootView.findViewById(R.id.list_reviewer);

        if (null != items && items.size() != 0) {
            textView.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);

            if (detailAdapter == null) {
                detailAdapter = new ItemListAdapter((SPCActivity) getActivity(), items, true);
                listView1.setAdapter(detailAdapter);
                listView1.setOnItemClickListener(new DetailClickListener());
            } else {
                detailAdapter.setItems(items);
                detailAdapter.notifyDataSetChanged();
            }

        } else {
            listView1.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The base class gets the message first, and a true result ends handling there. Otherwise
     * handling is posted to the UI thread, provided the fragment is still attached, because
     * handleResult touches views.
     */
    @Override
    public boolean handleMessage(Message inputMessage) {
        if (super.handleMessage(inputMessage)) return true;

        if (getActivity() == null) return false;

        // False is returned even though the message is being handled here; only the base class's
        // own handling returns true.
        getActivity().runOnUiThread(()-> handleResult(inputMessage));
        return false;
    }

    /**
     * Creates the fragment with an empty argument bundle, since no setup values are passed in.
     */
    public static BenchmarkFragment newInstance() {
        Bundle bundle = new Bundle();
        BenchmarkFragment fragment = new BenchmarkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the views and listeners and sends the first item request. The benchmark grid and
     * pager stay hidden until a reply selects one of them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showDefaultProgress();
        setToolbarTitle(AppContext.getResources().getString(R.string.benchmark_title), true);

        RelativeLayout layout = rootView.findViewById(R.id.layout_benchmark);
        layout.setVisibility(View.GONE);

        listView = rootView.findViewById(R.id.list_benchmark_assessment);
        listView.setScrollingCacheEnabled(false);
        listView.setDividerHeight(0);
        listView.setBackgroundColor(Color.parseColor("#E0E0E0"));
        listView.setCacheColorHint(0);

        viewPager = rootView.findViewById(R.id.pager_benchmark);
        viewPager.setVisibility(View.GONE);

        LinearLayout linearLayout = rootView.findViewById(R.id.action_filter);
        linearLayout.setOnClickListener((View view)-> showFilterPanel(view));

        ToggleButton button = rootView.findViewById(R.id.action_sort);
        button.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked)-> onIntervalToggle(compoundButton, isChecked));

        // The reply to this request reaches handleMessage through a handler given this fragment.
        // Its default branch in handleResult uses rangeController, which is assigned just below.
        new BenchmarksRequest(new BenchmarkHandler(this));

        RangeSeekBar dashboardScrollBar = rootView.findViewById(R.id.rs_dashboard);
        // The controller starts in the range type of the current interval, which is YEARLY on a
        // fresh fragment. It also receives this fragment and the display-direction flag.
        rangeController = new RangeSeekBarController(dashboardScrollBar, getCurrentRangeType(), this, AppContext.getResources().getBoolean(R.bool.dashboard_show_ltr));

        // Each change to the range bar is passed unchanged to the controller.
        dashboardScrollBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                rangeController.onRangeChanged(minValue, maxValue);
            }
        });

        rootView.findViewById(R.id.action_havedone).setOnClickListener((View view)-> hideFilterPanel(view));
    }

    /**
     * Back first closes the filter panel, then the interval popup, returning false after either
     * one. Only when neither is open does the base class decide.
     */
    @Override
    public boolean shouldHandleBack() {

        if (rootView.findViewById(R.id.layout_filter).getVisibility() == View.VISIBLE) {
            rootView.findViewById(R.id.layout_filter).setVisibility(View.GONE);
            return false;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }

        return super.shouldHandleBack();
    }

    /**
     * Logs entry into this module with a fixed module identifier.
     */
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
        AnalyticsUtil.INSTANCE.logModule("syslv000000000003804");

    }

    /**
     * Turns a period index into a date range and requests benchmark data for the selected item. It
     * is skipped until an item has been picked.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onPeriodSelected(int index) {
        if (selectedItem == null || interval == null) return;
        TextView textView = rootView.findViewById(R.id.text_year);
        // For YEARLY, the index selects the year label and the year caption is hidden. For other
        // intervals, the caption shows the previously chosen year, which is also the year passed
        // to buildDashboardOptions.
        if (interval.equals("YEARLY")) {
            selectedPeriodLabel = ReportUtils.yearLabels.get(index);
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(selectedPeriodLabel);
            textView.setTextColor(AppContext.getResources().getColor(android.R.color.darker_gray));
        }
        showProgress(AppContext.getResources().getString(R.string.loading_message));
        // In dashboard_show_ltr mode, quarter and month indices are mirrored, so index 0 gives
        // offset 3 for quarters and offset 11 for months. Other intervals use the index as is.
        if (AppContext.getResources().getBoolean(R.bool.dashboard_show_ltr)) {
            switch(interval) {
                // The default label sits above YEARLY, so WEEKLY, DAILY and any other value fall
                // through and use the index unmirrored.
                default:
                case "YEARLY" : requestJson = buildDashboardOptions(index, selectedPeriodLabel); break;
                case "QUARTERLY" : requestJson = buildDashboardOptions(3-index, selectedPeriodLabel); break;
                case "MONTHLY" : requestJson = buildDashboardOptions(11-index, selectedPeriodLabel); break;
            }
        } else {
            requestJson = buildDashboardOptions(index, selectedPeriodLabel);
        }
        // The reply is parsed by a handler given this fragment, and the stored requestJson is
        // later reused for reviewer insights.
        new BenchmarkRequest(selectedItem.getFullName(), requestJson, new InsightsReportParser(this));
    }

    /**
     * The inflated root is cached, so later calls return the same view hierarchy and the views set
     * up in onActivityCreated stay valid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.benchmark_fragment, container, false);
        }

        return rootView;
    }
}
