package app.centra;

import repo.UrlRepository;

public final class FragmentBinder {
  /*
   * Injects the dependencies in the form of fields defined in the fragment class.
   * Once the dependencies are injected in the fragment, any usages of it in the fragment are simple field invocations.
   */
  public static void injectPresenter(CentraEventsFragment target, UrlRepository presenter) {
    // Plain field assignment; the adapter built in onActivityCreated receives whatever value is set here.
    target.presenter = presenter;
  }
}
