package app.strings

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The Compose string resources read from the packed .cvr assets through the app's accessors, as the
 * content-type labels and relative times do: the default text, a locale's own text, and a plural form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringResourcesTest {

    @Test
    fun readsDefaultLocalizedAndPluralTexts() = runBlocking {
        // the library's provider (declared in the manifest) hands the reader the app's assets at start
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        assertEquals("A few seconds ago", getString(ResourceScope.aFewSecondsAgo))
        assertEquals("Advanced", getString(advancedRadioText()))
        assertEquals("5 minutes ago", getPluralString(minutesPlural(PluralScope), 5, 5))
        Locale.setDefault(Locale.FRANCE)
        try {
            assertEquals("Avancé", getString(advancedRadioText()))
        } finally {
            Locale.setDefault(Locale.US)
        }
    }
}
