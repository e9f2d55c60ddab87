package com.garrinix.util;

import app.model2.CounterViewModel;

/**
 * Process-wide channel for the state of the running upload: counterViewModel publishes the
 * upload's progress (0 to 100) and holds the type of the uploaded file as its count.
 */
public final class UploadEvents {

    private static final UploadEvents instance = new UploadEvents();

    public CounterViewModel counterViewModel = new CounterViewModel();

    private UploadEvents() {
    }

    public static UploadEvents getInstance() {
        return instance;
    }
}
