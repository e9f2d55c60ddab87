/*
 * The same nullable WalkinModel type token, used when serializing a scanned model back to JSON.
 */
package app.walkin.scan

import app.json2.TypeToken
import com.garrinix.screens.admin.walkin.WalkinModel

class SerializeTypeToken : TypeToken<WalkinModel?>()
