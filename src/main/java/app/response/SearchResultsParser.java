/*
 * Parses a paged search-result JSON object into a PagedResult2 whose sections are CourseOffering2
 * entries, and posts it to the callback. A response equal to the string resource R.string.obj
 * short-circuits with arg1 7 and the raw string as obj, and a null response posts nothing.
 * Otherwise the paging fields are read first, then each result at element 1 of "searchResults" is
 * mapped, including its candidate, requisition, referrer, ratings and action list. After a
 * JSONException the partly filled result is still posted.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.R;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CandidateStatus;
import app.model2.CourseOffering2;
import app.model2.Duration;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.PagedResult2;
import app.model2.RequisitionLink;
import com.garrinix.util.AppshellConfiguration;
public class SearchResultsParser extends RemainingTimeFormatter {

    public static boolean enabled;

    public SearchResultsParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object r) {

        String list = (String) r;
        // The resource is read through AppshellConfiguration's current activity, so that activity
        // must exist when render runs. A match is posted without any JSON parsing.
        if(list!=null && list.equals(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.obj))){
            Message m = new Message();
            m.arg1 = 7;
            m.obj = list;
            callback.handleMessage(m);
            return;
        }
        // A null response falls through both checks, and the callback is never called.
        if(list!=null) {
            PagedResult2 result = new PagedResult2();
            try {
                JSONObject obj = new JSONObject(list);
                // These paging values are required. If one is missing, the result keeps only the
                // fields set so far and no sections. totalCountIncorrect is stored as expanded.
                result.setPageIndex(obj.getInt("currentPageNumber"));
                result.setPageSize((obj.getInt("pageSize")));
                result.setTotalCount(obj.getInt("totalRecords"));
                result.setExpanded(obj.getBoolean("totalCountIncorrect"));
                result.setHasMore(obj.getBoolean("hasMoreRecords"));
                JSONArray searchResults = obj.getJSONArray("searchResults");
                JSONArray array = searchResults.getJSONArray(1);


                List<CourseOffering2> models = new ArrayList<CourseOffering2>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject reportObj = array.getJSONObject(i);
                    CourseOffering2 model = new CourseOffering2();

                    // sourceType is optional, and only its key is kept, as the title.
                    if (!reportObj.isNull("sourceType")) {
                        JSONObject sourceTypeJson =
                                reportObj.getJSONObject("sourceType");
                        model.setTitle(
                                sourceTypeJson
                                .getString("key")
                        );
                    }

                    // appliedOn is required, so an entry without it aborts the remaining results.
                    LocalizedDate date = new LocalizedDate(reportObj.getJSONObject("appliedOn"));

                    model.setPeriod(date);

                    if (!reportObj.isNull("email")) {

                        model.setCode(
                                reportObj.getString("email")
                        );
                    }

                    // averageRating may be JSON null, and capacity then keeps its default.
                    if (!reportObj.isNull("averageRating")) {

                        model.setCapacity(
                                reportObj.getInt("averageRating")
                        );
                    }

                    model.setEnrolled(reportObj.getInt("commentCount"));

                    // age is wrapped in a Duration and stored as the model's status.
                    model.setStatus(new Duration(reportObj.getJSONObject("age")));

                    JSONObject potential = reportObj.getJSONObject("potentialRating");
                    // The rating is taken from element 1 of the rating array; a rating array whose
                    // second element is 4 gives a duration of 4.
                    if (!potential.isNull("rating")) {
                        model.setDuration(
                                potential.getJSONArray("rating").getInt(1));

                    }

                    JSONObject requisition = reportObj.getJSONObject("jobRequisition");
                    model.setDescription(
                            requisition.getString("id")
                    );

                    if (!requisition.isNull("displayName")) {
                        model.setSummary(
                                requisition.getString("displayName")
                        );
                    }


                    // candidate is required. Its displayName, imageUrl, personId and candidateId
                    // fill stream URL, album name, identifier and bitrate of the primary contact.
                    JSONObject cand = reportObj.getJSONObject("candidate");
                    MediaTrack primaryContact = new MediaTrack();
                    primaryContact.setStreamUrl(
                            cand.getString("displayName")
                    );

                    primaryContact.setAlbumName(
                            cand.getString("imageUrl")
                    );

                    primaryContact.setIdentifier(
                            cand.getString("personId")
                    );

                    primaryContact.setBitrate(
                            cand.getString("candidateId")
                    );


                    model.setPrimaryContact(primaryContact);
                    // Only the id of requisitionCandidate is kept, as the secondary contact's
                    // identifier.
                    JSONObject reqCand = reportObj.getJSONObject("requisitionCandidate");

                    MediaTrack secondaryContact = new MediaTrack();
                    secondaryContact.setIdentifier(
                            reqCand.getString("id")
                    );
                    model.setSecondaryContact(secondaryContact);

                    model.setUrl(reportObj.getString("sourceName"));

                    model.setActive(reportObj.getBoolean("resumeExist"));

                    JSONObject expRating = reportObj.getJSONObject("experienceRating");
                    // The experience rating likewise takes element 1 of its rating array as the
                    // rank.
                    if (!expRating.isNull("rating")) {
                        JSONArray ratings = expRating.getJSONArray("rating");
                        model.setRank(ratings.getInt(1));
                    }

                    model.setOrder(reportObj.getInt("interviewCount"));

                    // The referrer is attached as manager only when referer is not JSON null;
                    // otherwise manager stays unset.
                    MediaTrack referrer = new MediaTrack();
                    if (!reportObj.isNull("referer")) {
                        JSONObject referrerJson =reportObj.getJSONObject("referer");
                        referrer.setIdentifier(
                                referrerJson.getString("personId")
                        );

                        referrer.setStreamUrl(
                                referrerJson.getString("displayName")
                        );

                        model.setManager(referrer);
                    }



                    model.setLevel(reportObj.getInt("totalRatedPersons"));

                    model.setSequence(
                            reportObj.getInt("applicantNumber")
                    );

                    JSONArray actions = reportObj.getJSONArray("actions");

                    // The actions sit at element 1 of their wrapper. Every action becomes a
                    // CandidateStatus in response order, with no filtering by key.
                    JSONArray statuses = actions.getJSONArray(1);
                    List<CandidateStatus> statusList =
                            new ArrayList<>();


                    for (int s = 0; s < statuses.length(); s++) {
                        JSONObject statusJson = statuses.getJSONObject(s);
                        CandidateStatus status = new CandidateStatus();
                        status.setActionKey(
                                statusJson.getString("actionKey")
                        );


                        status.setPrimaryAction(
                                statusJson.getBoolean("primaryAction")
                        );

                        status.setReference(
                                statusJson.getString("reference")
                        );

                        statusList.add(status);
                    }

                    model.setEntries(statusList);

                    model.setLabel(
                            reportObj.getString("source")
                    );

                    // The status object is wrapped in a RequisitionLink and stored as config.
                    model.setConfig(new RequisitionLink(reportObj.getJSONObject("status")));

                    models.add(model);
                }
                // Sections are set only after all results parse, so a failure midway discards
                // every model built so far.
                result.setSections(models);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message carries no arg1, so receivers tell it apart from the short-circuit case
            // by arg1 being 0 rather than 7.
            Message message = new Message();
            message.obj = result;
            callback.handleMessage(message);
        }
    }

}
