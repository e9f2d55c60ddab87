/*
 * Captures CheckInsBean as the type argument of TypeToken; CheckInsBean.toString reads it.
 */
package com.garrinix.screens.checkins.data

import app.json2.TypeToken

class CheckInsBeanTypeToken : TypeToken<CheckInsBean>()
