/*
 * Keeps two SQLite tables of the same shape in series.db, one for continue watching and one for
 * favourites, each holding at most one row per series id. The tables are made when the helper
 * first creates the database. After that, most methods take the table name and either
 * insert-or-replace a row, delete one, or read whole rows back into SeriesItem objects in rowid
 * order.
 */
package app.iptv.core.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.iptv.core.model.items.SeriesItem;

import java.util.ArrayList;

/**
 * The app's database of series: those in continue watching and the favourites, one table each.
 */
public class ContinueWatchingDBHandler extends SQLiteOpenHelper {
    public static final String TABLE_CONTINUE_WATCHING = "continue_watching";
    public static final String TABLE_FAVOURITES = "favourites";

    public ContinueWatchingDBHandler(Context context) {
        super(context, "series.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{TABLE_CONTINUE_WATCHING, TABLE_FAVOURITES}) {
            // Both tables get the same columns in this order. getSeries reads them by index, so
            // reordering them here breaks it. series_id is the primary key, so a series appears at
            // most once per table.
            db.execSQL("CREATE TABLE " + table + " (series_id TEXT PRIMARY KEY, name TEXT, episode TEXT,"
                    + " progress INTEGER, rating TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the series to the table, or replaces it there. */
    public void addSeries(String table, SeriesItem series) {
        ContentValues values = new ContentValues();
        values.put("series_id", series.getSeriesId());
        values.put("name", series.name);
        values.put("episode", series.lastEpisode);
        values.put("progress", series.progress);
        values.put("rating", series.rating);
        // On a duplicate series_id the old row is deleted and a new one inserted. Re-adding a
        // series therefore overwrites all five values and moves it after the others in rowid
        // order.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<SeriesItem> getSeries(String table) {
        ArrayList<SeriesItem> list = new ArrayList<>();
        // Null columns select every column in table order. Ordering by rowid returns rows in
        // insertion order. An empty table gives an empty list. The try block closes the cursor
        // even if a read throws.
        try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Indexes follow the CREATE TABLE order: 0 id, 1 name, 2 episode, 3 progress, 4
                // rating.
                list.add(new SeriesItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getString(4)));
            }
        }
        return list;
    }

    public boolean isFavourite(String seriesId) {
        // The id is bound to the ? placeholder rather than pasted into the SQL. The primary key
        // allows at most one match, so the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_FAVOURITES, "series_id = ?",
                new String[]{seriesId}) > 0;
    }

    public void removeSeries(String table, String seriesId) {
        // Deleting an id that is not in the table changes nothing.
        getWritableDatabase().delete(table, "series_id = ?", new String[]{seriesId});
    }

    public void removeFromContinueWatching(Context context, String seriesId) {
        removeSeries(TABLE_CONTINUE_WATCHING, seriesId);
    }
}
