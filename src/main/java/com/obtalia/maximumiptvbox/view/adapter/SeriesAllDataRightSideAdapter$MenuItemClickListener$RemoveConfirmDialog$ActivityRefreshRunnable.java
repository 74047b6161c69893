/*
 * Runnable posted by the removal dialog after a series is removed. When it runs, it asks the
 * adapter's context to reload its data, but only if that context is a SeriesAllDataSingleActivity;
 * otherwise it does nothing.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import com.obtalia.maximumiptvbox.view.activity.SeriesAllDataSingleActivity;

public class SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$ActivityRefreshRunnable implements Runnable {
    public final SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog dialog;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$ActivityRefreshRunnable(SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The context is read from the adapter when the task runs, not when it is posted.
        if (SeriesAllDataRightSideAdapter.getContext(this.dialog.listener.adapter) instanceof SeriesAllDataSingleActivity) {
            ((SeriesAllDataSingleActivity) SeriesAllDataRightSideAdapter.getContext(this.dialog.listener.adapter)).refreshData();
        }
    }
}
