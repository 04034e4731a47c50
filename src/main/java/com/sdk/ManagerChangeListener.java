/*
 * A PropertyChangeListener that EpubReaderManager.open registers on the ReaderConfig. For each
 * event with a non-empty property name, it writes the name into the config's label, then pushes
 * the whole config to PageNavigator's listener through notifyListener.
 */
package com.sdk;

import android.text.TextUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ManagerChangeListener implements PropertyChangeListener {
    private EpubReaderManager manager;

    ManagerChangeListener(EpubReaderManager manager) {
        this.manager = manager;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt == null) {
            return;
        }

        final String name = evt.getPropertyName();
        if (TextUtils.isEmpty(name) || manager.readerState == null) {
            return;
        }
        manager.readerState.label = name;
        EpubReaderManager.getInstance();
        EpubReaderManager.notifyListener(manager.readerState);
    }
}
