/*
 * Carries an optional poll, the card action tied to launching it (StartPoll by default), and an
 * optional language.
 */
package calrolix

import app.poll.PollApiModel
import detailviewmodel.CardAction

data class LxpPollCardData(val poll: PollApiModel? = null, val cardActionResponsibleForPollLaunch : CardAction? = CardAction.StartPoll, val language: String?=null)
