/*
 * Option state made of a label, a hint and enabled and selected flags, all settable only through
 * setters; toString is the only way to read them back, as JSON produced by the shared Moshi
 * instance.
 */
package app.model2;

import app.json2.JsonParser;

/**
 * Represents a selectable option.
 */
public class SelectableOption {
    private boolean enabled;
    private String label;
    private boolean selected;
    private String hint;

    public void setHint(String hint) { this.hint = hint;    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(SelectableOption.class).toJson(this);
    }

}
