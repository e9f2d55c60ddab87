/*
 * Supplies the GlobalSearchCategoryBean type that GlobalSearchCategoryParser uses to pick its
 * adapter.
 */
package app.search.parse

import app.json2.TypeToken
import com.garrinix.screens.search.data.GlobalSearchCategoryBean

class GlobalSearchCategoryTypeToken: TypeToken<GlobalSearchCategoryBean>() {}
