@file:JvmName("PercentFormatter")

package app.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Returns:
 * - Whole percent if divisible by 1 => "5", "0", "100"
 * - Else two decimals (round-down): "5.37", "7.70", "33.33"
 */
fun formatPercent(voteCount: Int, totalVotes: Int): String {
    // Avoids NaN or Infinity from dividing by zero.
    if (totalVotes == 0) return "0"

    val percent = BigDecimal.valueOf(voteCount.toLong() * 100)
        .divide(BigDecimal.valueOf(totalVotes.toLong()), 2, RoundingMode.DOWN)

    // If no fractional part, drop decimals
    if ((voteCount.toLong() * 100) % totalVotes == 0L) {
        return percent.toInt().toString()
    }

    // Otherwise truncate to 2 decimals (round-down)
    val df = DecimalFormat("0.00").apply {
        // Truncates: 2 of 3 is 66.666… and gives "66.66", not "66.67".
        roundingMode = RoundingMode.DOWN
    }
    return df.format(percent)
}
