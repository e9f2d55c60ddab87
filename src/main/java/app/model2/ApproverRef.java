/*
 * Holds a single reference string, which getRef reads back and toString writes out as JSON through
 * the shared Moshi instance.
 */
package app.model2;

import app.json2.JsonParser;

public class ApproverRef implements CatalogItemData {
    private String ref;

    public ApproverRef() {}

    public String getRef() { return ref; }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ApproverRef.class).toJson(this);
    }
}
