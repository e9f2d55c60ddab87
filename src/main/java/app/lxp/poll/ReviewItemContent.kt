/*
 * Draws one poll answer for review: a box whose back layer is a tinted bar and whose front layer
 * is a row with a radio control, a title and a line of statistics. Once the box is placed, its
 * size is converted with density and passed to setSpacing, and the bar is sized from
 * getSpacing(spacing), so the placement callback and the bar share the spacing holder. The bar's
 * other dimension comes from contentSize, which must be a Number. isEnabled drives the radio
 * control and the title weight, while percentText and count fill the statistics text. Nodes open
 * and close in strict nesting: box, row, column, title row, statistics row.
 */
package app.lxp.poll

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.q0_2
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.layout.t_2
import androidx.compose.ui.node.g_2

import com.garrinix.util.ThemeUtil

import d1.i_2

import j1.s1_2
import j1.u1_2

import p2.d_2
import p2.h_2
import p2.r_2
import p2.v_2

import r0.j_2
import r0.m_2
import r0.p1_2
import r0.p_2
import r0.t3_2

import z.c_2
import z.y_2

/**
 * density and spacing feed the placement callback; contentSize is typed Any but cast to Number
 * when drawn, so any other type throws ClassCastException at draw time; percentText and count may
 * each be null and each has its own fallback.
 */
