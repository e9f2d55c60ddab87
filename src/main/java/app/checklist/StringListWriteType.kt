/*
 * Type token for List<String?>, read by toJsonStringList to pick its adapter.
 */
package app.checklist

import app.json2.TypeToken

class StringListWriteType: TypeToken<List<String?>>() {
}
