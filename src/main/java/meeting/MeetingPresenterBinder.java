package meeting;

import repo.UrlRepository;

/**
 * Binds dependencies to a fragment
 */
public final class MeetingPresenterBinder {
    /**
     * Assigns the presenter field directly, replacing any earlier value.
     */
    public static void setPresenter(MeetingFragment fragment, UrlRepository pPresenter) {
        fragment.presenter = pPresenter;
    }
}
