package app.skills

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** Reads, taps and types into the Compose screens under a view through their semantics, as accessibility does. */
object ComposeTree {
    private fun nodes(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(false)
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun words(n: SemanticsNode) = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")).joinToString(" ")

    private fun find(root: View, text: String) =
        nodes(root).firstOrNull { words(it).contains(text) } ?: throw AssertionError("not shown: $text")

    @JvmStatic
    fun shows(root: View, text: String) = nodes(root).any { words(it).contains(text) }

    /** Taps the nearest node around the text that takes a tap. */
    @JvmStatic
    fun tap(root: View, text: String) {
        var n: SemanticsNode? = find(root, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the text shows whole: laid out with no line cut, ellipsized or ending inside a word. */
    @JvmStatic
    fun whole(root: View, text: String): Boolean {
        val laid = ArrayList<TextLayoutResult>()
        find(root, text).config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(laid)
        val r = laid.firstOrNull() ?: return false
        val s = r.layoutInput.text.text
        return !r.hasVisualOverflow && (0 until r.lineCount).none { r.isLineEllipsized(it) || r.getLineEnd(it).let { e -> e < s.length && !s[e - 1].isWhitespace() } }
    }

    @JvmStatic
    fun hasField(root: View) = nodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Types into the first text field on screen. */
    @JvmStatic
    fun type(root: View, text: String) {
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