internal class ReviewItemContent(
    private val density: d_2,
    private val spacing: p1_2<h_2>,
    private val contentSize: Any,
    private val isEnabled: Boolean,
    private val title: String,
    private val percentText: String?,
    private val count: Int?
) : (c_2, m_2, Int) -> Unit {

    /**
     * Takes the size from coordinates.a(), passes it through r_2.f and then density.A, and hands
     * the result to setSpacing on the given holder.
     */
    private fun onPositioned(density: d_2, spacing: p1_2<h_2>, coordinates: t_2) {
        setSpacing(spacing, density.A(r_2.f(coordinates.a())))
    }

    /**
     * Uses the same skip rule as the panel: changed masked with 0x11 equal to 16 together with
     * composer.r() only calls composer.z() and emits nothing.
     */
    fun drawContent(card: c_2, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.z()
        } else {
            if (p_2.J()) {
                p_2.S(1461492344, changed, -1, "com.garrinix.screens.lxp.lxpPoll.LxpPollItemInReview.<anonymous> (LXPPollComposeViewElements.kt:452)")
            }

            val companion = i_2.a_5
            val fillWidth = d0_2.h(companion, 0f, 1, null)
            val colors = s1_2.b
            val modifyWithSpacing = b_2.b(fillWidth, colors.i(), null, 2, null)

            // The placement lambda is kept in the composer slot between composer.S and composer.H;
            // it is rebuilt only when composer.R(density) reports a change or the slot still holds
            // the m_2.a.a() marker. Only density is passed to composer.R, although the lambda also
            // captures spacing.
            composer.S(-977728862)
            val changedDensityAndSpacing = composer.R(density)
            val density = this.density
            val spacing = this.spacing
            var rememberedValue = composer.f()
            if (changedDensityAndSpacing || rememberedValue === m_2.a.a()) {
                rememberedValue = { coordinates: t_2 -> onPositioned(density, spacing, coordinates) }
                composer.I(rememberedValue)
            }
            val onPlaced = rememberedValue as (t_2) -> Unit
            composer.H()

            // The placement callback is attached through r0_2.a to the full-width modifier, so it
            // receives the coordinates of the outer box itself.
            val spacingContent = r0_2.a(modifyWithSpacing, onPlaced)
            val percentText = this.percentText
            val countI = this.count

            // Outer box holding the progress bar behind the row
            val alignment = d1.c_2.a
            val containerPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false)
            val containerHash = j_2.a(composer, 0)
            val containerLocals = composer.D()
            val containerModifier = d1.h_2.e(composer, spacingContent)
            val node = g_2.b_4
            val containerFactory = node.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(containerFactory)
            } else {
                composer.G()
            }
            val containerUpdater = t3_2.a(composer)
            t3_2.b(containerUpdater, containerPolicy, node.c())
            t3_2.b(containerUpdater, containerLocals, node.e())
            val containerSetHash = node.b()
            if (containerUpdater.l() || containerUpdater.f() != containerHash) {
                containerUpdater.I(containerHash)
                containerUpdater.t(containerHash, containerSetHash)
            }
            t3_2.b(containerUpdater, containerModifier, node.d())
            val boxScope = f_2.a

            // Emitted first in the box, so it lies under the row that follows; its size comes from
            // getSpacing(spacing) and contentSize, and its fill is ThemeUtil.primaryColor put
            // through s1_2.n with 0.1f.
            androidx.compose.foundation.layout.d_2.a(
                b_2.b(
                    d0_2.g(d0_2.i(companion, getSpacing(spacing)), (contentSize as Number).toFloat()),
                    s1_2.n(u1_2.b(ThemeUtil.primaryColor), 0.1f, 0f, 0f, 0f, 14, null),
                    null, 2, null
                ),
                composer, 0
            )

            // Row with the radio button and the texts
            val rowVertical = alignment.l()
            // The row gets the full width and a padding of 16 through x_2.i.
            val rowModifier = androidx.compose.foundation.layout.x_2.i(
                d0_2.h(b_2.b(companion, colors.g(), null, 2, null), 0f, 1, null),
                h_2.n(16f)
            )
            val arrangement = androidx.compose.foundation.layout.b_2.a
            val rowPolicy = a0_2.b(arrangement.g(), rowVertical, composer, 48)
            val rowHash = j_2.a(composer, 0)
            val rowLocals = composer.D()
            val rowNodeModifier = d1.h_2.e(composer, rowModifier)
            val rowFactory = node.a()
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
            t3_2.b(rowUpdater, rowPolicy, node.c())
            t3_2.b(rowUpdater, rowLocals, node.e())
            val rowSetHash = node.b()
            if (rowUpdater.l() || rowUpdater.f() != rowHash) {
                rowUpdater.I(rowHash)
                rowUpdater.t(rowHash, rowSetHash)
            }
            t3_2.b(rowUpdater, rowNodeModifier, node.d())
            val rowScope = y_2.a

            // isEnabled is given as both the first and the fourth argument, so one flag drives
            // both; the colors are built from ThemeUtil.primaryColor and colors.d().
            q0_2.a(
                isEnabled, null, null, isEnabled,
                p0_2.a.b(u1_2.b(ThemeUtil.primaryColor), colors.d(), 0L, 0L, composer, p0_2.b shl 12 or 0x30, 12),
                null, composer, 48, 36
            )

            // Column with the title row and the statistics row
            val columnModifier = b_2.b(companion, colors.g(), null, 2, null)
            // The column is arranged with arrangement.h() and aligned with alignment.k(), holding
            // the title row above the statistics row.
            val columnPolicy = androidx.compose.foundation.layout.g_2.a(arrangement.h(), alignment.k(), composer, 0)
            val columnHash = j_2.a(composer, 0)
            val columnLocals = composer.D()
            val columnNodeModifier = d1.h_2.e(composer, columnModifier)
            val columnFactory = node.a()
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
            t3_2.b(columnUpdater, columnPolicy, node.c())
            t3_2.b(columnUpdater, columnLocals, node.e())
            val columnSetHash = node.b()
            if (columnUpdater.l() || columnUpdater.f() != columnHash) {
                columnUpdater.I(columnHash)
                columnUpdater.t(columnHash, columnSetHash)
            }
            t3_2.b(columnUpdater, columnNodeModifier, node.d())
            val columnScope = z.d_2.a

            val titleVertical = alignment.i()
            val titleFill = d0_2.h(b_2.b(companion, colors.g(), null, 2, null), 0f, 1, null)
            // zeroPadding is 0, so both inner rows get no padding from x_2.i; the visible gaps
            // come from the 12 and 8 start offsets on the texts.
            val zeroPadding = 0f
            val titleRowModifier = androidx.compose.foundation.layout.x_2.i(titleFill, h_2.n(zeroPadding))
            val titleRowPolicy = a0_2.b(arrangement.g(), titleVertical, composer, 48)
            val titleRowHash = j_2.a(composer, 0)
            val titleRowLocals = composer.D()
            val titleRowNodeModifier = d1.h_2.e(composer, titleRowModifier)
            val titleRowFactory = node.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(titleRowFactory)
            } else {
                composer.G()
            }
            val titleRowUpdater = t3_2.a(composer)
            t3_2.b(titleRowUpdater, titleRowPolicy, node.c())
            t3_2.b(titleRowUpdater, titleRowLocals, node.e())
            val titleRowSetHash = node.b()
            if (titleRowUpdater.l() || titleRowUpdater.f() != titleRowHash) {
                titleRowUpdater.I(titleRowHash)
                titleRowUpdater.t(titleRowHash, titleRowSetHash)
            }
            t3_2.b(titleRowUpdater, titleRowNodeModifier, node.d())

            val titleSize = v_2.f(16)
            val titleLineHeight = v_2.f(20)
            val titleFont = j2.m_2.a(j2.q_2.b(2131296256, null, 0, 0, 14, null))
            val weights = j2.b0_2.y
            // The weight depends on isEnabled: weights.b() when true, weights.e() when false; size
            // 16 and line height 20 use the same font resource as the statistics texts.
            val titleWeight = if (isEnabled) weights.b() else weights.e()
            val titleColor = b2.b_2.a(2131099693, composer, 6)
            val textAligns = o2.i_2.b
            val titleAlign = textAligns.f()
            val startPadding = 12f
            // The title is the only child of its row with the 1.0f rowScope factor, and it starts
            // 12 in from the radio control.
            o1_2.b(
                title,
                z.x_2.b(rowScope, androidx.compose.foundation.layout.x_2.m(companion, h_2.n(startPadding), 0f, 0f, 0f, 14, null), 1.0f, false, 2, null),
                titleColor, titleSize, null, titleWeight, titleFont, 0L, null, o2.i_2.h(titleAlign), titleLineHeight,
                0, false, 0, 0, null, null, composer, 1575936, 6, 129424
            )
            // Closes the title row only; the column stays open for the statistics row.
            composer.P()

            // Statistics row with the percentage and the vote count
            val statsVertical = alignment.i()
            val statsRowModifier = androidx.compose.foundation.layout.x_2.i(
                d0_2.h(b_2.b(companion, colors.g(), null, 2, null), 0f, 1, null),
                h_2.n(zeroPadding)
            )
            val statsRowPolicy = a0_2.b(arrangement.g(), statsVertical, composer, 48)
            val statsRowHash = j_2.a(composer, 0)
            val statsRowLocals = composer.D()
            val statsRowNodeModifier = d1.h_2.e(composer, statsRowModifier)
            val statsRowFactory = node.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(statsRowFactory)
            } else {
                composer.G()
            }
            val statsRowUpdater = t3_2.a(composer)
            t3_2.b(statsRowUpdater, statsRowPolicy, node.c())
            t3_2.b(statsRowUpdater, statsRowLocals, node.e())
            val statsRowSetHash = node.b()
            if (statsRowUpdater.l() || statsRowUpdater.f() != statsRowHash) {
                statsRowUpdater.I(statsRowHash)
                statsRowUpdater.t(statsRowHash, statsRowSetHash)
            }
            t3_2.b(statsRowUpdater, statsRowNodeModifier, node.d())

            val percentSize = v_2.f(14)
            val percentLineHeight = v_2.f(20)
            val statsWeights = j2.b0_2.y
            val percentWeight = statsWeights.e()
            val percentFont = j2.m_2.a(j2.q_2.b(2131296256, null, 0, 0, 14, null))
            val percentColor = b2.b_2.a(2131099814, composer, 6)
            val percentAlign = textAligns.b()
            // A present percentText is followed by "%  |", so "42" becomes "42%  |"; null gives an
            // empty string, so the text is still emitted but shows nothing.
            o1_2.b(
                if (percentText != null) "$percentText%  |" else "",
                androidx.compose.foundation.layout.x_2.m(companion, h_2.n(startPadding), 0f, 0f, 0f, 14, null),
                percentColor, percentSize, null, percentWeight, percentFont, 0L, null, o2.i_2.h(percentAlign), percentLineHeight,
                0, false, 0, 0, null, null, composer, 1772592, 6, 129424
            )

            val countSize = v_2.f(14)
            val countLineHeight = v_2.f(20)
            val countWeight = statsWeights.e()
            val countFont = j2.m_2.a(j2.q_2.b(2131296256, null, 0, 0, 14, null))
            val countColor = b2.b_2.a(2131099814, composer, 6)
            val countAlign = textAligns.b()
            val countText: String
            // Only a count of exactly 1 uses resource 2132020024; null and every other value, for
            // example 0 or 3, use 2132019642. Both go through String.format with countI as the
            // only argument, so a null count is still passed to the format call.
            if (countI == null || countI != 1) {
                composer.S(1898365485)
                countText = String.format(b2.i_2.a(2132019642, composer, 6), countI)
                composer.H()
            } else {
                composer.S(1898360845)
                countText = String.format(b2.i_2.a(2132020024, composer, 6), countI)
                composer.H()
            }
            // The count starts 8 after the percentage, closer than the 12 offset used before the
            // percentage and the title.
            o1_2.b(
                countText,
                androidx.compose.foundation.layout.x_2.m(companion, h_2.n(8f), 0f, 0f, 0f, 14, null),
                countColor, countSize, null, countWeight, countFont, 0L, null, o2.i_2.h(countAlign), countLineHeight,
                0, false, 0, 0, null, null, composer, 1772592, 6, 129424
            )
            // The four P calls close, in order, the statistics row, the column, the outer row and
            // the outer box, the reverse of their opening order.
            composer.P()
            composer.P()
            composer.P()
            composer.P()

            if (p_2.J()) {
                p_2.R()
            }
        }
    }

    /**
     * Forwards all three arguments to drawContent unchanged, so the class can be used as a (c_2,
     * m_2, Int) -> Unit function.
     */
    override fun invoke(p1: c_2, p2: m_2, p3: Int) {
        drawContent(p1, p2, p3)
    }
}
