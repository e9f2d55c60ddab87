/*
 * Declares the type token for the list of absent attendance records.
 */
package com.garrinix.screens.admin.sessiondetail.data

import app.json2.TypeToken

class AbsentAttendanceListType:TypeToken<List<AttendanceInfoModel>>()
