/*
 * Captures the CategoryDetailModel type that CategoryDetailParser reads to choose its adapter.
 */
package app.catalog.detail

import app.json2.TypeToken
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel

class CategoryDetailTypeToken :
    TypeToken<CategoryDetailModel>() {
}
