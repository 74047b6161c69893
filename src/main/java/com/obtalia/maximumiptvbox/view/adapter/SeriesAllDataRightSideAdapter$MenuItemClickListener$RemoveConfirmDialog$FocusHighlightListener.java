/*
 * Focus listener for the yes and no buttons of the removal dialog. It switches the background of
 * one of the dialog's two layouts between a selector drawable and a plain drawable as the watched
 * button gains or loses focus. Which layout changes depends only on the tag of the view given to
 * the constructor, not on the view passed to onFocusChange.
 */
package com.obtalia.maximumiptvbox.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.wplay.wplayiptvbox.R;

public class SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$FocusHighlightListener implements View.OnFocusChangeListener {
    public final SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog dialog;
    /**
     * View whose tag picks the layout; a null view, a null tag, or a tag other than "1" or "2"
     * makes the listener do nothing.
     */
    public View focusedView;

    public SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog$FocusHighlightListener(SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog dialog, View view) {
        this.dialog = dialog;
        this.focusedView = view;
    }

    // Tag "1" highlights the paused layout, tag "2" the loader layout
    @SuppressLint("ResourceType")
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus sets blur_lens_selector on the chosen layout.
        if (hasFocus) {
            if (this.focusedView == null || this.focusedView.getTag() == null || !this.focusedView.getTag().equals("1")) {
                if (this.focusedView == null || this.focusedView.getTag() == null || !this.focusedView.getTag().equals("2")) {
                    return;
                }
                SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog.getLoaderLayout(this.dialog).setBackgroundResource(R.drawable.blur_lens_selector);
                return;
            }
            SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog.getPausedLayout(this.dialog).setBackgroundResource(R.drawable.blur_lens_selector);
            return;
        }
        // Losing focus runs the same tag checks and restores blur_lens.
        if (this.focusedView == null || this.focusedView.getTag() == null || !this.focusedView.getTag().equals("1")) {
            if (this.focusedView == null || this.focusedView.getTag() == null || !this.focusedView.getTag().equals("2")) {
                return;
            }
            SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog.getLoaderLayout(this.dialog).setBackgroundResource(R.drawable.blur_lens);
            return;
        }
        SeriesAllDataRightSideAdapter$MenuItemClickListener$RemoveConfirmDialog.getPausedLayout(this.dialog).setBackgroundResource(R.drawable.blur_lens);
    }
}
