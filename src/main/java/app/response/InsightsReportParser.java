/*
 * Builds a ReviewSummary2 from an insights report: header strings, a filtered list of interval
 * tags, chart rows, optional defined insights, benchmark columns, and per-section values and
 * metrics. Each list in the response is read from index 1 of its wrapper array. render fills the
 * summary step by step and sends it with arg1 84 even if parsing stops partway, because any
 * Exception is caught and the message is built after the try. The callback then receives whatever
 * fields were set before the failure. A null response returns early with no message.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.BenchmarkColumn;
import app.model2.CourseSummary;
import app.model2.GeoPoint;
import app.model2.LocalizedText;
import app.model2.ParticipantInfo;
import app.model2.ReviewSummary2;

public class InsightsReportParser extends RemainingTimeFormatter {

    public InsightsReportParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object responseObject) {

        String jsonString = (String) responseObject;

        // No message is sent for a null response, unlike the failure path below, which still sends
        // one.
        if (jsonString == null) {
            return;
        }

        // Created outside the try, so a partly filled summary still exists to send when parsing
        // throws.
        ReviewSummary2 reviewSummary2 = new ReviewSummary2();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            reviewSummary2.setName(jsonObject.getString("id"));
            reviewSummary2.setDescription(jsonObject.getString("name"));
            reviewSummary2.setCode(jsonObject.getString("description"));


            JSONArray intervalsArray = jsonObject.getJSONArray("intervals").getJSONArray(1);

            List<String> intervalsTags = new ArrayList<>();

            for (int i = 0; i < intervalsArray.length(); i++) {
                JSONObject insightDateObj = intervalsArray.getJSONObject(i);


                // Only monthly, quarterly and yearly intervals are kept, matched
                // case-insensitively; other ids are dropped. Each tag joins id and displayName
                // with a hyphen. For example, id "Yearly" with displayName "Year" becomes
                // "Yearly-Year".
                if (insightDateObj.getString("id").equalsIgnoreCase("monthly") ||
                        insightDateObj.getString("id").equalsIgnoreCase("Quarterly") ||
                        insightDateObj.getString("id").equalsIgnoreCase("Yearly")) {
                    intervalsTags.add(insightDateObj.getString("id") + "-" + insightDateObj.getString("displayName"));
                }

            }

            reviewSummary2.setTags(intervalsTags);

            JSONArray insightsArray = jsonObject.getJSONArray("insights").getJSONArray(1);

            List<ParticipantInfo> graphData = new ArrayList<>();


            for (int i = 0; i < insightsArray.length(); i++) {
                ParticipantInfo participantInfo = new ParticipantInfo();

                JSONObject jsonObject1 = insightsArray.getJSONObject(i);

                // tenant, industry and all map to the min, max and average values. All three must
                // be numbers, or the exception ends parsing at this point.
                participantInfo.setMinValue(jsonObject1.getDouble("tenant"));
                participantInfo.setEmailAddress(jsonObject1.getString("name"));
                participantInfo.setMaxValue(jsonObject1.getDouble("industry"));
                participantInfo.setAverage(jsonObject1.getDouble("all"));
                graphData.add(participantInfo);

            }

            reviewSummary2.setAttendees(graphData);

            // isNull is true for an absent key as well as for a JSON null. Without
            // definedInsights, the reviewers list is never set rather than set to an empty list.
            if (!jsonObject.isNull("definedInsights")) {

                JSONArray definedInsights = jsonObject.getJSONArray("definedInsights").getJSONArray(1);

                List<ParticipantInfo> graphData2 = new ArrayList<>();

                for (int i = 0; i < definedInsights.length(); i++) {
                    ParticipantInfo participantInfo = new ParticipantInfo();

                    JSONObject jsonObject1 = definedInsights.getJSONObject(i);

                    participantInfo.setEmailAddress(jsonObject1.getString("name"));
                    participantInfo.setFirstName(jsonObject1.getString("description"));
                    participantInfo.setFullName(jsonObject1.getString("id"));


                    graphData2.add(participantInfo);

                }

                reviewSummary2.setReviewers(graphData2);
            }


            JSONArray columnArray = jsonObject.getJSONArray("columns").getJSONArray(1);

            List<BenchmarkColumn> benchmarkColumns = new ArrayList<>();

            for (int i = 0; i < columnArray.length(); i++) {
                BenchmarkColumn participantInfo = new BenchmarkColumn();

                JSONObject jsonObject1 = columnArray.getJSONObject(i);

                participantInfo.setId(jsonObject1.getString("id"));
                participantInfo.setLogoImageUrl(jsonObject1.getString("logoImageUrl"));
                participantInfo.setTitle(jsonObject1.getString("title"));

                benchmarkColumns.add(participantInfo);

            }

            reviewSummary2.setContents(benchmarkColumns);

            // REVIEWS


            JSONArray reviewsArrary = jsonObject.getJSONArray("sections").getJSONArray(1);

            List<CourseSummary> courseSummaries = new ArrayList<>();

            for (int i = 0; i < reviewsArrary.length(); i++) {

                CourseSummary courseSummary = new CourseSummary();

                JSONObject jsonObject1 = reviewsArrary.getJSONObject(i);

                courseSummary.setId(jsonObject1.getString("id"));
                courseSummary.setTitle(jsonObject1.getString("name"));
                courseSummary.setCode(jsonObject1.getString("presentationType"));


                JSONObject valuesObject = jsonObject1.getJSONObject("values");

                // The values object is keyed by an arbitrary id per entry, so its keys are walked
                // rather than read by name. The HashMap does not keep the response order.
                Iterator<String> iter = valuesObject.keys();

                HashMap<String, GeoPoint> sectionsByKey = new HashMap<>();

                while (iter.hasNext()) {
                    String key = iter.next();


                    // The "@type" entry and null entries are skipped because getJSONObject would
                    // throw on them.
                    if (key.equals("@type") || valuesObject.isNull(key)) {
                        continue;
                    }

                    JSONObject tenantObj = valuesObject.getJSONObject(key);

                    GeoPoint geoPoint = new GeoPoint();

                    geoPoint.setAltitude(tenantObj.getDouble("all"));

                    // industry is optional: the longitude is set only when the key is present,
                    // non-null and not zero. Example: {"all": 4.0, "industry": 0, "name": "A",
                    // "tenant": 3.5} gives altitude 4.0, latitude 3.5 and label "A", and leaves
                    // longitude unset.
                    if (tenantObj.has("industry")) {

                        if (!tenantObj.isNull("industry") && tenantObj.getDouble("industry") != 0) {
                            geoPoint.setLongitude(tenantObj.getDouble("industry"));
                        }


                    }


                    geoPoint.setLabel(tenantObj.getString("name"));
                    geoPoint.setLatitude(tenantObj.getDouble("tenant"));

                    sectionsByKey.put(key, geoPoint);

                }

                courseSummary.setSectionsByKey(sectionsByKey);


                // Each section carries its own metrics list, which is also read from index 1 of
                // its wrapper.
                JSONArray detailsArray = jsonObject1.getJSONArray("metrics").getJSONArray(1);

                List<LocalizedText> sections = new ArrayList<>();


                for (int j = 0; j < detailsArray.length(); j++) {
                    JSONObject reviewsDetails = detailsArray.getJSONObject(j);

                    LocalizedText section = new LocalizedText();

                    section.setCode(reviewsDetails.getString("dataType"));
                    section.setTitle(reviewsDetails.getString("id"));
                    section.setDescription(reviewsDetails.getString("name"));
                    section.setLabel(reviewsDetails.getString("presentationType"));

                    sections.add(section);


                }

                courseSummary.setSections(sections);

                courseSummaries.add(courseSummary);

            }

            reviewSummary2.setReviews(courseSummaries);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Message message = new Message();
        message.arg1 = 84;
        message.obj = reviewSummary2;

        callback.handleMessage(message);


    }
}
