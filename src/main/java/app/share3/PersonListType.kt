/*
 * Captures the list-of-PersonBean type for building a JSON list adapter.
 */
package app.share3

import app.json2.TypeToken
import com.garrinix.screens.workspace.share.data.PersonBean

class PersonListType : TypeToken<List<PersonBean>?>()
