package app.model2;

import java.util.List;

import app.json2.JsonParser;

/** Goal categories with their weights, as CollectionParser reads them. */
public class CategoryList {
    private List<StatusInfo> items;

    public List<StatusInfo> getItems() {
        return items;
    }

    public void setItems(List<StatusInfo> items) {
        this.items = items;
    }

    /** The categories are the parsed items. */
    public List<StatusInfo> getCategories() {
        return items;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(CategoryList.class).toJson(this);
    }
}
