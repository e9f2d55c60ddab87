/*
 * Turns an offering's JSON text into a CatalogItem and passes it to the callback as a Message with
 * what 101 and the item in obj. Top-level string fields are copied through the item's setters.
 * Each element of the learningAssignments list becomes a CatalogItem.CatalogEntry, and each
 * displayString of the drop policies becomes a tag. A JSONException at any point stops parsing, is
 * printed and sends no message; null data returns before any parsing.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.CatalogItem;
import app.model2.JsonUtils;
import app.model2.LocalizedDate;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferingHandler extends RemainingTimeFormatter {

    public OfferingHandler(Handler.Callback cb) {
        super(cb);
    }

    @Override
    public void render(Object data) {
        if (data == null)
            return;

        String value = (String) data;
        parseOffering(value);
    }

    private void parseOffering(String content) {
        try {
            // Parse the response into object of CatalogItem.
            CatalogItem catalogItem = new CatalogItem();
            JSONObject object = new JSONObject(content);
            String name = JsonUtils.getString("name", object);
            String offeringNumber = JsonUtils.getString("offeringNumber", object);
            String description = JsonUtils.getString("description", object);
            String displayDuration = JsonUtils.getString("durationString", object);
            String priceDisplayString = JsonUtils.getString("priceDisplayString", object);
            String startDateI18n = JsonUtils.getString("startDateI18n", object);
            String endDateI18n = JsonUtils.getString("endDateI18n", object);
            String courseVersion = JsonUtils.getString("courseVersion", object);
            String offeringId = JsonUtils.getString("id", object);

            // Fields map to setters by position rather than by name, for example name goes to
            // setCode and offeringNumber to setDescription. Code reading the item back must use
            // the same mapping.
            catalogItem.setVersion(JsonUtils.getString("enforced_seq", object));
            catalogItem.setCode(name);
            catalogItem.setDescription(offeringNumber);
            catalogItem.setSubtitle(description);
            catalogItem.setKeyword(endDateI18n);
            catalogItem.setStartDateI18n(startDateI18n);
            catalogItem.setShortName(priceDisplayString);
            catalogItem.setCategory(courseVersion);
            catalogItem.setVendor(offeringId);
            // setThumbnailUrl is called only when durationString gives a non-null value; otherwise
            // the item's field stays as it was.
            if (displayDuration != null)
                catalogItem.setThumbnailUrl(displayDuration);
            String templateId = JsonUtils.getString("id", (JSONObject) JsonUtils.getObject("offeringTemplate", object));
            catalogItem.setOwner(templateId);

            JSONArray jsonScheduledEvents = (JSONArray) JsonUtils.getObject("learningAssignments", object);
            if (jsonScheduledEvents != null) {
                // Element 1 of the wrapper array is read as the entry list. A wrapper with fewer
                // than two elements makes get throw JSONException, which ends parsing with no
                // message.
                JSONArray events = (JSONArray) jsonScheduledEvents.get(1);
                if (events != null && events.length() > 0) {
                    for (int ii = 0; ii < events.length(); ++ii) {
                        CatalogItem.CatalogEntry sessionEvent = new CatalogItem.CatalogEntry();
                        JSONObject objEvent = (JSONObject) events.get(ii);
                        // Entry fields are also mapped by position: assignmentType to rank, title
                        // to note, maxAttempts to count, startTime to title, endTime to name and
                        // appliedTimeZone to location.
                        Integer seq = (Integer) JsonUtils.getObject("assignmentType", objEvent);
                        sessionEvent.setRank(seq);
                        String eventTitle = JsonUtils.getString("title", objEvent);
                        sessionEvent.setNote(eventTitle);
                        Integer count = (Integer) JsonUtils.getObject("maxAttempts", objEvent);
                        sessionEvent.setCount(count);
                        String startTime = JsonUtils.getString("startTime", objEvent);
                        sessionEvent.setTitle(startTime);
                        String endTime = JsonUtils.getString("endTime", objEvent);
                        sessionEvent.setName(endTime);
                        String timeZone = JsonUtils.getString("appliedTimeZone", objEvent);
                        sessionEvent.setLocation(timeZone);
                        JSONObject startDateObject = (JSONObject) JsonUtils.getObject("startDate", objEvent);
                        if (startDateObject != null) {
                            LocalizedDate startDate = new LocalizedDate(startDateObject);
                            sessionEvent.setStartDate(startDate);
                        }
                        // When contentInfo is present, both fileExtension and contentFormat are
                        // required. A missing one throws and aborts the whole offering, not only
                        // this entry.
                        if (!objEvent.isNull("contentInfo")) {
                            JSONObject contentInfoObject = objEvent.getJSONObject("contentInfo");
                            String contentInfoFileExtension = contentInfoObject.getString("fileExtension");
                            sessionEvent.setComment(contentInfoFileExtension);
                            int contentInfoFormat = contentInfoObject.getInt("contentFormat");
                            sessionEvent.setPriority(contentInfoFormat);
                        }
                        // Default value if the resources field is null
                        String roomName = AppContext.getInstance().getString(R.string.event_room_name);
                        // resources is read in the same wrapper shape, with the list at index 1.
                        // Every TYPE_ROOM resource with a non-empty displayName replaces roomName,
                        // so the last such room wins; with none, the localized default stays.
                        if (!objEvent.isNull("resources")) {
                            JSONArray resourcesObject = objEvent.getJSONArray("resources");
                            JSONArray roomContext = resourcesObject.getJSONArray(1);
                            for (int j = 0; j < roomContext.length(); j++) {
                                JSONObject resourceObject = roomContext.getJSONObject(j);
                                String userType = JsonUtils.getString("type", resourceObject);
                                if ("TYPE_ROOM".equals(userType)) {
                                    JSONObject roomResourceObject = resourceObject.getJSONObject("resource");
                                    String roomNameDTO = roomResourceObject.getString("displayName");
                                    if (roomNameDTO != null && !roomNameDTO.equals(""))
                                        roomName = roomNameDTO;
                                }
                            }
                        }
                        // The room name is stored through setTimeZone, and entries are appended in
                        // the order of the source list.
                        sessionEvent.setTimeZone(roomName);
                        catalogItem.addEntry(sessionEvent);
                    }
                }
            }

            JSONObject jsonTags = (JSONObject) JsonUtils.getObject("dropPolicyInfo", object);
            if (jsonTags != null && JsonUtils.getObject("allEffectivePolicies", jsonTags) != null) {
                // allEffectivePolicies is looked up twice, once to test for null and once to read
                // its list at index 1. Each policy's displayString is cast to String and added as
                // a tag in list order.
                JSONArray tags = (JSONArray) ((JSONArray)JsonUtils.getObject("allEffectivePolicies", jsonTags)).get(1);
                if (tags != null && tags.length() > 0) {
                    for (int j = 0; j < tags.length(); ++j) {
                        JSONObject t = (JSONObject) tags.get(j);
                        String tag = (String) JsonUtils.getObject("displayString", t);
                        catalogItem.addTag(tag);
                    }
                }
            }

            // Without a callback the parsed item is dropped.
            if (callback != null) {
                Message message = new Message();
                message.what = 101;
                message.obj = catalogItem;
                callback.handleMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
