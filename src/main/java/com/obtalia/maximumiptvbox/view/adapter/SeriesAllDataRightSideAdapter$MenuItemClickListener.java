/*
 * Handles the items of a row's popup menu. Each listener captures the adapter, holder, position,
 * two lists and index when it is created, so it acts on the row as it was when the menu was built.
 * mhl_folder opens the removal confirmation dialog. nav_home and noScroll each run an adapter
 * action, post a row redraw and, when the context is a SeriesAllDataSingleActivity, reload its
 * data. Every path returns false.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import android.os.Handler;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.obtalia.maximumiptvbox.view.activity.SeriesAllDataSingleActivity;
import com.wplay.wplayiptvbox.R;

import java.util.ArrayList;
import java.util.List;

public class SeriesAllDataRightSideAdapter$MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SeriesAllDataRightSideAdapter adapter;
    public final ArrayList arrayList;
    /**
     * list is also read by the removal dialog at position; arrayList and index are only passed on
     * to the adapter actions.
     */
    public final List list;
    public final RecyclerView.ViewHolder holder;
    public final int index;
    public final int position;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, ArrayList arrayList, List list, int index) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
        this.arrayList = arrayList;
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Ids other than the three handled ones return false and do nothing.
        if (itemId != R.id.mhl_folder) {
            if (itemId != R.id.nav_home) {
                if (itemId != R.id.noScroll) {
                    return false;
                }
                SeriesAllDataRightSideAdapter.onNoScrollSelected(this.adapter, this.holder, this.position, this.arrayList, this.list, this.index);
                // The rows are redrawn 300 ms later, while refreshData() below runs at once
                // when the context is a SeriesAllDataSingleActivity.
                new Handler().postDelayed(new SeriesAllDataRightSideAdapter$MenuItemClickListener$ScrollRefreshRunnable(this), 300);
                if (!(SeriesAllDataRightSideAdapter.getContext(this.adapter) instanceof SeriesAllDataSingleActivity)) {
                    return false;
                }
            } else {
                // Same sequence as the noScroll branch, with the home action and its own redraw
                // task in its place.
                SeriesAllDataRightSideAdapter.onNavHomeSelected(this.adapter, this.holder, this.position, this.arrayList, this.list, this.index);
                new Handler().postDelayed(new SeriesAllDataRightSideAdapter$MenuItemClickListener$HomeRefreshRunnable(this), 300);
                if (!(SeriesAllDataRightSideAdapter.getContext(this.adapter) instanceof SeriesAllDataSingleActivity)) {
                    return false;
                }
            }
            ((SeriesAllDataSingleActivity) SeriesAllDataRightSideAdapter.getContext(this.adapter)).refreshData();
        } else {
            // The context is cast without a check, so it must be a SeriesAllDataSingleActivity
            // here. The dialog reads the row from list only when yes is clicked, not when it
            // opens.
            new SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog(this, (SeriesAllDataSingleActivity) SeriesAllDataRightSideAdapter.getContext(this.adapter)).show();
        }
        return false;
    }
}
