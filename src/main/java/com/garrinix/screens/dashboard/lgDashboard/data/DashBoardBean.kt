/*
 * Holds the dashboard payload: a user id, two nullable lists of circle tiles and three nullable
 * square tiles. Only the two nested tile types are marked for Moshi adapter generation, and
 * DashBoardBean_CircleTileJsonAdapter and DashBoardBean_SquareTileJsonAdapter read and write them.
 */
package com.garrinix.screens.dashboard.lgDashboard.data

import com.squareup.moshi.JsonClass

data class DashBoardBean (
    val userId:String,
    val learningList:List<CircleTile>?,
    val goalList:List<CircleTile>?,
    val learningTotalTile: SquareTile?,
    val goalTotalTile: SquareTile?,
    val meetingTotalTile: SquareTile?
){
    /**
     * Every tile property is non-null, so its adapter rejects a missing or null key instead of
     * supplying a default.
     */
    @JsonClass(generateAdapter = true)
    data class CircleTile(
            val itemId:String,
            val itemName:String,
            val itemType:String,
            val itemStatus:String,
            val itemStatusKey:String,
            val itemDisplayStatus:String,
            val hyperConnected:Boolean,
            val actId:String
    )
    @JsonClass(generateAdapter = true)
    data class SquareTile(
            val totalCount:Int,
            val countOn:Int,
            val countOff:Int,
            val statusOn:String,
            val statusOff:String
    )
}
