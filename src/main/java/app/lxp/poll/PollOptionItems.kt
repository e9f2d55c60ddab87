/*
 * Renders one poll option row for the given index in options and picks between two presentations
 * by multiSelect. When multiSelect is true it shows PollResultOption with the option's response
 * count, the question's total responses, whether the option id is in selected, and a checked
 * callback that discards its value. Otherwise it shows PollChoiceOption, whose click action is a
 * PollOptionSelectAction that reports the question id and the option id to onSelect. E passes its
 * four arguments unchanged to renderOption.
 */
package app.lxp.poll

import a0.c_2
import model.PollOption
import model.PollQuestion
import r0.m_2
import wt.a_2
import wt.l_2
import wt.p_2
import wt.r_2
import xt.u_2

class PollOptionItems(
    val options: List<PollOption>,
    val multiSelect: Boolean,
    val item: PollQuestion,
    val selected: Set<Any?>,
    val onSelect: p_2<Int, Int, Unit>
) : u_2(4), r_2<c_2, Int, m_2, Int, Unit> {

    override fun E(
        p1: c_2,
        p2: Int,
        p3: m_2,
        p4: Int
    ): Unit {
        renderOption(
            p1,
            p2,
            p3,
            p4
        )
        return Unit
    }

    private fun renderOption(
        itemScope: c_2,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        // If the 6 bits of changed are clear, 4 is ORed in when composer.R(itemScope) is true and
        // 2 when it is false. If those bits are set, changed is ORed with itself and stays the
        // same. The 48 bits then get 32 or 16 from composer.h(index) in the same way.
        val changed2: Int =
            changed or (if ((changed and 6) == 0) (if (composer.R(itemScope))  4 else  2) else changed)
        val changed3 =
            if ((changed and 48) == 0) changed2 or (if (composer.h(index)) 32 else 16) else changed2
        // This returns early only when bits 2, 16 and 128 are set and bit 1 is clear, and
        // composer.r() is true. For example, changed 128 with both checks false becomes 130 and
        // then 146, so the row is skipped if composer.r() is true.
        if ((changed3 and 147) == 146 && composer.r()) {
            composer.z()
            return
        }

        if (r0.p_2.J()) {
            r0.p_2.S(
                -632812321,
                changed3,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
            )
        }

        val option = options[index]
        composer.S(-1048234468)
        if (multiSelect) {
            composer.S(-1048228858)

            // The header text is the first entry of texts. It falls back to an empty string when
            // texts, that entry or its text is null.
            var optHeaderText: String? = null
            val textAr = option.texts

            if (textAr != null) {
                val radioText = textAr[0]
                radioText?.let {
                    optHeaderText = radioText.text
                }

            }

            if (optHeaderText == null) {
                optHeaderText = ""
            }
            val responseCount = option.responseCount
            val totalResponses = item.totalResponses
            val isSelected = selected.contains(
                option.optionId
            )

            // Remembered no-op checked-change callback
            composer.S(-1973466427)
            var onChecked = composer.f()
            if (onChecked === m_2.a.a()) {
                onChecked = BooleanIgnorer
                composer.I(onChecked)
            }
            composer.H()

            LXPPollComposeViewElements.PollResultOption(
                optHeaderText!!,
                responseCount,
                totalResponses,
                isSelected,
                onChecked as l_2<Boolean, Unit>, composer, 0x6000
            )
            composer.H()

        } else {
            composer.S(-1047858718)


            var optHeaderText1: String? = null
            val textAr = option.texts

            if (textAr != null) {
                val radioText = textAr[0]
                radioText?.let {
                    optHeaderText1 = radioText.text
                }

            }

            if (optHeaderText1 == null) {
                optHeaderText1 = ""
            }
            val selectPoll = selected.contains(
                option.optionId
            )

            // This branch runs only when multiSelect is false, so showCount is always false here.
            val showCount = multiSelect

            // Remembered select action, recreated when its inputs change
            composer.S(-1973455873)
            // The non-short-circuit or runs all three checks on every pass.
            val invalid = composer.R(onSelect) or composer.k(item) or composer.k(option)
            var onClick = composer.f()
            if (invalid || onClick === m_2.a.a()) {
                onClick = PollOptionSelectAction(onSelect, item, option)
                composer.I(onClick)
            }
            composer.H()

            LXPPollComposeViewElements.PollChoiceOption(
                optHeaderText1!!,
                selectPoll,
                showCount,
                onClick as a_2<Unit>, composer, 0
            )
            composer.H()

        }
        composer.H()

        if (r0.p_2.J()) {
            r0.p_2.R()
        }
    }
}
