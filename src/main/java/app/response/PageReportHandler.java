/*
 * Builds a SectionGroup from a page report JSON. It holds top-level description, id and name, then
 * one ContentGroup per page. Each page has its name, column count, header strings, actions as
 * InsightCells and data rows as NameSets. Lists sit at index 1 of wrapper arrays. An exception is
 * printed, and the partly filled SectionGroup is still sent with arg1 85. Groups are attached only
 * after every page has parsed, so a single failure drops them all. Null input sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.ContentGroup;
import app.model2.InsightCell;
import app.model2.NameSet;
import app.model2.SectionGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageReportHandler extends RemainingTimeFormatter {
    public PageReportHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object o) {
        String jsonString = (String)o;
        if(jsonString != null){
            SectionGroup sectionGroup = new SectionGroup();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                sectionGroup.setSubtitle(jsonObject.getString("description"));
                sectionGroup.setId(jsonObject.getString("id"));
                sectionGroup.setTitle(jsonObject.getString("name"));
                JSONArray pageArray = jsonObject.getJSONArray("pages").getJSONArray(1);
                List<ContentGroup> contentGroupList = new ArrayList<>();
                for(int i = 0; i < pageArray.length(); i++){
                    ContentGroup group = new ContentGroup();
                    JSONObject jsonObject1 = pageArray.getJSONObject(i);
                    group.setTitle(jsonObject1.getString("name"));
                    group.setCount(jsonObject1.getInt("numberOfColumns"));
                    JSONArray headersArray = jsonObject1.getJSONArray("headers").getJSONArray(1);
                    List<String> headers = new ArrayList<>();
                    for(int j = 0; j< headersArray.length(); j++){
                        headers.add(headersArray.getString(j));
                    }
                    group.setTags(headers);
                    JSONArray actionsArray = jsonObject1.getJSONArray("actions").getJSONArray(1);
                    List<InsightCell> insightCellList = new ArrayList<>();
                    for(int k = 0; k < actionsArray.length(); k++){
                        InsightCell insightCell = new InsightCell();
                        JSONObject actionObject = actionsArray.getJSONObject(k);
                        insightCell.setActionType(actionObject.getString("actionType"));
                        insightCell.setText(actionObject.getString("text"));
                        insightCellList.add(insightCell);
                    }
                    group.setItems(insightCellList);
                    JSONArray dataArray = jsonObject1.getJSONArray("data").getJSONArray(1);
                    List<NameSet> nameSetList = new ArrayList<>();
                    for(int l = 0; l < dataArray.length(); l++){
                        NameSet nameSet = new NameSet();
                        // Each row is itself a wrapper whose index 1 holds the cells: two plain
                        // strings, then numeric cells that are wrappers with the number at index
                        // 1. These are turned into text by String.valueOf, so a stored 12 becomes
                        // "12.0".
                        JSONArray nameSetArray = dataArray.getJSONArray(l).getJSONArray(1);
                        nameSet.setPrefix(nameSetArray.getString(0));
                        nameSet.setSuffix(nameSetArray.getString(1));
                        nameSet.setFirst(String.valueOf(nameSetArray.getJSONArray(2).getDouble(1)));
                        nameSet.setMiddle(String.valueOf(nameSetArray.getJSONArray(3).getDouble(1)));
                        // A fifth value is read only on pages with more than three headers. A row
                        // there with just four cells stores "0", so the column still has a value.
                        // Rows on pages with three or fewer headers do not get setLast called.
                        if(headers.size() > 3) {
                            if (nameSetArray.length() > 4)
                                nameSet.setLast(String.valueOf(nameSetArray.getJSONArray(4).getDouble(1)));
                            else
                                nameSet.setLast("0");
                        }
                        nameSetList.add(nameSet);
                    }
                    group.setSessions(nameSetList);
                    contentGroupList.add(group);
                }
                sectionGroup.setGroups(contentGroupList);
            }catch (Exception e){
                e.printStackTrace();
            }

            Message msg = new Message();
            msg.obj = sectionGroup;
            msg.arg1 = 85;
            callback.handleMessage(msg);
        }
    }
}
