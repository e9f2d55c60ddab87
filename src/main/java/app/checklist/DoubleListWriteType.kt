/*
 * Type token for List<Double?>, read by toJsonDoubleList to pick its adapter.
 */
package app.checklist

import app.json2.TypeToken

class DoubleListWriteType: TypeToken<List<Double?>>() {
}
