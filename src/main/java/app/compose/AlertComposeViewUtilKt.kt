/*
 * Shows a modal Material 3 alert with a title, a message, a confirm button and an optional dismiss
 * button. It keeps no state of its own, so the dialog stays on screen for as long as the caller
 * composes it, and the caller must stop composing it to close it.
 */
package app.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.garrinix.util.ThemeUtil

/**
 * With only onConfirmation and dialogText given, this is a one-button dialog whose two buttons,
 * when both appear, share buttonTextColor.
 */
@Composable
fun AlertDialogView(
	dismissText: String = "",
	confirmText: String = stringResource(id = R.string.ok_string),
	onConfirmation: () -> Unit,
	onDismiss: () -> Unit = {},
	dialogTitle: String = stringResource(id = R.string.cancel_alert),
	dialogText: String,
	buttonTextColor: Color = Color(ThemeUtil.primaryColor),
) {
	// Back presses and taps outside are ignored because onDismissRequest does nothing, so only the
	// buttons give the caller a cue to close.
	AlertDialog(
		onDismissRequest = {},
		confirmButton = {
			TextButton(onClick = { onConfirmation() }) {
				Text(text = confirmText, color = buttonTextColor)
			}
		},
		dismissButton = {
			// No dismiss button without a label
			if (dismissText.isNotBlank()) {
				TextButton(onClick = { onDismiss() }) {
					Text(text = dismissText, color = buttonTextColor)
				}
			}
		},
		title = {
			Text(text = dialogTitle, fontSize = 14.sp)
		},
		text = {
			Text(text = dialogText, fontSize = 16.sp)
		},
		shape = RectangleShape,
		containerColor = Color.White,
	)
}
