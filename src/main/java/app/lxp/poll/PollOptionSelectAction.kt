package app.lxp.poll

import ft.l0_2
import model.PollOption
import model.PollQuestion
import wt.a_2
import wt.p_2

/**
 * Keeps the question and option together so a click reports exactly that pair.
 */
internal class PollOptionSelectAction(
    private val onSelect: p_2<Int, Int, l0_2>,
    private val item: PollQuestion,
    private val option: PollOption
) : a_2<l0_2> {

    override fun h(): l0_2 {
        // Question id goes first, option id second.
        onSelect.K(item.questionId, option.optionId)
        return l0_2.a
    }
}
