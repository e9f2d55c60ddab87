/*
 * Declares a TypeToken subclass whose type argument is fixed to WalkinModel.
 */
package com.garrinix.screens.admin.sessiondetail

import com.garrinix.screens.admin.walkin.WalkinModel
import app.json2.TypeToken

class WalkinModelTypeToken : TypeToken<WalkinModel>()
