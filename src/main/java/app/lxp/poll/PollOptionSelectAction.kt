/*
 * Turns a three-argument selection callback into a no-argument action that reports the stored
 * question's id and the stored option's id.
 */
package app.lxp.poll

import model.PollOption
import model.PollQuestion
import wt.a_2
import wt.p_2

internal class PollOptionSelectAction(
    private val onSelect: p_2<Int, Int, Unit>,
    private val item: PollQuestion,
    private val option: PollOption
) : a_2<Unit> {

    override fun h(): Unit {
        onSelect.K(item.questionId, option.optionId)
        return Unit
    }
}
