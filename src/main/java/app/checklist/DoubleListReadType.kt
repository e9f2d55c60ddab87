/*
 * Type token for List<Double>, read by fromJsonDoubleList to pick its adapter.
 */
package app.checklist

import app.json2.TypeToken

class DoubleListReadType: TypeToken<List<Double>>() {
}
