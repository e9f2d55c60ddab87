/*
 * Builds a bottom panel as one horizontal row: an outlined round button on the left, an
 * "index+1/total" counter text in the middle and a filled round button on the right. The class is
 * itself a function of (c_2, m_2, Int), so invoke just forwards to drawPanel, and every value it
 * draws with comes from the constructor. Each layout node follows the same order: compute its
 * policy, hash, locals and modifier, open it with composer.q() and then v(factory) or G(), push
 * the values through a t3_2 updater, emit the children, then close it with composer.P(). The
 * checked and active flags choose the right button's icon, label and click handler, while enabled
 * only affects the left button.
 */
package app.lxp.poll

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.o1_2
import androidx.compose.ui.node.g_2

import b2.b_2

import com.garrinix.util.ThemeUtil

import d1.i_2

import j1.s1_2
import j1.u1_2

import p2.h_2
import p2.v_2

import r0.j_2
import r0.m_2
import r0.p_2
import r0.t3_2

import u.e_2

import z.c_2
import z.y_2

/**
 * Holds the values the panel reads while drawing; index is shown one-based by the counter, and the
 * three callbacks are handed straight to the two buttons without being wrapped.
 */
internal class PollBottomPanelContent(
    private val index: Int,
    private val total: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val checked: Boolean,
    private val onChecked: () -> Unit,
    private val onUnchecked: () -> Unit,
    private val active: Boolean
) : (c_2, m_2, Int) -> Unit {

    /**
     * When changed masked with 0x11 equals 16 and composer.r() is true, only composer.z() runs and
     * nothing is emitted; for example changed = 16 gives 16 and can take that path, while changed
     * = 17 gives 17 and always draws. The p_2.S and p_2.R calls only run when p_2.J() is true and
     * take no part in what is drawn.
     */
    fun drawPanel(elevatedCard: c_2, composer: m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.z()
        } else {
            if (p_2.J()) {
                p_2.S(2105599872, changed, -1, "com.garrinix.screens.lxp.lxpPoll.PollBottomPanel.<anonymous> (LXPPollComposeViewElements.kt:570)")
            }
            val companion = i_2.a_5
            // The row fills the width, gets its background from the same color resource id that
            // later tints the right icon, and receives the two h_2.n values 24 and 16 through
            // x_2.j.
            val panelModifier = x_2.j(
                androidx.compose.foundation.b_2.b(d0_2.h(companion, 0f, 1, null), b_2.a(2131100647, composer, 6), null, 2, null),
                h_2.n(24f), h_2.n(16f)
            )
            val arrangement = androidx.compose.foundation.layout.b_2.a.e()
            val horizontal = d1.c_2.a
            val centerVertically = horizontal.i()

            // Panel row
            val rowPolicy = a0_2.b(arrangement, centerVertically, composer, 54)
            // The hash from j_2.a and the locals from composer.D() are captured before the node is
            // opened so the updater below can compare and store them.
            val rowHash = j_2.a(composer, 0)
            val rowLocals = composer.D()
            val rowNodeModifier = d1.h_2.e(composer, panelModifier)
            val node = g_2.b_4
            val rowFactory = node.a()
            // j_2.c() is called when composer.u() is null; after composer.q(), composer.l()
            // decides whether a new node is built from rowFactory through v or composer.G() is
            // called instead.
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
            // The hash is stored and applied with rowSetHash only when rowUpdater.l() is true or
            // the stored value f() differs from rowHash; an unchanged hash skips both calls. The
            // modifier is set last, after the policy, locals and hash.
            if (rowUpdater.l() || rowUpdater.f() != rowHash) {
                rowUpdater.I(rowHash)
                rowUpdater.t(rowHash, rowSetHash)
            }
            t3_2.b(rowUpdater, rowNodeModifier, node.d())
            val rowScope = y_2.a

            // Left box with the outlined button
            val leftBoxModifier = z.x_2.b(rowScope, companion, 1.0f, false, 2, null)
            val leftBoxPolicy = d_2.h(horizontal.o(), false)
            val leftBoxHash = j_2.a(composer, 0)
            val leftBoxLocals = composer.D()
            val leftBoxNodeModifier = d1.h_2.e(composer, leftBoxModifier)
            val leftBoxFactory = node.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(leftBoxFactory)
            } else {
                composer.G()
            }
            val leftBoxUpdater = t3_2.a(composer)
            t3_2.b(leftBoxUpdater, leftBoxPolicy, node.c())
            t3_2.b(leftBoxUpdater, leftBoxLocals, node.e())
            val leftBoxSetHash = node.b()
            if (leftBoxUpdater.l() || leftBoxUpdater.f() != leftBoxHash) {
                leftBoxUpdater.I(leftBoxHash)
                leftBoxUpdater.t(leftBoxHash, leftBoxSetHash)
            }
            t3_2.b(leftBoxUpdater, leftBoxNodeModifier, node.d())
            val boxScope: z.b_2 = f_2.a
            // One size of 40 is shared by both buttons: the left one through d0_2.p and the right
            // one through both d0_2.i and d0_2.t.
            val buttonSize = 40f

            // Content lambda for the left button; when changed2 and 3 equals 2 and composer2.r()
            // is true it only calls composer2.z(), so changed2 = 2 may skip while changed2 = 3
            // always draws the icon.
            val leftIcon: (m_2, Int) -> Unit = { composer2, changed2 ->
                if ((changed2 and 3) == 2 && composer2.r()) {
                    composer2.z()
                } else {
                    if (p_2.J()) {
                        p_2.S(-1300862887, changed2, -1, "com.garrinix.screens.lxp.lxpPoll.PollBottomPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LXPPollComposeViewElements.kt:593)")
                    }
                    // When enabled is false, the icon tint is s1_2.b.d() passed through s1_2.n
                    // with 0.4f, the same value used for the button border below, so icon and
                    // border always change together.
                    androidx.compose.material3.d0_2.b(
                        b2.j_2.b(p1.d_2.k, 2131231618, composer2, 54),
                        b2.i_2.a(2132018155, composer2, 6),
                        null,
                        if (enabled) s1_2.b.d() else s1_2.n(s1_2.b.d(), 0.4f, 0f, 0f, 0f, 14, null),
                        composer2, 0, 4
                    )
                    if (p_2.J()) {
                        p_2.R()
                    }
                }
            }
            // The left button receives onClick and enabled directly; its border from e_2.f has
            // width 1 and the f0.g_2.f() shape. The content lambda is wrapped by z0.c_2.d under
            // the key -1300862887, the same key its p_2.S trace uses.
            c0_2.a(
                onClick,
                e_2.f(
                    d0_2.p(companion, h_2.n(buttonSize)),
                    h_2.n(1f),
                    if (enabled) s1_2.b.d() else s1_2.n(s1_2.b.d(), 0.4f, 0f, 0f, 0f, 14, null),
                    f0.g_2.f()
                ),
                enabled, null, null,
                z0.c_2.d(-1300862887, true, leftIcon, composer, 54) as (m_2, Int) -> Unit,
                composer, 196608, 24
            )
            // Closes the left box opened above, so the counter text that follows is placed in the
            // row rather than inside the box.
            composer.P()

            // The counter is one-based: index 0 with total 5 gives "1/5"; nothing here keeps index
            // below total.
            val counterText = "${index + 1}/$total"
            val counterSize = v_2.f(16)
            val counterWeight = j2.b0_2.y.e()
            val counterAlign = o2.i_2.b.a()
            // The counter text uses size 16, the e() weight and the a() alignment, with a u1_2.d
            // background in the f0.g_2.c(28) shape and the paddings 8 and 4.
            o1_2.b(
                counterText,
                x_2.j(
                    androidx.compose.foundation.b_2.a(companion, u1_2.d(4293322470L), f0.g_2.c(h_2.n(28f))),
                    h_2.n(8f),
                    h_2.n(4f)
                ),
                0L, counterSize, null, counterWeight, null, 0L, null, o2.i_2.h(counterAlign), 0L, 0, false, 0, 0, null,
                null, composer, 199680, 0, 130516
            )

            // Right box with the filled button
            val rightBoxModifier = z.x_2.b(rowScope, companion, 1.0f, false, 2, null)
            val rightBoxPolicy = d_2.h(horizontal.o(), false)
            val rightBoxHash = j_2.a(composer, 0)
            val rightBoxLocals = composer.D()
            val rightBoxNodeModifier = d1.h_2.e(composer, rightBoxModifier)
            val rightBoxFactory = node.a()
            if (composer.u() == null) {
                j_2.c()
            }
            composer.q()
            if (composer.l()) {
                composer.v(rightBoxFactory)
            } else {
                composer.G()
            }
            val rightBoxUpdater = t3_2.a(composer)
            t3_2.b(rightBoxUpdater, rightBoxPolicy, node.c())
            t3_2.b(rightBoxUpdater, rightBoxLocals, node.e())
            val rightBoxSetHash = node.b()
            if (rightBoxUpdater.l() || rightBoxUpdater.f() != rightBoxHash) {
                rightBoxUpdater.I(rightBoxHash)
                rightBoxUpdater.t(rightBoxHash, rightBoxSetHash)
            }
            t3_2.b(rightBoxUpdater, rightBoxNodeModifier, node.d())

            // Content lambda for the right button: active chooses between two drawable ids and
            // checked chooses between two label string ids, each branch under its own composer2.S
            // key. The group opened for the label is closed by the single composer2.H() after the
            // label lookup, so either branch closes exactly one group.
            val rightIcon: (m_2, Int) -> Unit = { composer2, changed2 ->
                if ((changed2 and 3) == 2 && composer2.r()) {
                    composer2.z()
                } else {
                    if (p_2.J()) {
                        p_2.S(-1710078398, changed2, -1, "com.garrinix.screens.lxp.lxpPoll.PollBottomPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LXPPollComposeViewElements.kt:625)")
                    }
                    val icon: p1.d_2
                    if (active) {
                        composer2.S(-2145480001)
                        icon = b2.j_2.b(p1.d_2.k, 2131231301, composer2, 54)
                        composer2.H()
                    } else {
                        composer2.S(-2145476627)
                        icon = b2.j_2.b(p1.d_2.k, 2131231577, composer2, 54)
                        composer2.H()
                    }
                    // The tint is the same color resource as the panel background.
                    val tint = b_2.a(2131100647, composer2, 6)
                    val labelRes: Int
                    if (checked) {
                        composer2.S(-2145471313)
                        labelRes = 2132018077
                    } else {
                        composer2.S(-2145469758)
                        labelRes = 2132018740
                    }
                    val label = b2.i_2.a(labelRes, composer2, 6)
                    composer2.H()
                    androidx.compose.material3.d0_2.b(icon, label, null, tint, composer2, 0, 4)
                    if (p_2.J()) {
                        p_2.R()
                    }
                }
            }
            // The click handler is chosen at draw time: onChecked when checked is true,
            // onUnchecked otherwise. The button is aligned in its box with horizontal.f(), sized
            // 40 by 40 and filled with ThemeUtil.primaryColor in the f0.g_2.f() shape.
            c0_2.a(
                if (checked) onChecked else onUnchecked,
                androidx.compose.foundation.b_2.a(
                    d0_2.t(d0_2.i(boxScope.b(companion, horizontal.f()), h_2.n(buttonSize)), h_2.n(buttonSize)),
                    u1_2.b(ThemeUtil.primaryColor),
                    f0.g_2.f()
                ),
                false, null, null,
                z0.c_2.d(-1710078398, true, rightIcon, composer, 54) as (m_2, Int) -> Unit,
                composer, 196608, 28
            )
            // The first P closes the right box and the second closes the row, the two nodes still
            // open at this point.
            composer.P()
            composer.P()

            if (p_2.J()) {
                p_2.R()
            }
        }
    }

    /**
     * Lets the class be passed wherever a (c_2, m_2, Int) -> Unit function is expected; all three
     * arguments go to drawPanel unchanged.
     */
    override fun invoke(p1: c_2, p2: m_2, p3: Int) {
        drawPanel(p1, p2, p3)
    }
}
