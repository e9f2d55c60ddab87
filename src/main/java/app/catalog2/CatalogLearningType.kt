/*
 * Captures CatalogLearningModel as a TypeToken type used by CatalogLearningParser.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import app.json2.TypeToken

class CatalogLearningType : TypeToken<CatalogLearningModel>()
