/*
 * Emits a results summary line for a poll question, but only when showCount is true; otherwise
 * nothing is emitted between the trace calls. The summary is a row node, built with the same
 * policy, hash, locals and modifier steps as the header node blocks, and it holds a single o1_2.b
 * text call. Its string is the common_lxp_results_text resource formatted with the question's
 * total responses.
 */
package app.lxp.poll

import a0.c_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.o1_2
import androidx.compose.ui.node.g_2
import d1.i_2
import java.util.Arrays
import model.PollQuestion
import p2.h_2
import p2.v_2
import r0.j_2
import r0.m_2
import r0.p_2
import r0.t3_2
import wt.q_2

internal class PollResultsItem(
    val showCount: Boolean,
    val item: PollQuestion
) : q_2<c_2, m_2, Int, Unit> {

    override fun w(itemScope: c_2, composer: m_2, changed: Int): Unit {
        // This skips only when bit 16 is set, bit 1 is clear and composer.r() is true. For
        // example, changed 16 can skip, but changed 17 never does.
        if ((changed and 17) == 16 && composer.r()) {
            composer.z()
            return Unit
        }

        if (p_2.J()) {
            p_2.S(
                -1392070349,
                changed,
                -1,
                "com.example.screens.lxp.lxpPoll.PollItemPage.<anonymous>.<anonymous>.<anonymous> (LXPPollComposeViewElements.kt:311)"
            )
        }
        if (showCount) {
            val modifierCompanion = i_2.a_5
            val modifier = d0_2.h(modifierCompanion, 0.0f, 1, null)
            val modifier2 = x_2.l(
                modifier, h_2.n(16f),
                h_2.n(0f), h_2.n(24f),
                h_2.n(16f)
            )

            // Row node holding the results summary
            val rowPolicy = a0_2.b(b_2.a.g(), d1.c_2.a.l(), composer, 0)
            val rowHash = j_2.a(composer, 0)
            val rowLocals = composer.D()
            val rowModifier = d1.h_2.e(composer, modifier2)
            val nodeCompanion = g_2.b_4
            val rowFactory = nodeCompanion.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(rowFactory)
            } else {
                composer.G()
            }
            val rowUpdater = t3_2.a(composer)
            t3_2.b(rowUpdater, rowPolicy, nodeCompanion.c())
            t3_2.b(rowUpdater, rowLocals, nodeCompanion.e())
            val setRowHash = nodeCompanion.b()
            // The hash is rewritten only when l() is true or f() returns a different value.
            if (rowUpdater.l() || rowUpdater.f() != rowHash) {
                rowUpdater.I(rowHash)
                rowUpdater.t(rowHash, setRowHash)
            }
            t3_2.b(rowUpdater, rowModifier, nodeCompanion.d())

            val fontSize = v_2.f(16)
            val lineHeight = v_2.f(22)
            val fontWeight = j2.b0_2.y.b()
            val fontFamily = j2.m_2.a(j2.q_2.b(2131296256, null, 0, 0, 14, null))
            val color = b2.b_2.a(R.color.secondaryTextColor, composer, 6)
            val textAlign = o2.i_2.b.f()
            val format = b2.i_2.a(R.string.common_lxp_results_text, composer, 6)
            // A null totalResponses is formatted as 0, and with 12 responses the format string
            // receives the single argument 12. Arrays.copyOf with length 1 gives a one-element
            // array that is spread as the vararg.
            o1_2.b(
                String.format(
                    format, *Arrays.copyOf(
                        arrayOf<Any?>(item.totalResponses ?: 0),
                        1
                    )
                ),
                modifierCompanion,
                color,
                fontSize,
                null,
                fontWeight,
                fontFamily,
                0L,
                null,
                o2.i_2.h(textAlign),
                lineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772592,
                6,
                129424
            )
            // This call sits inside the showCount branch, so it pairs only with the row block
            // opened there.
            composer.P()
        }

        if (p_2.J()) {
            p_2.R()
        }
        return Unit
    }
}
