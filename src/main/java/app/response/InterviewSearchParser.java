/*
 * Turns an interview-search response string into a PagedResult2 and hands it to the callback as a
 * Message. render first compares the string with a localized resource text and, on a match, sends
 * a message with arg1 7 and no object. Otherwise it reads the paging fields, then builds one
 * RequisitionRecord per search result: each holds its interviewers as ContactInfo2 entries, the
 * candidate as a MediaTrack and any actions as CandidateStatus entries. The PagedResult2 is sent
 * with arg1 2 even when parsing stops on a JSONException.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CandidateStatus;
import app.model2.ContactInfo2;
import app.model2.MediaTrack;
import app.model2.PagedResult2;
import app.model2.RequisitionRecord;

/**
 * Parses the JSON result of an interview search into a paged list of records.
 */
public class InterviewSearchParser extends RemainingTimeFormatter {
    public InterviewSearchParser(Handler.Callback callBack) {
        super(callBack);
    }

    /**
     * A null response sends no message at all, so the callback hears nothing. Any other string
     * produces exactly one message.
     */
    @Override
    public void render(Object obj) {
        String reponse = (String) obj;
        // The comparison uses the text of the general_confirm string resource from the current
        // SPCActivity, so the match follows the device locale. The method returns right after the
        // message, so no parsing is tried.
        if (reponse != null && reponse.equals(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.general_confirm))) {
            Message msg = new Message();
            msg.arg1 = 7;
            msg.obj = null;
            callback.handleMessage(msg);
            return;
        }
        if (reponse != null) {
            // Created before the try so the code after the catch can still send it. If a
            // JSONException is thrown, fields set before the failing key keep their values and the
            // rest stay at whatever PagedResult2 starts with.
            PagedResult2 _result = new PagedResult2();
            try {
                JSONObject object = new JSONObject(reponse);
                _result.setPageIndex(object.getInt("currentPageNumber"));
                _result.setPageSize(object.getInt("pageSize"));
                _result.setTotalCount(object.getInt("totalRecords"));
                // The totalCountIncorrect flag is stored through setExpanded.
                _result.setExpanded(object.getBoolean("totalCountIncorrect"));
                _result.setHasMore(object.getBoolean("hasMoreRecords"));
                // The result list is taken from index 1 of the searchResults array, not from the
                // array itself. The interviewers and actions below are read from index 1 in the
                // same way.
                JSONArray _interview = object.getJSONArray("searchResults").getJSONArray(1);
                List<RequisitionRecord> _records = new ArrayList<>();
                for (int index = 0; index < _interview.length(); index++) {
                    JSONObject _record = _interview.getJSONObject(index);
                    RequisitionRecord mRequisitionRecord = new RequisitionRecord();
                    // Only a non-null value from JsonUtils.getObject is stored, and it is kept as
                    // its toString form.
                    Object _obj = app.model2.JsonUtils.getObject("interviewersImageMap", _record);
                    if (_obj != null) {
                        mRequisitionRecord.setJsonString(_obj.toString());
                    }
                    JSONArray _interviewers = _record.getJSONArray("interviewers").getJSONArray(1);
                    List<ContactInfo2> _contacts = new ArrayList<ContactInfo2>();
                    for (int indexI = 0; indexI < _interviewers.length(); indexI++) {
                        JSONObject _interviewer = _interviewers.getJSONObject(indexI);
                        ContactInfo2 mContactInfo2 = new ContactInfo2();
                        // sourceType is required, and so is the activitySourceType object with its
                        // listId, sourceType and key. A missing one throws and ends parsing of the
                        // whole response.
                        mContactInfo2.setSourceType(_interviewer.getString("sourceType"));
                        JSONObject mJsonObject = _interviewer.getJSONObject("activitySourceType");
                        mContactInfo2.setActivitySourceListId(mJsonObject.getString("listId"));
                        mContactInfo2.setActivitySourceType(mJsonObject.getInt("sourceType"));
                        mContactInfo2.setActivitySourceKey(mJsonObject.getString("key"));
                        // The optional keys are guarded with has plus isNull. An absent key and an
                        // explicit JSON null both leave the field unset.
                        if (_interviewer.has("componentName") && !_interviewer.isNull("componentName"))
                            mContactInfo2.setComponentName(_interviewer.getString("componentName"));
                        if (_interviewer.has("prescriptionType") && !_interviewer.isNull("prescriptionType")) {
                            JSONObject mJsonObjectTag = _interviewer.getJSONObject("prescriptionType");
                            // Inside a present prescriptionType only tagName may be null.
                            // prescriptionDbType, name and key are read with getString and must
                            // exist.
                            if (!mJsonObjectTag.isNull("tagName"))
                                mContactInfo2.setPrescriptionTagName(mJsonObjectTag.getString("tagName"));
                            mContactInfo2.setPrescriptionDbType(mJsonObjectTag.getString("prescriptionDbType"));
                            mContactInfo2.setPrescriptionName(mJsonObjectTag.getString("name"));
                            mContactInfo2.setPrescriptionKey(mJsonObjectTag.getString("key"));
                        }
                        if (_interviewer.has("primaryKey") && !_interviewer.isNull("primaryKey")) {
                            JSONObject mJsonObjectT = _interviewer.getJSONObject("primaryKey");
                            mContactInfo2.setPrimaryKeyId(mJsonObjectT.getString("id"));
                            mContactInfo2.setPrimaryKeyPrefix(mJsonObjectT.getString("prefix"));
                        }
                        // The interviewer's id goes into lastName and displayName goes into
                        // firstName, so readers of ContactInfo2 get these values under those
                        // names.
                        mContactInfo2.setLastName(_interviewer.getString("id"));
                        mContactInfo2.setFirstName(_interviewer.getString("displayName"));
                        if (_interviewer.has("tagName") && !_interviewer.isNull("tagName"))
                            mContactInfo2.setTagName(_interviewer.getString("tagName"));
                        _contacts.add(mContactInfo2);
                    }
                    mRequisitionRecord.setContacts(_contacts);
                    // From here on, every field of the record is mandatory except location,
                    // actions and the time zone tagName. One missing key aborts the loop, and
                    // records already built are not attached, because setTasks runs only after the
                    // loop finishes.
                    mRequisitionRecord.setMeetingStatus(_record.getJSONObject("meetingStatus").getString("key"));
                    mRequisitionRecord.setMeetingUrl(_record.getString("meetingEventId"));
                    JSONObject _jsonObject = _record.getJSONObject("interviewType");
                    mRequisitionRecord.setTitle(_jsonObject.getString("displayName"));
                    mRequisitionRecord.setInterviewTypeKey(_jsonObject.getString("key"));
                    mRequisitionRecord.setMeetingTopic(_record.getString("meetingTopic"));
                    mRequisitionRecord.setStage(_record.getString("candidateStageId"));
                    mRequisitionRecord.setMeetingUrl(_record.getString("meetingEventId"));
                    mRequisitionRecord.setPhoneNumber(_record.getString("phoneNumber1"));
                    mRequisitionRecord.setMobileNumber(_record.getString("phoneNumber2"));
                    // isNull is true both for a missing location and for a JSON null, so either
                    // case leaves the location unset.
                    if (!_record.isNull("location")) {
                        mRequisitionRecord.setLocation(_record.getJSONObject("location").getString("displayName"));
                    }
                    JSONObject _candidateApplicationDetail = _record.getJSONObject("candidateApplicationDetail");
                    mRequisitionRecord.setApplicantNo(_candidateApplicationDetail.getInt("applicantNo"));
                    JSONObject _personDetail = _candidateApplicationDetail.getJSONObject("personDetail");
                    MediaTrack mMediaTrack = new MediaTrack();
                    mMediaTrack.setPictureUrl(_personDetail.getString("pictureURL"));
                    mMediaTrack.setId(_personDetail.getString("personId"));
                    mMediaTrack.setDisplayName(_personDetail.getString("fullName"));
                    mRequisitionRecord.setRequisition(mMediaTrack);
                    JSONObject _candidateStatus = _candidateApplicationDetail.getJSONObject("candidateStatus");
                    mRequisitionRecord.setCandidateStatusListId(_candidateStatus.getString("listId"));
                    mRequisitionRecord.setStatus(_candidateStatus.getString("displayName"));
                    mRequisitionRecord.setCandidateStatusKey(_candidateStatus.getString("key"));
                    // interviewDate and interviewEndDate are kept as JSONObjects through
                    // setCreatedOn and setModifiedOn and are not converted here.
                    mRequisitionRecord.setCreatedOn(_record.getJSONObject("interviewDate"));
                    mRequisitionRecord.setModifiedOn(_record.getJSONObject("interviewEndDate"));
                    mRequisitionRecord.setMeetingEventName(_record.getString("meetingEventName"));
                    // actions is optional. When present, its list is read from index 1, and each
                    // entry needs actionKey, primaryAction and reference.
                    Object _action = app.model2.JsonUtils.getObject("actions", _record);
                    if (_action != null) {
                        JSONArray _actions = ((JSONArray) _action).getJSONArray(1);
                        ArrayList<CandidateStatus> _candidateStatusList = new ArrayList<>();
                        for (int indexA = 0; indexA < _actions.length(); indexA++) {
                            JSONObject _jo = _actions.getJSONObject(indexA);
                            CandidateStatus mCandidateStatus = new CandidateStatus();
                            mCandidateStatus.setActionKey(_jo.getString("actionKey"));
                            mCandidateStatus.setPrimaryAction(_jo.getBoolean("primaryAction"));
                            mCandidateStatus.setReference(_jo.getString("reference"));
                            _candidateStatusList.add(mCandidateStatus);
                        }
                        mRequisitionRecord.setCandidateStatuses(_candidateStatusList);
                    }
                    JSONObject _jsonObjectTaskTime = _record.getJSONObject("timeZone");
                    mRequisitionRecord.setTimeZoneId(_jsonObjectTaskTime.getString("id"));
                    // The time zone prefix comes from the nested primaryKey object, while id and
                    // displayName are read from the timeZone object itself.
                    mRequisitionRecord.setTimeZonePrefix(_jsonObjectTaskTime.getJSONObject("primaryKey").getString("prefix"));
                    mRequisitionRecord.setTimeZoneName(_jsonObjectTaskTime.getString("displayName"));
                    if (!_jsonObjectTaskTime.isNull("tagName"))
                        mRequisitionRecord.setTimeZoneTagName(_jsonObjectTaskTime.getString("tagName"));
                    _records.add(mRequisitionRecord);
                }
                _result.setTasks(_records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is reached after a success or a caught JSONException. The callback therefore
            // always gets the PagedResult2 for a non-null response, which may be only partly
            // filled and may have no task list.
            Message msg = new Message();
            msg.arg1 = 2;
            msg.obj = _result;
            callback.handleMessage(msg);
        }
    }
}
