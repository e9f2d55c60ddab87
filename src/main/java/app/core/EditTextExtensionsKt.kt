/*
 * Turns an EditText's right-hand compound drawable into a clear button and keeps the left icon.
 * setupClearButton reads both drawables and passes them to setupClearAndSearch. That function
 * shows the clear icon only while there is text and re-checks this after every edit. It also
 * clears the field when the right padding area is tapped.
 */
package app.core

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

/**
 * Indices into compoundDrawables, which is ordered left, top, right, bottom.
 */
private const val DRAWABLE_LEFT = 0
private const val DRAWABLE_RIGHT = 2

fun EditText.addAfterTextChangedListener(
    afterTextChanged: (String) -> Unit
) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        afterTextChanged.invoke(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
})

fun EditText.setupClearButton(
    onIsNotEmpty: (() -> Unit)?,
    onCanceled: (() -> Unit)?
) {
    // Nothing is set up when the field has no right drawable, since that drawable becomes the
    // clear icon.
    if (compoundDrawables[DRAWABLE_RIGHT] != null) {
        val clearDrawable = compoundDrawables[DRAWABLE_RIGHT]
        val searchIcon = compoundDrawables[DRAWABLE_LEFT]
        setupClearAndSearch(onIsNotEmpty, onCanceled, clearDrawable, searchIcon)
    }
}

fun EditText.setupClearAndSearch(
    onIsNotEmpty: (() -> Unit)?,
    onCanceled: (() -> Unit)?,
    clearDrawable: Drawable,
    searchIcon: Drawable?
) {
    updateClearIcon(searchIcon, clearDrawable)
    // add a textchange listener to change clear drawable's visibility on changing text
    val updateIcon = { updateClearIcon(searchIcon, clearDrawable) }
    addAfterTextChangedListener { onTextEdited(onIsNotEmpty, updateIcon, it) }

    // add touch listener to listen to click event of clear drawable
    setOnDrawableEndClick { clearText(searchIcon, onCanceled, it) }
}

private fun EditText.updateClearIcon(searchIcon: Drawable?, clearDrawable: Drawable) {
    // setCompoundDrawables keeps each drawable's current bounds, which drawables taken from
    // compoundDrawables already carry.
    setCompoundDrawables(searchIcon, null, if (text.count() > 0) clearDrawable else null, null)
}

private fun onTextEdited(
    onIsNotEmpty: (() -> Unit)?,
    updateIcon: () -> Unit,
    text: String
) {
    if (text.isNotEmpty()) onIsNotEmpty?.invoke()
    updateIcon()
}

private fun EditText.clearText(
    drawable: Drawable?,
    onCleared: (() -> Unit)?,
    clicked: EditText
) {
    // Clearing also fires the text watcher, which hides the icon again; onIsNotEmpty is skipped
    // there because the text is empty.
    text.clear()
    setCompoundDrawables(drawable, null, null, null)
    onCleared?.invoke()
    requestFocus()
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.setOnDrawableEndClick(
    onClicked: (EditText) -> Unit
) = setOnTouchListener { view, event ->
    if (view is EditText && event.x >= view.width - view.totalPaddingRight) {
        if (event.action == MotionEvent.ACTION_UP) onClicked(this)
        true
    } else false
}
