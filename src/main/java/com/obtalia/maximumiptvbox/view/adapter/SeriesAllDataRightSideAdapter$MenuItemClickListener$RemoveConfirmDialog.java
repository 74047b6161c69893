/*
 * Confirmation dialog that removes one series from the continue-watching store when the user picks
 * yes. onCreate picks a TV or standard layout from the stored device type and binds the two
 * buttons, the two highlight layouts and the message. It then hooks each button to this click
 * handler and to a focus highlighter. A yes click removes the series at the listener's position,
 * tells a SeriesAllDataSingleActivity owner that an item went, and schedules a data refresh 100 ms
 * later.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtalia.maximumiptvbox.view.activity.SeriesAllDataSingleActivity;
import com.wplay.wplayiptvbox.R;

import app.iptv.core.data.prefs.store.AppPreferences;
import app.iptv.core.misc.common.AppConstants;
import app.iptv.core.model.items.SeriesItem;

public class SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog extends Dialog implements View.OnClickListener {
    public TextView messageText;
    public TextView noButton;
    public LinearLayout pausedLayout;
    public LinearLayout loaderLayout;
    public final SeriesAllDataRightSideAdapter$MenuItemClickListener listener;
    public Activity ownerActivity;
    public TextView yesButton;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog(SeriesAllDataRightSideAdapter$MenuItemClickListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
        this.ownerActivity = activity;
    }

    /**
     * These static accessors let the focus listener reach the layouts; they return null until
     * onCreate has run.
     */
    public static LinearLayout getPausedLayout(SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog removeConfirmDialog) {
        return removeConfirmDialog.pausedLayout;
    }

    public static LinearLayout getLoaderLayout(SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog removeConfirmDialog) {
        return removeConfirmDialog.loaderLayout;
    }

    @Override
    public void onClick(View view) {
        // Ids other than yes and no skip the switch and still reach the dismiss() call at the end.
        switch (view.getId()) {
            case R.id.btn_no:
                dismiss();
                break;
            case R.id.btn_yes:
                try {
                    // The series is read from the listener's list at its position, so that slot
                    // must still hold a SeriesItem. An index out of range, a failed cast or a
                    // failing removal is caught below, which skips the activity calls but still
                    // dismisses the dialog.
                    this.listener.adapter.continueWatchingDBHandler.removeFromContinueWatching(SeriesAllDataRightSideAdapter.getContext(this.listener.adapter), ((SeriesItem) this.listener.list.get(this.listener.position)).getSeriesId());
                    if (SeriesAllDataRightSideAdapter.getContext(this.listener.adapter) instanceof SeriesAllDataSingleActivity) {
                        ((SeriesAllDataSingleActivity) SeriesAllDataRightSideAdapter.getContext(this.listener.adapter)).onItemRemoved();
                    }
                    // The Handler uses the current thread's looper, so the refresh runs only after
                    // this click handler returns and the dialog is dismissed.
                    new Handler().postDelayed(new SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$ActivityRefreshRunnable(this), 100);
                    break;
                } catch (Exception unused) {
                    break;
                }
        }
        // Reached from every branch, so any click closes the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come before the findViewById calls below, which search this layout.
        // Both layouts must define all five ids, since messageText is used without a null check.
        setContentView(new AppPreferences(SeriesAllDataRightSideAdapter.getContext(this.listener.adapter)).getDeviceType().equals(AppConstants.DEVICE_TYPE_TV) ? R.layout.custom_alert_layout_tv : R.layout.custom_alert_layout);
        this.yesButton = findViewById(R.id.btn_yes);
        this.noButton = findViewById(R.id.btn_no);
        this.pausedLayout = findViewById(R.id.ll_now_paused);
        this.loaderLayout = findViewById(R.id.loader_showup);
        this.messageText = findViewById(R.id.unlock_panel);
        // The text is read from the adapter's context rather than from the dialog's own.
        this.messageText.setText(SeriesAllDataRightSideAdapter.getContext(this.listener.adapter).getResources().getString(R.string.you_want_to_remove_this_series_from_continue_watching));
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        this.yesButton.setOnFocusChangeListener(new SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$FocusHighlightListener(this, this.yesButton));
        this.noButton.setOnFocusChangeListener(new SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$FocusHighlightListener(this, this.noButton));
    }
}
