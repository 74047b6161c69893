package com.obtalia.maximumiptvbox.view.adapter;

/**
 * Delayed task that redraws the adapter's rows after the noScroll action.
 */
public class SeriesAllDataRightSideAdapter$MenuItemClickListener$ScrollRefreshRunnable implements Runnable {
    public final SeriesAllDataRightSideAdapter$MenuItemClickListener listener;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener$ScrollRefreshRunnable(SeriesAllDataRightSideAdapter$MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 300 ms after onNoScrollSelected, on the posting thread's looper.
        this.listener.adapter.redrawRows();
    }
}
