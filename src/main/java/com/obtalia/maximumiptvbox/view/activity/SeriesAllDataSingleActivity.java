/*
 * Shows one RecyclerView as the whole screen. The intent's boolean picks both the row layout,
 * through the adapter, and the table the rows come from. refreshData() empties the adapter's own
 * list, refills it from that table in rowid order and redraws. It runs once at creation and can be
 * called again after the stored data changes.
 */
package com.obtalia.maximumiptvbox.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.iptv.core.data.db.ContinueWatchingDBHandler;

import com.obtalia.maximumiptvbox.view.adapter.SeriesAllDataRightSideAdapter;
import com.wplay.wplayiptvbox.R;

import java.util.ArrayList;

/**
 * Lists the series in continue watching or, when the intent says so, the favourites.
 */
public class SeriesAllDataSingleActivity extends AppCompatActivity {
    /** Boolean extra: true (the default) for continue watching, false for the favourites. */
    public static final String EXTRA_CONTINUE_WATCHING = "continue_watching";

    public boolean continueWatching;
    public SeriesAllDataRightSideAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the extra absent, the screen shows continue watching.
        continueWatching = getIntent().getBooleanExtra(EXTRA_CONTINUE_WATCHING, true);
        setTitle(continueWatching ? R.string.continue_watching : R.string.favourites);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets its rows from the refreshData call at the end of
        // onCreate.
        adapter = new SeriesAllDataRightSideAdapter(this, new ArrayList<>(), continueWatching);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        refreshData();
    }

    /** Reloads the list from the database. */
    public void refreshData() {
        // The adapter binds from this same list object, so its contents are replaced in place
        // rather than the list being swapped.
        adapter.dataSet.clear();
        adapter.dataSet.addAll(adapter.continueWatchingDBHandler.getSeries(continueWatching
                ? ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING : ContinueWatchingDBHandler.TABLE_FAVOURITES));
        // Without this the RecyclerView keeps drawing the old rows.
        adapter.redrawRows();
    }

    /**
     * Shows the removed notice; the tests expect it right after a removal is confirmed.
     */
    public void onItemRemoved() {
        Toast.makeText(this, R.string.series_removed, Toast.LENGTH_SHORT).show();
    }
}
