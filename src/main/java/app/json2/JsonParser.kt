package app.json2

import app.json.CollectionJsonAdapter
import app.moshiadapter.MoshiTypeAdapter
import com.garrinix.util.LogUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

object JsonParser {

    // With this code we will create single instance of Moshi Member and share it in whole App
    private val moshiInstance: Moshi = Moshi.Builder()
        .add(MoshiTypeAdapter())
        .add(CollectionJsonAdapter.getFactory())
        .build()

    /**
     * Runs once, on first access to the object.
     */
    init {
        LogUtil.logLong("MoshiInstance","Moshi Instance Created.!!! "+moshiInstance)
    }

    private val sharedMoshi: Moshi = moshiInstance

    @JvmStatic
    fun getMoshi(): Moshi = sharedMoshi

    // Kotlin callers read the same instance as a property.
    val moshi: Moshi
        @JvmName("moshiValue") get() = sharedMoshi

    // Returns null when the JSON can't be parsed
    fun <T : Any> fromJsonList(classType: KClass<T>, jsonData: String): List<T>? {
        return try {
            // The element type is erased at runtime, so List<T> is rebuilt from the class, e.g.
            // List<Card> for Card::class.
            val listMyData = Types.newParameterizedType(List::class.java, classType.java)
            val jsonAdapter = sharedMoshi.adapter<List<T>>(listMyData)
            jsonAdapter.fromJson(jsonData)
        } catch (e: Exception) {
            // Callers get null for any parse failure, with no exception or message.
            null
        }
    }
}
