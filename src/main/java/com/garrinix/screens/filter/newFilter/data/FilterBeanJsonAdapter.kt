package com.garrinix.screens.filter.newFilter.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ATTENTION: This class was auto-generated. DO NOT EDIT.
 */
class FilterBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FilterBean>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("isVisible", "isSelected", "isApplied", "filterKey", "title", "selectedOption",
      "optionsConfigBean")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isVisible")

  private val mutableStateFlowBooleanAdapter: JsonAdapter<MutableStateFlow<Boolean>> =
      moshi.adapter(Types.newParameterizedType(MutableStateFlow::class.java,
      Boolean::class.javaObjectType), emptySet(), "isApplied")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "filterKey")

  private val mutableStateFlowListAdapter:
      JsonAdapter<MutableStateFlow<List<FilterOption>?>> =
      moshi.adapter(Types.newParameterizedType(MutableStateFlow::class.java,
      Types.newParameterizedType(List::class.java, FilterOption::class.java)), emptySet(),
      "selectedOption")

  private val optionsConfigBeanAdapter: JsonAdapter<FilterOptionsConfigBean> =
      moshi.adapter(FilterOptionsConfigBean::class.java, emptySet(), "optionsConfigBean")

  @Volatile
  private var constructorRef: Constructor<FilterBean>? = null

  override fun fromJson(reader: JsonReader): FilterBean {
    var isVisible: Boolean? = false
    var isSelected: Boolean? = false
    var isApplied: MutableStateFlow<Boolean>? = null
    var filterKey: String? = null
    var title: String? = null
    var selectedOption: MutableStateFlow<List<FilterOption>?>? = null
    var optionsConfigBean: FilterOptionsConfigBean? = null
    // Each cleared bit marks a parameter with a default value that was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isVisible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isVisible", "isVisible", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSelected", "isSelected", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isApplied = mutableStateFlowBooleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isApplied", "isApplied", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> filterKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("filterKey", "filterKey", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        5 -> {
          selectedOption = mutableStateFlowListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedOption", "selectedOption", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          optionsConfigBean = optionsConfigBeanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("optionsConfigBean", "optionsConfigBean",
                  reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffff98.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return FilterBean(
          isVisible = isVisible as Boolean,
          isSelected = isSelected as Boolean,
          isApplied = isApplied as MutableStateFlow<Boolean>,
          filterKey = filterKey ?: throw Util.missingProperty("filterKey",
              "filterKey", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          selectedOption = selectedOption as MutableStateFlow<List<FilterOption>?>,
          optionsConfigBean = optionsConfigBean as FilterOptionsConfigBean
      )
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      val localConstructor: Constructor<FilterBean> = this.constructorRef
          ?: FilterBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, MutableStateFlow::class.java, String::class.java,
              String::class.java, MutableStateFlow::class.java,
              FilterOptionsConfigBean::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isVisible,
          isSelected,
          isApplied,
          filterKey ?: throw Util.missingProperty("filterKey", "filterKey", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          selectedOption,
          optionsConfigBean,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterBean?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("isApplied")
    mutableStateFlowBooleanAdapter.toJson(writer, value_.isApplied)
    writer.name("filterKey")
    stringAdapter.toJson(writer, value_.filterKey)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("selectedOption")
    mutableStateFlowListAdapter.toJson(writer, value_.selectedOption)
    writer.name("optionsConfigBean")
    optionsConfigBeanAdapter.toJson(writer, value_.optionsConfigBean)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterBean").append(')')
  }
}
