/*
 * Converts LxpContentModel to and from JSON with Moshi, using the 27 names in options. fromJson
 * reads each known name into a local through a delegate adapter built once in the constructor, and
 * skips unknown names. It also uses mask0 to record which of the four defaulted parameters
 * appeared: rating, imageURLErrorDrawable, contextId and subscriptionId. When all four appeared it
 * calls the model's constructor directly. Otherwise it calls the synthetic defaults constructor by
 * reflection, looked up once and cached in constructorRef. toJson writes every field back in
 * options order.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.lxp.LXPContentTOCBean
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters are resolved from moshi once, here, and reused for every read and write,
 * so this adapter holds no per-call state apart from the cached constructor.
 */
public class LxpContentModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LxpContentModel>() {
    /**
     * selectName returns a position in this list, so each when branch in fromJson depends on that
     * position. Inserting or reordering a name shifts every later branch. The cleared mask bits
     * also follow constructor parameter positions, which here match these indices: 16 for rating,
     * and 24 to 26 for the last three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actions",
        "categoryDetail",
        "contentAuthorDetail",
        "contentFormat",
        "contentInvId",
        "contentStatus",
        "contentType",
        "description",
        "duration",
        "fileType",
        "imageURL",
        "isSabaLxp",
        "language",
        "link",
        "lxpUserContentRating",
        "mobileCompatibility",
        "rating",
        "tags",
        "title",
        "totalCount",
        "uniqueCount",
        "vendorId",
        "vendorName",
        "learnerStatus",
        "imageURLErrorDrawable",
        "contextId",
        "subscriptionId",
    )

    /**
     * Shared by actions and tags. The last argument is only the field name Moshi reports if the
     * adapter lookup fails.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "actions")

    private val stringMapAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "categoryDetail")

    private val nullableContentAuthorDetailAdapter: JsonAdapter<LxpContentModel.ContentAuthorDetail?> =
            moshi.adapter<LxpContentModel.ContentAuthorDetail?>(LxpContentModel.ContentAuthorDetail::class.java,
            emptySet(), "contentAuthorDetail")

    /**
     * One nullable String adapter serves every optional string field and yields null for a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "contentFormat")

    /**
     * The non-null String adapter is used only for contentInvId. fromJson turns a null result from
     * it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "contentInvId")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can become a Kotlin null instead
     * of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSabaLxp")

    private val nullableLxpUserContentRatingAdapter:
            JsonAdapter<LxpContentModel.LxpUserContentRating?> =
            moshi.adapter<LxpContentModel.LxpUserContentRating?>(LxpContentModel.LxpUserContentRating::class.java,
            emptySet(), "lxpUserContentRating")

    /**
     * Reads the JSON key "rating", whose value becomes the model's _rating constructor argument.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "_rating")

    /**
     * Shared by totalCount, uniqueCount and imageURLErrorDrawable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<LxpContentModel>? = null

    /**
     * 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LxpContentModel").append(')') }

    /**
     * Reads one JSON object. A missing or null contentInvId throws, and a repeated name keeps its
     * last value. Absent fields stay null unless the model supplies a default for them.
     */
    override fun fromJson(reader: JsonReader): LxpContentModel {
        var actions: List<String>? = null
        var categoryDetail: Map<String, String>? = null
        var contentAuthorDetail: LxpContentModel.ContentAuthorDetail? = null
        var contentFormat: String? = null
        var contentInvId: String? = null
        var contentStatus: String? = null
        var contentType: String? = null
        var description: String? = null
        var duration: String? = null
        var fileType: String? = null
        var imageURL: String? = null
        var isSabaLxp: Boolean? = null
        var language: String? = null
        var link: String? = null
        var lxpUserContentRating: LxpContentModel.LxpUserContentRating? = null
        var mobileCompatibility: String? = null
        var rating: Double? = null
        // Starts with all 32 bits set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bits are cleared only for the four defaulted parameters, and only
        // when their names appear in the JSON.
        var mask0 = -0x1
        var tags: List<String>? = null
        var title: String? = null
        var totalCount: Int? = null
        var uniqueCount: Int? = null
        var vendorId: String? = null
        var vendorName: String? = null
        var learnerStatus: String? = null
        var imageURLErrorDrawable: Int? = null
        var contextId: String? = null
        var subscriptionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a name in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // Fields without a constructor default need no mask bit, because an absent key
                // simply leaves them null.
                0 -> actions = stringListAdapter.fromJson(reader)
                1 -> categoryDetail = stringMapAdapter.fromJson(reader)
                2 -> contentAuthorDetail = nullableContentAuthorDetailAdapter.fromJson(reader)
                3 -> contentFormat = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null throws here. An absent key is caught later by
                // missingProperty instead.
                4 -> contentInvId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentInvId", "contentInvId", reader)
                5 -> contentStatus = nullableStringAdapter.fromJson(reader)
                6 -> contentType = nullableStringAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> duration = nullableStringAdapter.fromJson(reader)
                9 -> fileType = nullableStringAdapter.fromJson(reader)
                10 -> imageURL = nullableStringAdapter.fromJson(reader)
                11 -> isSabaLxp = nullableBooleanAdapter.fromJson(reader)
                12 -> language = nullableStringAdapter.fromJson(reader)
                13 -> link = nullableStringAdapter.fromJson(reader)
                14 -> lxpUserContentRating = nullableLxpUserContentRatingAdapter.fromJson(reader)
                15 -> mobileCompatibility = nullableStringAdapter.fromJson(reader)
                16 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    // Clear bit 16: this defaulted parameter was present
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> tags = stringListAdapter.fromJson(reader)
                18 -> title = nullableStringAdapter.fromJson(reader)
                19 -> totalCount = nullableIntAdapter.fromJson(reader)
                20 -> uniqueCount = nullableIntAdapter.fromJson(reader)
                21 -> vendorId = nullableStringAdapter.fromJson(reader)
                22 -> vendorName = nullableStringAdapter.fromJson(reader)
                23 -> learnerStatus = nullableStringAdapter.fromJson(reader)
                24 -> {
                    // Clearing bit 24 marks the key as present even when its value is JSON null.
                    // An explicit null is therefore passed through rather than replaced by the
                    // model's default.
                    imageURLErrorDrawable = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    contextId = nullableStringAdapter.fromJson(reader)
                    // 0xfdffffff clears bit 25, the contextId parameter position.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    // 0xfbffffff clears bit 26, the subscriptionId parameter position.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader moves past the closing brace before any
        // constructor is called.
        reader.endObject()
        // 0xf8feffff is -1 with bits 16, 24, 25 and 26 cleared, so it matches only when all four
        // defaulted fields were seen. For example, if only rating is present the mask is
        // 0xfffeffff, which takes the reflective path so the other three get their defaults. Bit
        // 27, for the LXPContentTOCBean parameter, is never cleared, and the direct call simply omits
        // that argument.
        return if (mask0 == 0xf8feffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LxpContentModel(
                actions = actions,
                categoryDetail = categoryDetail,
                contentAuthorDetail = contentAuthorDetail,
                contentFormat = contentFormat,
                contentInvId = contentInvId ?: throw Util.missingProperty("contentInvId",
                        "contentInvId", reader),
                contentStatus = contentStatus,
                contentType = contentType,
                description = description,
                duration = duration,
                fileType = fileType,
                imageURL = imageURL,
                isSabaLxp = isSabaLxp,
                language = language,
                link = link,
                lxpUserContentRating = lxpUserContentRating,
                mobileCompatibility = mobileCompatibility,
                _rating = rating,
                tags = tags,
                title = title,
                totalCount = totalCount,
                uniqueCount = uniqueCount,
                vendorId = vendorId,
                vendorName = vendorName,
                learnerStatus = learnerStatus,
                imageURLErrorDrawable = imageURLErrorDrawable,
                contextId = contextId,
                subscriptionId = subscriptionId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: run {
                // Parameter types must match the model's declared order exactly: the 27 JSON
                // fields, then LXPContentTOCBean, then the Int mask and a Util.DEFAULT_CONSTRUCTOR_MARKER marker. Any mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException.
                val localConstructor:
                        Constructor<LxpContentModel> = LxpContentModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        Map::class.java,
                        LxpContentModel.ContentAuthorDetail::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        LxpContentModel.LxpUserContentRating::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        LXPContentTOCBean::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                // Returned from run so that the first call uses the constructor it just looked up.
                // Later calls read it from constructorRef.
                localConstructor
            }
            // The null after subscriptionId fills the LXPContentTOCBean slot. Its mask bit stays set,
            // so the model's default replaces it. The final null fills the marker parameter.
            constructor.newInstance(
                actions,
                categoryDetail,
                contentAuthorDetail,
                contentFormat,
                contentInvId ?: throw Util.missingProperty("contentInvId",
                        "contentInvId", reader),
                contentStatus,
                contentType,
                description,
                duration,
                fileType,
                imageURL,
                isSabaLxp,
                language,
                link,
                lxpUserContentRating,
                mobileCompatibility,
                rating,
                tags,
                title,
                totalCount,
                uniqueCount,
                vendorId,
                vendorName,
                learnerStatus,
                imageURLErrorDrawable,
                contextId,
                subscriptionId,
                null,
                mask0,
                null)
        }
    }

    /**
     * Writes all 27 fields under the same names fromJson reads, so _rating goes out as "rating".
     * LXPContentTOCBean is never written. A null model is rejected; callers wanting null output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LxpContentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field goes through its delegate adapter, so nested types are written by whatever
        // adapters Moshi resolved in the constructor.
        writer.beginObject()
        writer.name("actions")
        stringListAdapter.toJson(writer, value_.actions)
        writer.name("categoryDetail")
        stringMapAdapter.toJson(writer, value_.categoryDetail)
        writer.name("contentAuthorDetail")
        nullableContentAuthorDetailAdapter.toJson(writer, value_.contentAuthorDetail)
        writer.name("contentFormat")
        nullableStringAdapter.toJson(writer, value_.contentFormat)
        writer.name("contentInvId")
        // The non-null adapter matches the non-null contentInvId property, mirroring the null
        // check on the read side.
        stringAdapter.toJson(writer, value_.contentInvId)
        writer.name("contentStatus")
        nullableStringAdapter.toJson(writer, value_.contentStatus)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("fileType")
        nullableStringAdapter.toJson(writer, value_.fileType)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("isSabaLxp")
        nullableBooleanAdapter.toJson(writer, value_.isSabaLxp)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("lxpUserContentRating")
        nullableLxpUserContentRatingAdapter.toJson(writer, value_.lxpUserContentRating)
        writer.name("mobileCompatibility")
        nullableStringAdapter.toJson(writer, value_.mobileCompatibility)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value_._rating)
        writer.name("tags")
        stringListAdapter.toJson(writer, value_.tags)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("uniqueCount")
        nullableIntAdapter.toJson(writer, value_.uniqueCount)
        writer.name("vendorId")
        nullableStringAdapter.toJson(writer, value_.vendorId)
        writer.name("vendorName")
        nullableStringAdapter.toJson(writer, value_.vendorName)
        writer.name("learnerStatus")
        nullableStringAdapter.toJson(writer, value_.learnerStatus)
        writer.name("imageURLErrorDrawable")
        nullableIntAdapter.toJson(writer, value_.imageURLErrorDrawable)
        writer.name("contextId")
        nullableStringAdapter.toJson(writer, value_.contextId)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        // Closing the object here keeps the writer balanced for any enclosing array or object.
        writer.endObject()
    }
}
