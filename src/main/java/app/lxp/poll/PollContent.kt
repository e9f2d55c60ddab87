package app.lxp.poll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import calrolix.LxpPollCardViewModel

/**
 * The poll screen of LXPPollFragment: Done asks for confirmation through showConfirmationDialog
 * (the fragment then submits the answers); leaving a poll shown for review closes the screen.
 */
@Composable
fun PollContent(viewModel: LxpPollCardViewModel, showConfirmationDialog: MutableState<Boolean>) {
    val activity = LocalContext.current as? FragmentActivity
    LxpPollScreen(
        viewModel = viewModel,
        onBack = { activity?.supportFragmentManager?.popBackStack() },
        onDoneClick = { showConfirmationDialog.value = true }
    )
}
