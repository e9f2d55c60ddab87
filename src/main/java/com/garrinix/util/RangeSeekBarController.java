/*
 * Keeps an integer RangeSeekBar snapped to one whole period, such as a month, quarter or year, and
 * reports that period's index to the BenchmarkFragment. The bar's range runs from 0 to ten units
 * per period, so each period is a segment ten units wide. User drags arrive through
 * onRangeChanged, which finds the segment under the moved thumb and applies it. setRangeType and
 * setRatingScale rebuild the bounds and pick a starting segment. rangeType must be set before any
 * of these run, because each one switches on it.
 */
package com.garrinix.util;

import com.garrinix.screens.benchmark.BenchmarkFragment;

public class RangeSeekBarController {
	private RangeSeekBar<Integer> rangeSeekBar = null;
	private RANGES rangeType = null;
	private int absoluteMin = 0;
	private int selectedMin = 0;
	private int selectedMax = 100;
	private int rangeMax;
	private int scale;
	private BenchmarkFragment fragment = null;
	private boolean ascending = false;

	public enum RANGES {
		MONTHLY, QUARTERLY, YEARLY, WEEKLY, DAILY
	}

	private final int monthsPerYear = 12;
	private final int quartersPerYear = 4;
	/**
	 * Number of segments the bar is split into: 12 for monthly, 4 for quarterly, or the rating
	 * scale for yearly. Any other type returns -1, which callers treat as an error.
	 */
	private float getDividingFactor() {
		switch (rangeType) {
		case MONTHLY:
			return monthsPerYear;
		case QUARTERLY:
			return quartersPerYear;
		case YEARLY:
			return scale;
		default:
			return -1;	
		}
	}

	/**
	 * Number of period labels for the current type, used to pick the last segment. It returns -1
	 * for weekly and daily.
	 */
	private int getIntervalSize() {
		switch (rangeType) {
		case MONTHLY:
			return ReportUtils.monthLabels.size();
		case QUARTERLY:
			return ReportUtils.quarterLabels.size();
		case YEARLY:
			return ReportUtils.yearLabels.size();
		default:
			return -1;
		}
	}
	/**
	 * Finds which segment of width rangeMax / dividingFactor holds the value, with each segment's
	 * upper edge inclusive. For example, monthly has rangeMax 120 and factor 12, so 25 lies in
	 * (20, 30] and gives 2. A value of 0 gives 0, and a value outside (0, rangeMax] gives -1.
	 */
	private int getSegmentIndex(int value, float dividingFactor){
		for (float i=0; i<dividingFactor; i++) {
			if ((value > ((rangeMax / dividingFactor) * i)) && (value <= ((rangeMax / dividingFactor) * (i + 1)))) {
				return (int) i;
			}else if(value == 0) {
				return 0;
			}
		}
		return -1;
	}
	private void refresh(){
		rangeSeekBar.reset();
		updateRangeBounds();
		int intervalSize = getIntervalSize();
		float dividingFactor = getDividingFactor();
		if(dividingFactor != -1 && intervalSize != -1){
			// Ascending starts on the first segment; otherwise it starts on the last one, at
			// intervalSize - 1.
			if(ascending){
				applySegment(0, dividingFactor);
			}else{
				applySegment(intervalSize - 1, dividingFactor);
			}
		}else{
			LogUtil.logLong("DA", "dividingFactor || intervalSize = -1 some error occured.................");
		}
	}

	private void applySegment(int start, float dividingFactor) {
		if (start == -1){
			LogUtil.logLong("DA", "Range = -1 some error occured.................");
			return;
		}
		// Selects exactly one segment. For example, quarterly has rangeMax 40 and factor 4, so
		// start 3 gives 30 to 40. The rounded ends are stored so onRangeChanged can tell which
		// thumb moved.
		selectedMin = Math.round(start * (rangeMax / dividingFactor));
		selectedMax = Math.round((start + 1) * (rangeMax / dividingFactor));
		rangeSeekBar.setSelectedMinValue(selectedMin);
		rangeSeekBar.setSelectedMaxValue(selectedMax);
		fragment.onPeriodSelected(start);
	}
	/**
	 * Any type other than monthly, quarterly or yearly leaves rangeMax as it was. The bar's range
	 * is still reset to it.
	 */
	private void updateRangeBounds() {
		switch (rangeType) {
		case MONTHLY:
			rangeMax = monthsPerYear * 10;
			break;
		case QUARTERLY:
			rangeMax = quartersPerYear * 10;
			break;
		case YEARLY:
			rangeMax = scale * 10;
			break;
		default:
		}
		rangeSeekBar.setRange(absoluteMin, rangeMax);
	}
	public RangeSeekBarController(RangeSeekBar<Integer> rangeSeekBar, RANGES rangeType, BenchmarkFragment fragment, boolean ascending){
		this.rangeSeekBar = rangeSeekBar;
		this.rangeType = rangeType;
		this.fragment = fragment;
		this.ascending = ascending;
	}
	
	public void setRatingScale(int ratingScale){
		this.scale = ratingScale;
		updateRangeBounds();
		// Selects the last year label's segment, using the scale itself as the segment count.
		applySegment(ReportUtils.yearLabels.size() - 1, ratingScale);
	}
	public void onRangeChanged(int minValue, int maxValue){
		// Does nothing when the bar reports the selection this controller last applied.
		if(minValue == selectedMin && maxValue == selectedMax){
			return;
		}
		boolean minChanged = false;
		if(minValue != selectedMin){
			minChanged = true;
		}
		float dividingFactor = getDividingFactor();
		if(dividingFactor == -1){
			LogUtil.logLong("DA", "dividingFactor = -1 some error occured.................");
			return;
		}
		// When the min thumb moved, its segment wins; otherwise the max thumb decides. A -1 result
		// is logged and ignored by applySegment.
		int start = minChanged ? getSegmentIndex(minValue, dividingFactor): getSegmentIndex(maxValue, dividingFactor);
		applySegment(start, dividingFactor);
	}

	public void setRangeType(RANGES rangeType) {
		this.rangeType = rangeType;
		refresh();
	}

}
