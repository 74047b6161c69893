/*
 * Binds the nine view fields of a plain series row holder to child views of its item layout by
 * resource id, and clears them on unbind. Compared with the continue-watching binding, it adds
 * tvStreamOptions and llMenu and lacks SeriesAndEpisode and the two recent-watch views. All
 * lookups happen in the constructor, and unbind() works once per binding.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wplay.wplayiptvbox.R;

public class SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it becomes null after unbind(), which is how a
     * second call is caught.
     */
    public SeriesAllDataRightSideAdapter.ViewHolder target;

    /**
     * Each lookup fails with an exception when the id is missing from the descendants of view or
     * the view has another class, and the quoted text names the field in that error. A layout
     * change that drops an id therefore shows up when the holder is built.
     */
    public SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding(SeriesAllDataRightSideAdapter.ViewHolder seriesAllDataRightSideAdapter$ViewHolder, View view) {
        this.target = seriesAllDataRightSideAdapter$ViewHolder;
        seriesAllDataRightSideAdapter$ViewHolder.SeriesName = Utils.findRequiredViewAsType(view, R.id.tv_source_name, "field 'SeriesName'", TextView.class);
        seriesAllDataRightSideAdapter$ViewHolder.Movie = Utils.findRequiredViewAsType(view, R.id.rl_newepg_fragment, "field 'Movie'", RelativeLayout.class);
        seriesAllDataRightSideAdapter$ViewHolder.MovieImage = Utils.findRequiredViewAsType(view, R.id.iv_next_episode, "field 'MovieImage'", ImageView.class);
        seriesAllDataRightSideAdapter$ViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        seriesAllDataRightSideAdapter$ViewHolder.tvStreamOptions = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvStreamOptions'", TextView.class);
        seriesAllDataRightSideAdapter$ViewHolder.ivFavourite = Utils.findRequiredViewAsType(view, R.id.iv_general_settings, "field 'ivFavourite'", ImageView.class);
        seriesAllDataRightSideAdapter$ViewHolder.llMenu = Utils.findRequiredViewAsType(view, R.id.ll_no_button_main_layout, "field 'llMenu'", LinearLayout.class);
        seriesAllDataRightSideAdapter$ViewHolder.cv_rating = Utils.findRequiredViewAsType(view, R.id.cv_vpn_blank, "field 'cv_rating'", CardView.class);
        seriesAllDataRightSideAdapter$ViewHolder.tv_rating = Utils.findRequiredViewAsType(view, R.id.tv_registration_date, "field 'tv_rating'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local keeps the holder reachable for the resets after target is
        // cleared.
        SeriesAllDataRightSideAdapter.ViewHolder seriesAllDataRightSideAdapter$ViewHolder = this.target;
        if (seriesAllDataRightSideAdapter$ViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated unbind() reaches the
        // IllegalStateException instead of resetting the fields twice.
        this.target = null;
        // The resets mirror the constructor's lookups, so adding a bound field means adding its
        // reset here too.
        seriesAllDataRightSideAdapter$ViewHolder.SeriesName = null;
        seriesAllDataRightSideAdapter$ViewHolder.Movie = null;
        seriesAllDataRightSideAdapter$ViewHolder.MovieImage = null;
        seriesAllDataRightSideAdapter$ViewHolder.cardView = null;
        seriesAllDataRightSideAdapter$ViewHolder.tvStreamOptions = null;
        seriesAllDataRightSideAdapter$ViewHolder.ivFavourite = null;
        seriesAllDataRightSideAdapter$ViewHolder.llMenu = null;
        seriesAllDataRightSideAdapter$ViewHolder.cv_rating = null;
        seriesAllDataRightSideAdapter$ViewHolder.tv_rating = null;
    }
}
