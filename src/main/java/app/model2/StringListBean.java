/*
 * Holds a named list of string values together with a list of options. The key can be set but has
 * no getter. Both lists are kept by reference and stay null until set.
 */
package app.model2;

import java.util.List;

public class StringListBean {
    private String key;
    private String name;
    private List<String> values;
    private List<String> options;

    public List<String> getOptions() {
        return options;
    }

    public List<String> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setName(String name) {
        this.name = name;
    }
}
