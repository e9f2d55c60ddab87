package parser;

import app.json2.JsonParser;

import com.garrinix.anywhere.player.service.manifest.ContentItemHelperParent;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;

/**
 * Reads the table of contents the player's TOC request returns.
 */
public final class ContentItemParser {

    private ContentItemParser() {
    }

    /**
     * The manifest tree, or null when the body holds no content item (an error body such as
     * {"errorCode": ..., "errorMessage": ...}) or is no JSON.
     */
    public static ContentItemHelperParent parse(String json) {
        try {
            ContentItemHelperParent parent = JsonParser.getMoshi().adapter(ContentItemHelperParent.class).fromJson(json);
            return parent == null || parent.getContentItem() == null ? null : parent;
        } catch (IOException | JsonDataException e) {
            return null;
        }
    }
}
