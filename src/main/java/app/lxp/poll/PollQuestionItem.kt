/*
 * Emits the header for one poll question: a column node that holds a row node, and the row shows
 * PollQuestionTitle. The title text comes from PollTextUtils.questionText, and a null
 * item.required counts as false. Both nodes are built with the same steps. A policy, a hash, the
 * locals and a modifier are computed. Then composer.v with the factory or composer.G is called,
 * depending on composer.l(), and each value is written through the updater from t3_2.a.
 */
package app.lxp.poll

import a0.c_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.x_2
import d1.i_2
import j1.s1_2
import model.PollQuestion
import p2.h_2
import r0.j_2
import r0.m_2
import r0.p_2
import r0.t3_2
import util.PollTextUtils
import wt.q_2

internal class PollQuestionItem(val item: PollQuestion) : q_2<c_2, m_2, Int, Unit> {

    override fun w(itemScope: c_2, composer: m_2, changed: Int): Unit {
        // This skips only when bit 16 of changed is set, bit 1 is clear and composer.r() is true.
        // For example, changed 16 masks to 16 and can skip, but changed 17 masks to 17 and always
        // renders.
        if ((changed and 17) == 16 && composer.r()) {
            composer.z()
            return Unit
        }

        if (p_2.J()) {
            p_2.S(
                -12217910,
                changed,
                -1,
                "com.example.screens.lxp.lxpPoll.PollItemPage.<anonymous>.<anonymous>.<anonymous> (LXPPollComposeViewElements.kt:264)"
            )
        }

        val modifierCompanion = i_2.a_5
        val modifier = d0_2.h(
            b_2.b(modifierCompanion, s1_2.b.i(), null, 2, null),
            0.0f, 1, null)
        val padding = x_2.l(
            modifier, h_2.n(16f),
            h_2.n(12f), h_2.n(16f),
            h_2.n(8f)
        )

        // Column node holding the padded background
        val arrangement = androidx.compose.foundation.layout.b_2.a
        val alignment = d1.c_2.a
        val columnPolicy = g_2.a(arrangement.h(), alignment.k(), composer, 0)
        val columnHash = j_2.a(composer, 0)
        val columnLocals = composer.D()
        val columnModifier = d1.h_2.e(composer, padding)
        val nodeCompanion = androidx.compose.ui.node.g_2.b_4
        val columnFactory = nodeCompanion.a()
        if (composer.u() == null) {
            j_2.c()
        }
        composer.q()
        if (composer.l()) {
            composer.v(columnFactory)
        } else {
            composer.G()
        }
        val columnUpdater = t3_2.a(composer)
        t3_2.b(columnUpdater, columnPolicy, nodeCompanion.c())
        t3_2.b(columnUpdater, columnLocals, nodeCompanion.e())
        val setColumnHash = nodeCompanion.b()
        // The hash is written only when l() is true or the value from f() differs from it, so an
        // unchanged hash is not set again.
        if (columnUpdater.l() || columnUpdater.f() != columnHash) {
            columnUpdater.I(columnHash)
            columnUpdater.t(columnHash, setColumnHash)
        }
        t3_2.b(columnUpdater, columnModifier, nodeCompanion.d())

        // Row node with vertically centered content
        val verticalAlignment = alignment.l()
        // Unlike the column's policy call, this one passes 54 rather than 0 as its last argument.
        val rowPolicy = a0_2.b(arrangement.d(), verticalAlignment, composer, 54)
        val rowHash = j_2.a(composer, 0)
        val rowLocals = composer.D()
        val rowModifier = d1.h_2.e(composer, modifierCompanion)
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
        if (rowUpdater.l() || rowUpdater.f() != rowHash) {
            rowUpdater.I(rowHash)
            rowUpdater.t(rowHash, setRowHash)
        }
        t3_2.b(rowUpdater, rowModifier, nodeCompanion.d())

        LXPPollComposeViewElements.PollQuestionTitle(
            PollTextUtils.questionText(item),
            item.required ?: false, composer, 0
        )

        // There is one P call for each of the two node blocks opened above, and the row's comes
        // first.
        composer.P()
        composer.P()

        if (p_2.J()) {
            p_2.R()
        }
        return Unit
    }

}
