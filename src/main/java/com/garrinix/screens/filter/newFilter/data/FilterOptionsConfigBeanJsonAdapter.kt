/*
 * Reads and writes FilterOptionsConfigBean as a JSON object with seven keys, passing each value to
 * a per-type adapter that Moshi supplies when this adapter is built. fromJson gathers values into
 * locals and clears one bit of a mask for each key it sees. When all seven keys arrive it calls
 * the primary constructor; otherwise it calls the default-argument constructor through reflection,
 * caching that constructor in a volatile field after the first lookup. toJson always writes all
 * seven keys in one fixed order.
 */
package com.garrinix.screens.filter.newFilter.data

import androidx.paging.PagingData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FilterOptionsConfigBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterOptionsConfigBean>() {
  /**
   * Key order fixes the indexes that selectName returns: isSearchBar is 0 through optionsList at
   * 6, which matches the when branches and mask bits 1 through 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSearchBar",
      "searchTextPlaceholder", "searchText", "isPaginated", "listType", "paginatedOptionList",
      "optionsList")

  /**
   * Shared by isSearchBar and isPaginated, and bound to the primitive boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSearchBar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchTextPlaceholder")

  /**
   * Building this adapter fails unless the Moshi instance can supply one for
   * MutableStateFlow<String>; the same holds for the two flow adapters below.
   */
  private val stringStateFlowAdapter: JsonAdapter<MutableStateFlow<String>> =
      moshi.adapter(Types.newParameterizedType(
      MutableStateFlow::class.java, String::class.java), emptySet(), "searchText")

  private val listTypeAdapter: JsonAdapter<ListType> = moshi.adapter(ListType::class.java, emptySet(),
      "listType")

  private val pagingOptionListAdapter:
      JsonAdapter<MutableStateFlow<PagingData<FilterOption>>> =
      moshi.adapter(Types.newParameterizedType(MutableStateFlow::class.java, Types.newParameterizedType(PagingData::class.java,
      FilterOption::class.java)), emptySet(), "paginatedOptionList")

  private val optionsListAdapter: JsonAdapter<MutableStateFlow<List<FilterOption>>> =
      moshi.adapter(Types.newParameterizedType(MutableStateFlow::class.java, Types.newParameterizedType(List::class.java, FilterOption::class.java)), emptySet(), "optionsList")

  /**
   * Set lazily by fromJson on the first object that lacks a key, and volatile so other threads see
   * the stored reference; two threads racing may both look it up, which only repeats work.
   */
  @Volatile
  private var cachedConstructor: Constructor<FilterOptionsConfigBean>? = null

  override fun fromJson(reader: JsonReader): FilterOptionsConfigBean {
    // The false starting values are placeholders: mask0, not nullness, decides whether a local is
    // used.
    var isSearchBar: Boolean? = false
    var searchTextPlaceholder: String? = null
    var searchText: MutableStateFlow<String>? = null
    var isPaginated: Boolean? = false
    var listType: ListType? = null
    var paginatedOptionList: MutableStateFlow<PagingData<FilterOption>>? = null
    var optionsList: MutableStateFlow<List<FilterOption>>? = null
    // Each cleared bit marks a property read from JSON; the rest fall back to constructor defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields never fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails at once with an exception naming the property; a repeated key
          // overwrites the earlier value.
          isSearchBar = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isSearchBar", "isSearchBar", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          searchTextPlaceholder = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("searchTextPlaceholder", "searchTextPlaceholder", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          searchText = stringStateFlowAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("searchText", "searchText", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isPaginated = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPaginated", "isPaginated", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          listType = listTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("listType", "listType", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          paginatedOptionList = pagingOptionListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paginatedOptionList", "paginatedOptionList", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          optionsList = optionsListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("optionsList", "optionsList", reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // True only when all seven low bits are cleared, giving ~0x7f or -128; if only optionsList is
    // missing, bit 0x40 stays set, mask0 is -64, and control falls through to the reflective path.
    if (mask0 == 0x7f.inv()) {
      // The !! calls cannot fail here, because each local got a non-null value when its bit was
      // cleared.
      return FilterOptionsConfigBean(
          isSearchBar!!,
          searchTextPlaceholder!!,
          searchText!!,
          isPaginated!!,
          listType!!,
          paginatedOptionList!!,
          optionsList!!
      )
    }
    // Reads the volatile field once, so the null check and the later use see the same reference.
    val localConstructor: Constructor<FilterOptionsConfigBean>? =
        this.cachedConstructor
    val constructor: Constructor<FilterOptionsConfigBean>
    if (localConstructor == null) {
      // The seven property types are followed by an Int bitmask and the marker class, the shape
      // Kotlin gives a constructor with default arguments.
      constructor = FilterOptionsConfigBean::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java,
          MutableStateFlow::class.java,
          Boolean::class.javaPrimitiveType,
          ListType::class.java,
          MutableStateFlow::class.java,
          MutableStateFlow::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER )
      this.cachedConstructor = constructor
    } else {
      constructor = localConstructor
    }
    // mask0 is passed as the bitmask: for parameters that declare defaults, bits still set make
    // the constructor use those defaults instead of the placeholder values; the marker slot gets
    // null.
    val result = constructor.newInstance(
        isSearchBar,
        searchTextPlaceholder,
        searchText,
        isPaginated,
        listType,
        paginatedOptionList,
        optionsList,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: FilterOptionsConfigBean?) {
    // Null input is rejected rather than written as JSON null, so nulls must be handled by a
    // nullSafe() wrapper before reaching here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The same seven keys go out every time, so output read back by fromJson always takes the
    // direct-constructor path.
    writer.beginObject()
    writer.name("isSearchBar")
    booleanAdapter.toJson(writer, value.isSearchBar)
    writer.name("searchTextPlaceholder")
    stringAdapter.toJson(writer, value.searchTextPlaceholder)
    writer.name("searchText")
    stringStateFlowAdapter.toJson(writer, value.searchText)
    writer.name("isPaginated")
    booleanAdapter.toJson(writer, value.isPaginated)
    writer.name("listType")
    listTypeAdapter.toJson(writer, value.listType)
    writer.name("paginatedOptionList")
    pagingOptionListAdapter.toJson(writer, value.paginatedOptionList)
    writer.name("optionsList")
    optionsListAdapter.toJson(writer, value.optionsList)
    writer.endObject()
  }

  /**
   * 45 is only a capacity hint for the builder; the text names the adapted type.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FilterOptionsConfigBean").append(')') }
}
