/*
 * Lets code outside MeetingsFragment set the fragment's package-private presenter field directly.
 */
package app.meetings;

import repo.UrlRepository;

public final class MeetingPresenterInjector {
   public static void injectPresenter(MeetingsFragment fragment, UrlRepository presenter) {
      fragment.presenter = presenter;
   }
}
