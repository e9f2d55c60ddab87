/*
 * Captures CatalogCategoryModel as a TypeToken type for CatalogCategoryParser's adapter lookup.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import app.json2.TypeToken

class CatalogCategoryType: TypeToken<CatalogCategoryModel>()
