/*
 * Type token for List<String>, read by fromJsonStringList to pick its adapter.
 */
package app.checklist

import app.json2.TypeToken

class StringListReadType: TypeToken<List<String>>() {
}
