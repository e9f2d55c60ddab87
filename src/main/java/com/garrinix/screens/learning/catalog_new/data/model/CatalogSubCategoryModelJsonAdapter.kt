/*
 * Converts CatalogSubCategoryModel to and from a JSON object with Moshi, using one adapter per
 * property type. fromJson reads keys in any order, matches them against options by position and
 * skips unknown keys. A mask bit records whether subCategories, the only property with a default,
 * appeared. That bit picks between the plain constructor and a reflective defaults constructor
 * cached in constructorRef. toJson always writes all four keys.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CatalogSubCategoryModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogSubCategoryModel>() {
  /**
   * Positions 0..3 here are the branch numbers in fromJson; the JSON key subCategories feeds the
   * property named categories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subCategories", "categoryName",
      "hasMoreSubCategory", "totalSubCategory")

  /**
   * Each list element is decoded by the CategoryModel adapter that Moshi provides for that type.
   */
  private val categoriesAdapter: JsonAdapter<List<CategoryModel>> =
      moshi.adapter<List<CategoryModel>>(Types.newParameterizedType(List::class.java,
      CategoryModel::class.java), emptySet(), "categories")

  private val categoryNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  private val hasMoreSubCategoryAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMoreSubCategory")

  private val totalSubCategoryAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalSubCategory")

  @Volatile
  private var constructorRef: Constructor<CatalogSubCategoryModel>? = null

  public override fun fromJson(reader: JsonReader): CatalogSubCategoryModel {
    var categories: List<CategoryModel>? = null
    var categoryName: String? = null
    var hasMoreSubCategory: Boolean? = null
    var totalSubCategory: Int? = null
    // Only bit 0x1 matters here, for categories; it stays set when subCategories is absent so the
    // default empty list is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for subCategories throws instead of using the default, and the error names
          // both the property and the JSON key.
          categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
              "subCategories", reader)
          // Clear the default bit for this parameter
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          categoryName = categoryNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
              "categoryName", reader)
        }
        2 -> {
          hasMoreSubCategory = hasMoreSubCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMoreSubCategory", "hasMoreSubCategory", reader)
        }
        3 -> {
          totalSubCategory = totalSubCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSubCategory", "totalSubCategory", reader)
        }
      }
    }
    reader.endObject()
    // Example: subCategories present clears bit 0, giving mask0 = 0xFFFFFFFE and the direct call;
    // absent leaves mask0 = -1 (0xFFFFFFFF), so the reflective branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogSubCategoryModel(
        categories = categories as List<CategoryModel>,
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
            reader),
        hasMoreSubCategory = hasMoreSubCategory ?: throw Util.missingProperty("hasMoreSubCategory",
            "hasMoreSubCategory", reader),
        totalSubCategory = totalSubCategory ?: throw Util.missingProperty("totalSubCategory",
            "totalSubCategory", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogSubCategoryModel> = this.constructorRef ?:
          CatalogSubCategoryModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // categories may be null here; with bit 0 still set the defaults constructor substitutes the
      // default list. The other three properties throw missingProperty if absent, and null fills
      // the marker slot.
      return localConstructor.newInstance(
          categories,
          categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
          hasMoreSubCategory ?: throw Util.missingProperty("hasMoreSubCategory", "hasMoreSubCategory", reader),
          totalSubCategory ?: throw Util.missingProperty("totalSubCategory", "totalSubCategory", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; nullSafe() is the route for writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CatalogSubCategoryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subCategories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("categoryName")
    categoryNameAdapter.toJson(writer, value_.categoryName)
    writer.name("hasMoreSubCategory")
    hasMoreSubCategoryAdapter.toJson(writer, value_.hasMoreSubCategory)
    writer.name("totalSubCategory")
    totalSubCategoryAdapter.toJson(writer, value_.totalSubCategory)
    writer.endObject()
  }

  /**
   * The capacity 45 is the length of the resulting string, 21 for the prefix, 23 for the class
   * name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CatalogSubCategoryModel").append(')') }
}
