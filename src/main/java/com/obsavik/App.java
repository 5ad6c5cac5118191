/*
 * Hooks process startup so InjectorKt.initialize receives this application before any screen runs.
 */
package com.obsavik;

import android.app.Application;

import com.obsavik.screen.InjectorKt;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        InjectorKt.initialize(this);
    }
}
