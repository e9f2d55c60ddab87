/*
 * Converts ResourceItem to and from JSON through Moshi, matching eleven field names by index and
 * requiring id, title and type to be present and non-null. The integer mask records whether
 * showweb2_0_actions was read. When it was, the primary constructor is called directly. When it
 * was absent, the Kotlin default-argument constructor is looked up by reflection, cached in
 * constructorRef and invoked, so the declared default of true applies. Unknown names are skipped
 * with their values.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDetailModel_ResourceItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDetailModel.ResourceItem>() {

    private val options = JsonReader.Options.of(
        "description",
        "id",
        "rating",
        "title",
        "type",
        "imageURL",
        "price",
        "numberOfClasses",
        "showweb2_0_actions",
        "status",
        "likes"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * This non-null String adapter is shared by id, title and type. A JSON null for any of them
     * throws unexpectedNull at once, while an absent key is reported only after the object ends.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfClasses")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showWeb2Actions")

    @Volatile
    private var constructorRef: Constructor<CategoryDetailModel.ResourceItem>? = null

    override fun fromJson(reader: JsonReader): CategoryDetailModel.ResourceItem {
        reader.beginObject()
        // All bits set means every parameter that has a default takes it, and only showWeb2Actions
        // has one.
        var mask = -1
        var description: String?      = null
        var id: String?               = null
        var rating: String?           = null
        var title: String?            = null
        var type: String?             = null
        var imageUrl: String?         = null
        var price: String?            = null
        var numberOfClasses: Int?     = null
        // This false only fills the primitive constructor slot; when the key is absent, the mask
        // makes the constructor replace it with true.
        var showWeb2Actions: Boolean? = false
        var status: String?           = null
        var likes: String?            = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0  -> description     = stringAdapter.fromJson(reader)
                1  -> id              = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2  -> rating          = stringAdapter.fromJson(reader)
                3  -> title           = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4  -> type            = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5  -> imageUrl        = stringAdapter.fromJson(reader)
                6  -> price           = stringAdapter.fromJson(reader)
                7  -> numberOfClasses = integerAdapter.fromJson(reader)
                8  -> {
                    showWeb2Actions = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showWeb2Actions", "showweb2_0_actions", reader)
                    // -0x101 has every bit set except 0x100, which is bit 8 and matches
                    // showWeb2Actions' position among the parameters, so its default is switched
                    // off.
                    mask = -0x101
                }
                9  -> status          = stringAdapter.fromJson(reader)
                10 -> likes           = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> { /* skip */ }
            }
        }
        reader.endObject()

        // The key was present, so the value is already known and the primary constructor runs
        // without reflection. The !! holds because the only assignment that leads here throws on
        // null.
        if (mask == -0x101) {
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (title == null) throw Util.missingProperty("title", "title", reader)
            if (type == null) throw Util.missingProperty("type", "type", reader)
            return CategoryDetailModel.ResourceItem(
                description, id, rating, title, type,
                imageUrl, price, numberOfClasses,
                showWeb2Actions!!, status, likes
            )
        }

        // showWeb2Actions absent: use the synthetic constructor so its default applies
        val ctor = constructorRef ?: CategoryDetailModel.ResourceItem::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Required fields are checked only after the whole object is read, so an absent id, title
        // or type is reported as a missing property rather than an unexpected null.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)

        // The default-argument constructor takes the eleven properties, then the Int mask and a
        // DefaultConstructorMarker slot passed as null. With mask -1 it substitutes true for
        // showWeb2Actions, so JSON without showweb2_0_actions yields true.
        return ctor.newInstance(
            description, id, rating, title, type,
            imageUrl, price, numberOfClasses,
            showWeb2Actions, status, likes,
            mask, null
        )
    }

    /**
     * Writes all eleven names in a fixed order and passes nullable values straight to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: CategoryDetailModel.ResourceItem?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description")      ; stringAdapter.toJson(writer, value.description)
        writer.name("id")               ; idAdapter.toJson(writer, value.id)
        writer.name("rating")           ; stringAdapter.toJson(writer, value.rating)
        writer.name("title")            ; idAdapter.toJson(writer, value.title)
        writer.name("type")             ; idAdapter.toJson(writer, value.type)
        writer.name("imageURL")         ; stringAdapter.toJson(writer, value.imageUrl)
        writer.name("price")            ; stringAdapter.toJson(writer, value.price)
        writer.name("numberOfClasses")  ; integerAdapter.toJson(writer, value.numberOfClasses)
        writer.name("showweb2_0_actions"); booleanAdapter.toJson(writer, value.showWeb2Actions)
        writer.name("status")           ; stringAdapter.toJson(writer, value.status)
        writer.name("likes")            ; stringAdapter.toJson(writer, value.likes)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CategoryDetailModel.ResourceItem)"
}
