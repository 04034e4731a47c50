/*
 * Drives the action mode for a text selection. Creating the mode logs at error level and, if a
 * target is set, asks the controller for the selection's end, start and text. Clicking any menu
 * item closes the mode. The target is only checked for null, and the controller supplies all
 * selection data.
 */
package com.peltario.epubreader.actionmode;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import jedi.option.Option;

/**
 * The action mode callback for the selection target.
 */
@TargetApi(11)
public final class SelectionActionModeCallback implements ActionMode.Callback {

    /**
     * The selection target.
     */
    private SelectionTarget target_;
    /**
     * The controller for selection.
     */
    private SelectionController controller_;

    /**
     * A null target makes mode creation skip the controller queries.
     */
    public SelectionActionModeCallback(
            Context context
            , SelectionTarget target
            , SelectionController controller) {
        target_ = target;
        controller_ = controller;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Because every item click ends the mode, no item leaves the menu open, and returning true
        // marks the click as handled.
        mode.finish();
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

        Log.e("ACTIONMODE", "-----------------onCreateActionMode----------------------");
        // Only the target is tested for null, not the controller.
        if (target_ != null) {
            controller_.getSelectionEnd();
            controller_.getSelectionStart();

            controller_.getSelectedText();
        }

        // Returning true lets the action mode start even when no target is set.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Log.e("ACTIONMODE", "-----------------onCreateActionMode----------------------");
        // Returning true tells the framework the menu or mode was updated.
        return true;
    }

    /**
     * The interface for the controller of the selection.
     */
    public interface SelectionController {
        /**
         * Returns the selected text.
         *
         * @return the selected text.
         */
        Option<String> getSelectedText();

        /**
         * Selection end.
         */
        int getSelectionEnd();

        /**
         * Selection start.
         */
        int getSelectionStart();
    }
}
