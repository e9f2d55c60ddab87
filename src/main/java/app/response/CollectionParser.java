/*
 * Parses a collection payload into a CategoryList holding one StatusInfo per element at index 1 of
 * the "Collection" array, mapping displayName, id, three flags and an optional tagName.
 */
package app.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.JsonParser;
import app.model2.CategoryList;
import app.model2.StatusInfo;

public class CollectionParser implements JsonParser<CategoryList> {

    @Override
    public CategoryList parse(String data) {
        // A CategoryList is always returned. For null input, or any exception during parsing, its
        // items are never set, because setItems runs only after the whole loop succeeds.
        CategoryList categoryList = new CategoryList();
        List<StatusInfo> items = new ArrayList<>();
        if (data != null) {
            try {
                JSONArray parentArray = new JSONObject(data).getJSONArray("Collection");
                parentArray = parentArray.getJSONArray(1);
                for (int index = 0; index < parentArray.length(); index++) {
                    StatusInfo statusInfo = new StatusInfo();
                    JSONObject currentObj = parentArray.getJSONObject(index);
                    statusInfo.setSecondaryLabel(currentObj.getString("displayName"));
                    statusInfo.setPrimaryLabel(currentObj.getString("id"));
                    // hasWeight is required. The two exclude flags default to editable true and
                    // enabled false when absent.
                    statusInfo.setVisible(currentObj.getBoolean("hasWeight"));
                    statusInfo.setActive(currentObj.optBoolean("canEditExcludeFromReviews", true));
                    statusInfo.setSelected(currentObj.optBoolean("enabledExcludeFromReviews", false));
                    if (!currentObj.isNull("tagName")) {
                        statusInfo.setNote(currentObj.getString("tagName"));
                    }
                    items.add(statusInfo);
                }
                categoryList.setItems(items);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        return categoryList;
    }
}
