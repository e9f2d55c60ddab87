/*
 * Static setter that writes a factory into a BaseActivity's viewModelFactory field from outside
 * the instance.
 */
package com.garrinix.common.service;

import androidx.lifecycle.ViewModelProvider;

public final class BaseActivityHelper {
    public static void setViewModelFactory(BaseActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
