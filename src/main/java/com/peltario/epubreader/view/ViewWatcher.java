package com.peltario.epubreader.view;

/**
 * What watches a reader view: ObservableScrollView keeps a list of them, AnimatedImageView one.
 */
public interface ViewWatcher {
}
