package app.model2;

import java.util.List;

import com.squareup.moshi.Moshi;

/**
 * The goal categories (with their weight flags) of one parse. The screens read the same list as
 * items, categories, goalCategoryList or list. toString gives the JSON the filter sheet reads back.
 */
public class CategoryList {
    private List<StatusInfo> items;

    public CategoryList() {
    }

    public List<StatusInfo> getItems() {
        return items;
    }

    public void setItems(List<StatusInfo> items) {
        this.items = items;
    }

    public List<StatusInfo> getCategories() {
        return items;
    }

    public List<StatusInfo> getGoalCategoryList() {
        return items;
    }

    public List<StatusInfo> getList() {
        return items;
    }

    @Override
    public String toString() {
        return new Moshi.Builder().build().adapter(CategoryList.class).toJson(this);
    }
}
