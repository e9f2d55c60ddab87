/*
 * Supplies the SearchAutoSuggestBean type that SearchAutoSuggestParser uses to pick its adapter.
 */
package app.search.parse

import app.json2.TypeToken
import com.garrinix.screens.search.data.SearchAutoSuggestBean

class SearchAutoSuggestTypeToken: TypeToken<SearchAutoSuggestBean>() {}
