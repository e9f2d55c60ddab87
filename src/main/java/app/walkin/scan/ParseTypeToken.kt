/*
 * Fixes TypeToken's argument to a nullable WalkinModel, and the scan parser reads its type.
 */
package app.walkin.scan

import app.json2.TypeToken
import com.garrinix.screens.admin.walkin.WalkinModel

class ParseTypeToken : TypeToken<WalkinModel?>()
