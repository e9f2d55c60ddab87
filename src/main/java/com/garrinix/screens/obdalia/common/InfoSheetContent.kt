/*
 * Draws a padded column with an optional larger heading line and then one bulleted line per item,
 * each showing the item's name followed by its count in parentheses, all in the same gray color
 * and 18sp size.
 */
package com.garrinix.screens.obdalia.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.R

@Composable
fun InfoSheetContent(text: String?, items: List<ReviewSheetRoot.ReviewSheetItem>) {
    Column(
        modifier = Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null, empty or whitespace-only text skips both the heading and its spacer, so the
        // bullets start at the column's top padding.
        if (!text.isNullOrBlank()) {
            Text(text = text, color = colorResource(id = R.color.sabaGray900), fontSize = 18.sp)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // An empty list draws nothing after the heading; an item named Apples with count 3 renders
        // as "• Apples (3)", indented 16dp.
        items.forEach { item ->
            Text(
                text = "• ${item.name} (${item.count})",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
                color = colorResource(id = R.color.sabaGray900),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
