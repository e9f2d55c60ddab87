/*
 * Draws a quiz summary as two full-width white cards with a 1 dp border and 8 dp corners. The
 * cards are stacked 16 dp apart inside 24 dp padding. The upper card shows passed next to the
 * R.string.done_text label. The lower card shows failed next to the R.string.remaining_text label.
 * A companion helper draws each card as a row of icon, label and number. Both counts are fixed
 * when the object is built and are only turned into text with toString, so no range check is made:
 * zero or a negative value is shown as it is.
 */
package app.injection.bindings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.spc.R

/**
 * Being private, this class can only be built and rendered from code in this same file.
 */
private class QuizSummaryRowLambda(
    private val passed: Int,
    private val failed: Int
) {
    @Composable
    fun renderSummaryRow() {
        Column(Modifier.padding(24.dp)) {
            // colorResource is read during composition, so the border colour comes from the
            // current resources. Each card builds its own stroke with the same width and colour.
            val border = BorderStroke(1.dp, colorResource(R.color.border_color))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = border
            ) {
                // Only the passed count goes to the upper card, and only failed goes to the lower
                // one below.
                renderCardContent(passed)
            }
            Spacer(Modifier.height(16.dp))
            val border2 = BorderStroke(1.dp, colorResource(R.color.border_color))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = border2
            ) {
                renderCardContentAlt(failed)
            }
        }
    }

    /**
     * The helpers hold no instance state and get their count as a parameter. renderCardContent is
     * private, while renderCardContentAlt is public but inside a private class.
     */
    companion object {
        @Composable
        private fun renderCardContent(
            passedCount: Int
        ) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.quiz_summary_row_icon), contentDescription = null, modifier = Modifier, tint = Color.Green)
                // weight(1f) gives the label all the row width left over after the icon and the
                // number. This pushes the number to the right edge of the 24 dp padded row.
                Text(
                    stringResource(R.string.done_text),
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The count is drawn bold at the same 16 sp size as the semibold label, with a 21
                // sp line height.
                Text(
                    passedCount.toString(),
                    color = Color(0xFF383838),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp
                )
            }
        }

        @Composable
        fun renderCardContentAlt(failedCount: Int) {
            // Same layout as renderCardContent except for the icon and the label resource. Both
            // icons are tinted green.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.quiz_summary_row_icon_2), contentDescription = null, tint = Color.Green)
                Text(
                    stringResource(R.string.remaining_text),
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    failedCount.toString(),
                    color = Color(0xFF383838),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp
                )
            }
        }
    }
}
