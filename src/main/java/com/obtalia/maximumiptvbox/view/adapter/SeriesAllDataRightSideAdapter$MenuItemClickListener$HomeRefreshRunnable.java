package com.obtalia.maximumiptvbox.view.adapter;

/**
 * Delayed task that redraws the adapter's rows after the home action.
 */
public class SeriesAllDataRightSideAdapter$MenuItemClickListener$HomeRefreshRunnable implements Runnable {
    public final SeriesAllDataRightSideAdapter$MenuItemClickListener listener;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener$HomeRefreshRunnable(SeriesAllDataRightSideAdapter$MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 300 ms after onNavHomeSelected, on the posting thread's looper.
        this.listener.adapter.redrawRows();
    }
}
