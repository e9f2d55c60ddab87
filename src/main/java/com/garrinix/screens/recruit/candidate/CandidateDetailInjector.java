/*
 * Hands a UrlRepository to a CandidateDetailFragment by assigning it straight to the fragment's
 * urlRepository field.
 */
package com.garrinix.screens.recruit.candidate;

import repo.UrlRepository;

public final class CandidateDetailInjector {
    public static void injectPresenter(CandidateDetailFragment fragment, UrlRepository repository) {
        fragment.urlRepository = repository;
    }
}
