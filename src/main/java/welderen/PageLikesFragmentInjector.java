/*
 * Gives a PageLikesFragment its AppExecutors by direct field assignment, and sets no view model
 * factory.
 */
package welderen;

import app.welderen.PageLikesFragment;

import app.core.AppExecutors;
import app.welderen.PageLikesFragment;

public final class PageLikesFragmentInjector {

    public static void injectFeatureDependency(
            PageLikesFragment fragment,
            AppExecutors featureDependency) {
        fragment.appExecutors = featureDependency;
    }
}
