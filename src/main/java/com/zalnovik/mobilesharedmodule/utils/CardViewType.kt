/*
 * Names three card layouts, each given a string tag when constructed.
 */
package com.zalnovik.mobilesharedmodule.utils

enum class CardViewType(value: String) {

    BIG_CARD_VIEW("bigCard"),
    MINI_CARD("miniCard"),
    DETAIL_CARD_VIEW("detailCardView")
}
