/*
 * Lets code outside the fragment set the package-private action listener that candidate rows
 * receive.
 */
package recruiting;

import repo.UrlRepository;

public final class RecruitingFragmentHelper {
    public static void setActionListener(RecruitingFragment fragment, UrlRepository actionListener) {
        fragment.actionListener = actionListener;
    }
}
