/*
 * Pairs a string key with a LocalizedDate value, each set through its own setter.
 */
package app.model2;

public class Binding {
    private String key;
    private LocalizedDate binding;

    public Binding() {
    }

    public void setBinding(LocalizedDate binding) {
        this.binding = binding;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
