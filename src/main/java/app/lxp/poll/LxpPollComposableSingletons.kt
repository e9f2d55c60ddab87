/*
 * Holds composable lambdas for the poll screen, each created once and stored in this object so
 * every use gets the same instance. The title and icon take their text from string resources. The
 * other three run with an a0.c_2 receiver and give a spacer and two pairs of sample rows with
 * hard-coded titles and empty trailing lambdas.
 */
package app.lxp.poll

import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.textView

/**
 * This class is responsible for holding singleton instances of composables
 * specifically for the LXP Poll feature.
 */
internal object LxpPollComposableSingletons {
    /**
     * A 24sp line height on a 16sp font gives 1.5 times line spacing.
     */
    val titleComposable: @Composable () -> Unit = {
        textView(
            text = stringResource(2132019643),
            fontSize = 16.sp,
            fontWeight = j2.b0_2.y.a(),
            lineHeight = 24.sp
        )
    }

    val iconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = m0.a_2.a(l0.a_2.a),
            contentDescription = stringResource(2132017630)
        )
    }

    /**
     * Shares the a0.c_2 receiver type with the two option lists below, so all three can be called
     * from the same scope. 18.dp is the only size given.
     */
    val spacerItem: @Composable a0.c_2.() -> Unit = {
        z.z_2.a(d0_2.i(Modifier, 18.dp))
    }

    /**
     * The first sample row is shown selected and the second is not. Both pass false as the unnamed
     * third argument.
     */
    val radioOptionsItem: @Composable a0.c_2.() -> Unit = {
        LxpRadioOption(
            title = "Option Sample Option Sample OptionSample Option Sample OptionSample Option",
            isSelected = true,
            false
        ) {
        }

        LxpRadioOption(
            title = "Sample Option Sample Option Sample OptionSample Option Sample OptionSample Option",
            isSelected = false,
            false
        ) {
        }
    }

    /**
     * Both rows have the same title and differ only in their numbers: 3, 11 and selected for the
     * first, and 2, 5 and not selected for the second.
     */
    val checkboxOptionsItem: @Composable a0.c_2.() -> Unit = {
        LxpPollItemInReview(
            title = "Sample Checkbox Option ",
            correctResponse = 3,
            selectedOption = 11,
            isSelected = true,
        ) {
        }

        LxpPollItemInReview(
            title = "Sample Checkbox Option ",
            correctResponse = 2,
            selectedOption = 5,
            isSelected = false,
        ) {
        }
    }
}
