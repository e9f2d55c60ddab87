/*
 * Parses a pulse survey JSON string into a PrerequisiteGroup and hands it to the callback in a
 * Message whose arg1 is 111. The LearnersQuestionDTO object supplies the group's two flags, its
 * day count and its config id. When its dimensionQuestions object is present, the PERN, MGMT and
 * CMPY groups are each turned into a list of BookInfo entries, one per question, with that
 * question's choices attached as Chapter objects. The three lists go to setItems, setSubsets and
 * setExtraItems in that order. A parse failure sends the same arg1 with a null obj instead.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.BookInfo;
import app.model2.Chapter;
import app.model2.PrerequisiteGroup;

public class PulseSurveyHandler extends RemainingTimeFormatter {

    public PulseSurveyHandler(Handler.Callback callback) {
        super(callback);
    }

    /**
     * Expects obj to be the response body as a String, and a null body sends no message at all.
     * The cast is outside the try, so a non-String argument throws ClassCastException to the
     * caller instead of producing a null result.
     */
    @Override
    public void render(Object obj) {
        String jsonData = (String) obj;
        if (jsonData != null) {
            JSONObject jsonObj;
            BookInfo pulse;
            try {
                jsonObj = new JSONObject(jsonData);
                JSONObject learnerQsnDto = jsonObj.getJSONObject("LearnersQuestionDTO");
                PrerequisiteGroup detail = new PrerequisiteGroup();
                detail.setRequired(learnerQsnDto.getBoolean("canUserProvideFeedback"));
                detail.setHidden(learnerQsnDto.getBoolean("canViewedByCurrentLearner"));
                // The day count arrives as a string and must hold a decimal integer. Other text
                // raises NumberFormatException, which is reported like a JSON parse failure.
                detail.setCount(Integer.valueOf(learnerQsnDto.getString("remainingDaysForFeedBack")));
                detail.setLabel(learnerQsnDto.getString("currentConfigId"));
                // When dimensionQuestions is absent or JSON null, no list setter is called on the
                // group, and it is still sent as a success.
                if (!learnerQsnDto.isNull("dimensionQuestions")) {
                    JSONObject questionDet = learnerQsnDto.getJSONObject("dimensionQuestions");
                    // Each group is read from index 1 of its array, so the value must be an array
                    // whose second element is itself the list of questions, and index 0 is never
                    // read. A missing group key or a shorter array throws JSONException, and the
                    // whole group is then discarded and null is sent.
                    JSONArray perQuestArray = questionDet.getJSONArray("PERN").getJSONArray(1);
                    // The list is created on the first question, so an empty question array leaves
                    // it null and setItems receives null rather than an empty list.
                    ArrayList<BookInfo> perALOList = null;
                    for (int i = 0; i < perQuestArray.length(); i++) {
                        if (perALOList == null)
                            perALOList = new ArrayList<>();

                        // A fresh BookInfo is made for each question, so no two list entries share
                        // an object even though the variable is reused across all three groups.
                        pulse = new BookInfo();
                        JSONObject perObj = perQuestArray.getJSONObject(i);
                        JSONObject eachObj = perObj.getJSONObject("surveyQuestion");
                        JSONObject questBeanObj = eachObj.getJSONObject("questionBean");
                        pulse.setTitle(questBeanObj.getString("bodyPlain"));
                        pulse.setAuthor(eachObj.getString("parentId"));
                        pulse.setDate(eachObj.getString("questionId"));
                        pulse.setSummary(eachObj.getString("surveyId"));


                        // Choices use the same index-1 wrapping, and each becomes a Chapter
                        // holding its body text and integer ordinal, in array order.
                        JSONArray choicesArray = questBeanObj.getJSONArray("choices").getJSONArray(1);
                        ArrayList<Chapter> contentList = new ArrayList<>();
                        for (int l = 0; l < choicesArray.length(); l++) {
                            Chapter content = new Chapter();
                            JSONObject chObj = choicesArray.getJSONObject(l);
                            content.setBody(chObj.getString("body"));
                            content.setOrdinal(chObj.getInt("ordinal"));
                            contentList.add(content);
                        }

                        pulse.setChapters(contentList);

                        // The setters here run once per details entry, so with several entries a
                        // later entry's values are passed after the earlier ones, while addTag is
                        // called for every entry. An empty details array leaves all these fields
                        // unset.
                        JSONArray optionsArray = perObj.getJSONArray("pulseQuestionDetails").getJSONArray(1);
                        for (int p = 0; p < optionsArray.length(); p++) {
                            JSONObject o = optionsArray.getJSONObject(p);
                            pulse.setPublisher(o.getString("questionType"));
                            pulse.setUrl(o.getString("id"));
                            // When optionalQuestion is absent or null, setPublished is skipped
                            // rather than given false.
                            if(!o.isNull("optionalQuestion")) {
                                pulse.setPublished(o.getBoolean("optionalQuestion"));
                            }
                            pulse.addTag(o.getJSONObject("emojiValue").getString("key"));
                            pulse.setSubject(o.getJSONObject("dimension").getString("key"));
                        }
                        perALOList.add(pulse);
                    }

                    detail.setItems(perALOList);

                    // MGMT is parsed exactly like PERN, and its list, which is null when empty,
                    // goes to setSubsets.
                    JSONArray mgdQuestArray = questionDet.getJSONArray("MGMT").getJSONArray(1);
                    ArrayList<BookInfo> mgALOList = null;
                    for (int i = 0; i < mgdQuestArray.length(); i++) {
                        if (mgALOList == null)
                            mgALOList = new ArrayList<>();

                        pulse = new BookInfo();
                        JSONObject perObj = mgdQuestArray.getJSONObject(i);
                        JSONObject eachObj = perObj.getJSONObject("surveyQuestion");
                        JSONObject questBeanObj = eachObj.getJSONObject("questionBean");
                        pulse.setTitle(questBeanObj.getString("bodyPlain"));
                        pulse.setAuthor(eachObj.getString("parentId"));
                        pulse.setDate(eachObj.getString("questionId"));
                        pulse.setSummary(eachObj.getString("surveyId"));


                        JSONArray choicesArray = questBeanObj.getJSONArray("choices").getJSONArray(1);
                        ArrayList<Chapter> contentList = new ArrayList<>();
                        for (int l = 0; l < choicesArray.length(); l++) {
                            Chapter content = new Chapter();
                            JSONObject chObj = choicesArray.getJSONObject(l);
                            content.setBody(chObj.getString("body"));
                            content.setOrdinal(chObj.getInt("ordinal"));
                            contentList.add(content);
                        }

                        pulse.setChapters(contentList);

                        JSONArray optionsArray = perObj.getJSONArray("pulseQuestionDetails").getJSONArray(1);
                        for (int p = 0; p < optionsArray.length(); p++) {
                            JSONObject o = optionsArray.getJSONObject(p);
                            pulse.setPublisher(o.getString("questionType"));
                            pulse.setUrl(o.getString("id"));
                            if(!o.isNull("optionalQuestion")) {
                                pulse.setPublished(o.getBoolean("optionalQuestion"));
                            }
                            pulse.addTag(o.getJSONObject("emojiValue").getString("key"));
                            pulse.setSubject(o.getJSONObject("dimension").getString("key"));
                        }
                        mgALOList.add(pulse);
                    }

                    detail.setSubsets(mgALOList);

                    // CMPY follows the same steps and feeds setExtraItems.
                    JSONArray cmpQuestArray = questionDet.getJSONArray("CMPY").getJSONArray(1);
                    ArrayList<BookInfo> cmALOList = null;
                    for (int i = 0; i < cmpQuestArray.length(); i++) {
                        if (cmALOList == null)
                            cmALOList = new ArrayList<>();

                        pulse = new BookInfo();
                        JSONObject perObj = cmpQuestArray.getJSONObject(i);
                        JSONObject eachObj = perObj.getJSONObject("surveyQuestion");
                        JSONObject questBeanObj = eachObj.getJSONObject("questionBean");
                        pulse.setTitle(questBeanObj.getString("bodyPlain"));
                        pulse.setAuthor(eachObj.getString("parentId"));
                        pulse.setDate(eachObj.getString("questionId"));
                        pulse.setSummary(eachObj.getString("surveyId"));


                        JSONArray choicesArray = questBeanObj.getJSONArray("choices").getJSONArray(1);
                        ArrayList<Chapter> contentList = new ArrayList<>();
                        for (int l = 0; l < choicesArray.length(); l++) {
                            Chapter content = new Chapter();
                            JSONObject chObj = choicesArray.getJSONObject(l);
                            content.setBody(chObj.getString("body"));
                            content.setOrdinal(chObj.getInt("ordinal"));
                            contentList.add(content);
                        }

                        pulse.setChapters(contentList);

                        JSONArray optionsArray = perObj.getJSONArray("pulseQuestionDetails").getJSONArray(1);
                        for (int p = 0; p < optionsArray.length(); p++) {
                            JSONObject o = optionsArray.getJSONObject(p);
                            pulse.setPublisher(o.getString("questionType"));
                            pulse.setUrl(o.getString("id"));
                            if(!o.isNull("optionalQuestion")) {
                                pulse.setPublished(o.getBoolean("optionalQuestion"));
                            }
                            pulse.addTag(o.getJSONObject("emojiValue").getString("key"));
                            pulse.setSubject(o.getJSONObject("dimension").getString("key"));
                        }
                        cmALOList.add(pulse);
                    }

                    detail.setExtraItems(cmALOList);
                }

                // Success and failure share arg1 111, so the receiver tells them apart only by
                // whether obj is a PrerequisiteGroup or null.
                Message msg = new Message();
                msg.arg1 = 111;
                msg.obj = detail;
                callback.handleMessage(msg);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.arg1 = 111;
                msg.obj = null;
                callback.handleMessage(msg);
            }
        }
    }
}
