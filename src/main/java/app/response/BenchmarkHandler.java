/*
 * Turns a benchmark response into a FilterSet holding two lists: one StringListBean per period
 * entry under "runinfo", and one ParticipantInfo per entry under "benchmarkList". Each list in the
 * response sits at index 1 of a wrapper array, which is why getJSONArray(1) recurs. Both lists are
 * attached only at the end of the try, so any exception leaves neither set. The FilterSet is still
 * sent after such a failure. A null input sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.FilterSet;
import app.model2.ParticipantInfo;
import app.model2.StringListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BenchmarkHandler extends RemainingTimeFormatter{
    public BenchmarkHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object o) {
        String jsonString = (String)o;
        if(jsonString != null) {
            FilterSet filterSet = new FilterSet();
            JSONObject jsonObject;
            List<ParticipantInfo> participantInfoList = new ArrayList<>();
            List<StringListBean> stringListBeen = new ArrayList<>();
            try {
                jsonObject = new JSONObject(jsonString);

                // Each entry becomes one bean: "year" is its name, "duration" its key, the quarter
                // display names its values and the month display names its options.
                JSONArray jsonArrayDates = jsonObject.getJSONArray("runinfo").getJSONArray(1);

                for (int j = 0; j < jsonArrayDates.length(); j++) {
                    JSONObject jsonObject1 = jsonArrayDates.getJSONObject(j);
                    StringListBean stringListBean = new StringListBean();
                    stringListBean.setName(jsonObject1.getString("year"));
                    stringListBean.setKey(jsonObject1.getString("duration"));
                    JSONArray jsonArrayQuarters = jsonObject1.getJSONArray("quarters").getJSONArray(1);
                    List<String> stringListQuarters = new ArrayList<>();
                    for (int k = 0; k < jsonArrayQuarters.length(); k++) {
                        stringListQuarters.add(jsonArrayQuarters.getJSONObject(k).getString("displayName"));
                    }
                    stringListBean.setValues(stringListQuarters);

                    JSONArray jsonArrayMonths = jsonObject1.getJSONArray("months").getJSONArray(1);
                    List<String> stringListMonths = new ArrayList<>();
                    for (int l = 0; l < jsonArrayMonths.length(); l++) {
                        stringListMonths.add(jsonArrayMonths.getJSONObject(l).getString("displayName"));
                    }
                    stringListBean.setOptions(stringListMonths);
                    stringListBeen.add(stringListBean);
                }


                JSONArray array = jsonObject.getJSONArray("benchmarkList").getJSONArray(1);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ParticipantInfo participantInfo = new ParticipantInfo();
                    // Keys go into setters whose names differ from them: categoryDisplayName to
                    // id, description to first name, id to full name, name to email address, and
                    // the visibility key to role. Code reading ParticipantInfo must follow this
                    // mapping.
                    participantInfo.setId(object.getString("categoryDisplayName"));
                    participantInfo.setFirstName(object.getString("description"));
                    participantInfo.setFullName(object.getString("id"));
                    participantInfo.setEmailAddress(object.getString("name"));
                    participantInfo.setRole((object.getString("becnhmarkvisibility")));
                    participantInfoList.add(participantInfo);
                }
                filterSet.setSortOptions(stringListBeen);
                filterSet.setCategories(participantInfoList);

            }catch (Exception e){
                e.printStackTrace();
            }
            // Only obj is set, so what, arg1 and arg2 reach the receiver as 0.
            Message msg = new Message();
            msg.obj = filterSet;
            callback.handleMessage(msg);
        }

    }
}
