/*
 * Binds the ten view fields of a continue-watching row holder to child views of its item layout,
 * looked up by resource id, and clears them again on unbind. The constructor does every lookup at
 * once, so the holder's fields are set as soon as this binding exists. unbind() reverses the work
 * and can run only once per binding, because it nulls target before it clears the fields.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wplay.wplayiptvbox.R;

public class SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is null after unbind(), and that null is how a
     * repeated unbind() is caught.
     */
    public SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder target;

    /**
     * view must be the root of the row layout, since each lookup below searches its descendants
     * for the id. Butter Knife raises an exception when a view is absent or is not of the given
     * class, and the quoted text names the field in that error. A layout lacking any of these ids
     * therefore fails while the binding is built, instead of leaving a null field.
     */
    public SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding(SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder seriesAllDataRightSideAdapter$ContinueWatchingViewHolder, View view) {
        this.target = seriesAllDataRightSideAdapter$ContinueWatchingViewHolder;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.SeriesName = Utils.findRequiredViewAsType(view, R.id.tv_source_name, "field 'SeriesName'", TextView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.SeriesAndEpisode = Utils.findRequiredViewAsType(view, R.id.tv_server_url, "field 'SeriesAndEpisode'", TextView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.Movie = Utils.findRequiredViewAsType(view, R.id.rl_newepg_fragment, "field 'Movie'", RelativeLayout.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.MovieImage = Utils.findRequiredViewAsType(view, R.id.iv_next_episode, "field 'MovieImage'", ImageView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.ivFavourite = Utils.findRequiredViewAsType(view, R.id.iv_general_settings, "field 'ivFavourite'", ImageView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.ll_pb_recent_watch = Utils.findRequiredViewAsType(view, R.id.ll_player_header, "field 'll_pb_recent_watch'", LinearLayout.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.pb_recent_watch = Utils.findRequiredViewAsType(view, R.id.ping, "field 'pb_recent_watch'", ProgressBar.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.cv_rating = Utils.findRequiredViewAsType(view, R.id.cv_vpn_blank, "field 'cv_rating'", CardView.class);
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.tv_rating = Utils.findRequiredViewAsType(view, R.id.tv_registration_date, "field 'tv_rating'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the fields still be cleared after target itself is set
        // to null.
        SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder seriesAllDataRightSideAdapter$ContinueWatchingViewHolder = this.target;
        if (seriesAllDataRightSideAdapter$ContinueWatchingViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() call reach the exception above.
        this.target = null;
        // Each reset drops the holder's reference to a row view. The list must match the
        // constructor's lookups, so adding a bound field needs a matching reset here.
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.SeriesName = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.SeriesAndEpisode = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.Movie = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.MovieImage = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.cardView = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.ivFavourite = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.ll_pb_recent_watch = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.pb_recent_watch = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.cv_rating = null;
        seriesAllDataRightSideAdapter$ContinueWatchingViewHolder.tv_rating = null;
    }
}
