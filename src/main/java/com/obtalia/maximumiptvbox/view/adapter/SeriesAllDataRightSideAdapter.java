package com.obtalia.maximumiptvbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.iptv.core.data.db.ContinueWatchingDBHandler;
import app.iptv.core.model.items.SeriesItem;

import butterknife.ButterKnife;

import com.wplay.wplayiptvbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The series list: continue-watching rows, with the last episode and how far into it, or plain
 * rows with a menu button. Each row shows the name, the rating and a mark when it is a favourite.
 */
public class SeriesAllDataRightSideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<SeriesItem> dataSet;
    public final boolean continueWatching;
    /**
     * One handler for each adapter. The activity reads the list through it too.
     */
    public final ContinueWatchingDBHandler continueWatchingDBHandler;

    public SeriesAllDataRightSideAdapter(Context context, ArrayList<SeriesItem> dataSet, boolean continueWatching) {
        this.context = context;
        this.dataSet = dataSet;
        this.continueWatching = continueWatching;
        this.continueWatchingDBHandler = new ContinueWatchingDBHandler(context);
    }

    public static Context getContext(SeriesAllDataRightSideAdapter adapter) {
        return adapter.context;
    }

    /**
     * The views that both rows have. ButterKnife.bind finds the hand-written binding of the
     * holder's own class, which also fills the fields of its subclass.
     */
    public abstract static class RowHolder extends RecyclerView.ViewHolder {
        public TextView SeriesName;
        public RelativeLayout Movie;
        public ImageView MovieImage;
        public CardView cardView;
        public ImageView ivFavourite;
        public CardView cv_rating;
        public TextView tv_rating;

        public RowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RowHolder {
        public TextView tvStreamOptions;
        public LinearLayout llMenu;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ContinueWatchingViewHolder extends RowHolder {
        public TextView SeriesAndEpisode;
        public LinearLayout ll_pb_recent_watch;
        public ProgressBar pb_recent_watch;

        public ContinueWatchingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // One flag picks the holder for every row, since all rows share the default view type.
        if (continueWatching) {
            return new ContinueWatchingViewHolder(inflater.inflate(R.layout.row_series_continue_watching, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.row_series, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Valid for both holders, as both extend RowHolder.
        RowHolder row = (RowHolder) holder;
        SeriesItem series = dataSet.get(position);
        row.SeriesName.setText(series.name);
        row.tv_rating.setText(series.rating);
        // Queries the favourites table on every bind.
        row.ivFavourite.setVisibility(continueWatchingDBHandler.isFavourite(series.getSeriesId()) ? View.VISIBLE : View.GONE);
        if (holder instanceof ContinueWatchingViewHolder) {
            ContinueWatchingViewHolder continueWatchingRow = (ContinueWatchingViewHolder) holder;
            continueWatchingRow.SeriesAndEpisode.setText(series.lastEpisode);
            continueWatchingRow.pb_recent_watch.setProgress(series.progress);
            // The position is captured at bind time. redrawRows rebinds every row, so it stays
            // current after a reload.
            continueWatchingRow.cardView.setOnLongClickListener(view -> {
                showMenu(holder, position);
                return true;
            });
        } else {
            ((ViewHolder) holder).llMenu.setOnClickListener(view -> showMenu(holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Opens the row's menu. Removing from continue watching is offered on continue-watching rows
     * only. The listener gets the data list as both of its lists, and the position as its index.
     */
    public PopupMenu showMenu(RecyclerView.ViewHolder holder, int position) {
        PopupMenu popupMenu = new PopupMenu(context, holder.itemView);
        popupMenu.inflate(R.menu.menu_series);
        popupMenu.getMenu().findItem(R.id.mhl_folder).setVisible(continueWatching);
        popupMenu.setOnMenuItemClickListener(new SeriesAllDataRightSideAdapter$MenuItemClickListener(this, holder, position, dataSet, dataSet, position));
        popupMenu.show();
        return popupMenu;
    }

    /** Stores the row's series as a favourite and shows its mark. */
    public static void onNavHomeSelected(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList arrayList, List list, int index) {
        // addSeries replaces an existing favourite, so picking this twice keeps a single row.
        adapter.continueWatchingDBHandler.addSeries(ContinueWatchingDBHandler.TABLE_FAVOURITES, (SeriesItem) list.get(position));
        ((RowHolder) holder).ivFavourite.setVisibility(View.VISIBLE);
    }

    /** Removes the row's series from the favourites and hides its mark. */
    public static void onNoScrollSelected(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList arrayList, List list, int index) {
        // Removing a series that isn't a favourite changes nothing in the database.
        adapter.continueWatchingDBHandler.removeSeries(ContinueWatchingDBHandler.TABLE_FAVOURITES, ((SeriesItem) list.get(position)).getSeriesId());
        ((RowHolder) holder).ivFavourite.setVisibility(View.GONE);
    }

    /** Redraws the rows from what is stored. */
    public void redrawRows() {
        // Rebinds every row, which queries each row's favourite state again.
        notifyDataSetChanged();
    }
}
