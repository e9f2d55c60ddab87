/*
 * Turns a paged JSON response of requisitions into a PagedResult2 of AssessmentGroup items and
 * hands it to the callback as a Message. Each requisition becomes one CompetencyInfo plus a list
 * of ListingSection tabs, sorted by their sequence value and carrying optional per-status counts.
 * A static flag set through setRequestType picks the success code for every instance. A
 * bad-request string or any JSON error sends code 7 with no payload, and null input sends nothing.
 */
package com.garrinix.spc.command;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.AssessmentGroup;
import app.model2.CompetencyInfo;
import app.model2.CountEntry;
import app.model2.Duration;
import app.model2.ListingSection;
import app.model2.LocalizedDate;
import app.model2.PagedResult2;
import com.garrinix.util.AppshellConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllRequisitionCommand extends RemainingTimeFormatter{
	
	public enum REQUEST_TYPE{
		RECRUITING_RENDERER,
		CANDIDATE_RENDERER
	}
	public AllRequisitionCommand(Handler.Callback handler){
		super(handler);
	}
	/**
	 * Static and shared by all instances; it starts false, so success messages carry code 11 until
	 * setRequestType selects RECRUITING_RENDERER.
	 */
	private static boolean recruitingRenderer;
	
	public static void setRequestType(REQUEST_TYPE type){
		switch(type){
		case RECRUITING_RENDERER:
			recruitingRenderer = true;
			break;
		case CANDIDATE_RENDERER:
			recruitingRenderer = false;
			break;
		}
	}

	@Override
	public void render(Object data){
		// The data must be a String; the bad-request text is compared with the localized resource
		// string of the current activity.
		String strResult = (String) data;
		if(strResult!= null && strResult.equals(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.bad_request))) {
			Message msg = new Message();
			msg.arg1 = 7;
			msg.obj = null;
			callback.handleMessage(msg);
			return;
		}
		if (null != strResult) {
			PagedResult2 pagedResult = new PagedResult2();
			try {
				JSONObject jsonObj = new JSONObject(strResult);
				pagedResult.setPageIndex(jsonObj.getInt("currentPageNumber"));
				pagedResult.setPageSize(jsonObj.getInt("pageSize"));
				pagedResult.setTotalCount(jsonObj.getInt("totalRecords"));
				// Paging fields are read first because jsonObj is reused below for each result
				// entry.
				pagedResult.setExpanded(jsonObj.getBoolean("totalCountIncorrect"));
				pagedResult.setHasMore(jsonObj.getBoolean("hasMoreRecords"));
				// The results list sits at index 1 of the searchResults array, and the same
				// index-1 pattern is used for statusTabs and statusList.
				JSONArray jsonArr = jsonObj.getJSONArray("searchResults")
						.getJSONArray(1);

				List<AssessmentGroup> assessmentList = new ArrayList<AssessmentGroup>();
				for (int index = 0; index < jsonArr.length(); index++) {
					 jsonObj = jsonArr.getJSONObject(index);
					 AssessmentGroup assessmentGrp = new AssessmentGroup();
					 JSONObject requisitionInfoObj = jsonObj.getJSONObject("requisitionInfo");
					 LocalizedDate date = new LocalizedDate(requisitionInfoObj.getJSONObject("createdOn"));
					 CompetencyInfo competencyInfo = new CompetencyInfo();
					 competencyInfo.setStartDate(date);
					 
					 // isNull is true for both an absent key and a JSON null, and in either case
					 // the end date stays unset.
					 if(!requisitionInfoObj.isNull("targetDate")){
						 date = new LocalizedDate(requisitionInfoObj.getJSONObject("targetDate"));
						 competencyInfo.setEndDate(date);
					 }
						
					 Duration duration = new Duration(requisitionInfoObj.getJSONObject("age"));
					 competencyInfo.setDuration(duration);
					 // Requisition fields are stored in CompetencyInfo slots by position: the id
					 // as first name, the title as last name and the team id as email.
					 competencyInfo.setFirstName(requisitionInfoObj.getString("requisitionId"));
					 competencyInfo.setLastName(requisitionInfoObj.getString("requisitionTitle"));
					 if(requisitionInfoObj.has("bottomCandidateCount"))
						 competencyInfo.setLevel(requisitionInfoObj.getInt("bottomCandidateCount"));
					 // These fields are required. A missing one throws JSONException, and the whole
					 // page is reported as a failure (code 7).
					 competencyInfo.setCount(requisitionInfoObj.getInt("candidatesCount"));
					 competencyInfo.setRank(requisitionInfoObj.getInt("topCandidateCount"));
					 competencyInfo.setEmail(requisitionInfoObj.getString("teamId"));
					 
					 requisitionInfoObj = jsonObj.getJSONObject("requisitionCandidateSummary");
					 // Read before the loop because requisitionInfoObj is then reassigned to each
					 // tab object; every section of this requisition gets the same name.
					 String defaultTab = requisitionInfoObj.getString("defaultTab");
					 List<ListingSection> listingSetion = new ArrayList<ListingSection>();
					 JSONArray statusTabsJsonArr = requisitionInfoObj.getJSONArray("statusTabs").getJSONArray(1);
					 for (int innerCnt = 0; innerCnt < statusTabsJsonArr.length(); innerCnt++) {
						 ListingSection section = new ListingSection();
						 requisitionInfoObj = statusTabsJsonArr.getJSONObject(innerCnt);
						 section.setDescription(requisitionInfoObj.getString("categoryName"));
						 section.setName(defaultTab);
						 section.setTitle(requisitionInfoObj.getString("categoryKey"));
						 // The tab's sequence goes into limit, which the comparator sorts on, and
						 // its count goes into position.
						 section.setLimit(requisitionInfoObj.getInt("sequence"));
						 section.setPosition(requisitionInfoObj.getInt("count"));
						 // Without a statusList the section's items are never set.
						 if(!requisitionInfoObj.isNull("statusList")){
							 JSONArray statusListJsonArr = requisitionInfoObj.getJSONArray("statusList").getJSONArray(1);
							 List<CountEntry> countList = new ArrayList<CountEntry>();
							 for(int i=0;i<statusListJsonArr.length(); i++ ){
								countList.add(new CountEntry(statusListJsonArr.getJSONObject(i)));
							 }
							 section.setItems(countList);
						 }
						 listingSetion.add(section);
					 }
					 
					 assessmentGrp.setCompetency(competencyInfo);
					
					 RequisitionCardComparator item = new RequisitionCardComparator();
					 // Collections.sort is stable, so tabs with equal sequence keep their JSON
					 // order; sequences 3, 1, 2 come out as 1, 2, 3.
					 Collections.sort(listingSetion, item);
					 assessmentGrp.setSections(listingSetion);
					 
					 assessmentList.add(assessmentGrp);
				}
				pagedResult.setLessons(assessmentList);
			} catch (JSONException e) {
				e.printStackTrace();
				Message errMsg = new Message();
				errMsg.arg1 = 7;
				errMsg.obj = null;
				callback.handleMessage(errMsg);
				return;
			}
			
			Message msg = new Message();
			if(recruitingRenderer){
				msg.arg1 = 0;
			}
			else{
				msg.arg1 = 11;
			}
			msg.obj = pagedResult;
			callback.handleMessage(msg);
		}
	}
	
	/**
	 * Orders sections by limit ascending, using explicit comparisons rather than subtraction, so
	 * extreme int values cannot overflow.
	 */
	class RequisitionCardComparator implements Comparator<ListingSection>{

		@Override
		public int compare(ListingSection firstListingSection,
				ListingSection secondListingSection) {
			if(firstListingSection.getLimit() < secondListingSection.getLimit())
		        return -1;
		    if(firstListingSection.getLimit() > secondListingSection.getLimit())
		        return 1;
		    return 0;
		}
	}
}
