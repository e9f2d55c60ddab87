/*
 * Parses the ribbon list JSON into a CatalogMetaModel after the same wrapper flattening the other
 * parsers use.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.core.JsonParser
import app.json2.JsonParser as JsonHelper

class CatalogMetaParser : JsonParser<CatalogMetaModel> {

    override fun parse(json: String): CatalogMetaModel? {
        // Strip the typed-list wrappers from the response before parsing
        val trimmed = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",","")

        val model = CatalogMetaModel()
        // A null list from fromJsonList becomes an empty one, so parse never returns null; an
        // empty model is returned instead.
        val list = JsonHelper.fromJsonList(CatalogMetaModel.CatalogRibbon::class, trimmed)?.toCollection(ArrayList())
                ?: ArrayList<CatalogMetaModel.CatalogRibbon>()

        model.addAll(list)
        return model
    }
}
