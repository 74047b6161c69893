/*
 * Runs the series screen under Robolectric against the real series.db. Each test seeds two
 * continue-watching rows, opens the screen for one table through its intent, and reads the
 * laid-out holders straight from the RecyclerView. Menu items are fired through the popup that
 * showMenu returns, and dialogs are found through ShadowDialog. After each action the main looper
 * is idled, so posted work has run before the database, rows, toasts or dialog views are checked.
 */
package com.obtalia.maximumiptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.iptv.core.data.db.ContinueWatchingDBHandler;
import app.iptv.core.model.items.SeriesItem;

import butterknife.Unbinder;

import com.obtalia.maximumiptvbox.view.activity.SeriesAllDataSingleActivity;
import com.obtalia.maximumiptvbox.view.adapter.SeriesAllDataRightSideAdapter;
import com.obtalia.maximumiptvbox.view.adapter.SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding;
import com.obtalia.maximumiptvbox.view.adapter.SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding;
import com.wplay.wplayiptvbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SeriesScreenTest {
    /**
     * The screens build their own handlers on the same series.db, so rows written here are the
     * rows they list.
     */
    private ContinueWatchingDBHandler db;

    @Before
    public void seed() {
        db = new ContinueWatchingDBHandler(RuntimeEnvironment.getApplication());
        // Insertion order sets rowid order: id 7 is at position 0 and id 9 at position 1. The
        // tests rely on this, for example when removing position 0 leaves id 9 first.
        db.addSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING, new SeriesItem("7", "Dark", "S03E02", 40, "8.8"));
        db.addSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING, new SeriesItem("9", "Lost", "S01E04", 75, "8.3"));
    }

    @After
    public void closeDatabase() {
        // Releases the helper's open connection after each test.
        db.close();
    }

    private static SeriesAllDataSingleActivity open(boolean continueWatching) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesAllDataSingleActivity.class)
                .putExtra(SeriesAllDataSingleActivity.EXTRA_CONTINUE_WATCHING, continueWatching);
        // setup runs create, start and resume, so onCreate has already filled the list.
        SeriesAllDataSingleActivity screen = Robolectric.buildActivity(SeriesAllDataSingleActivity.class, intent).setup().get();
        // Runs pending main-thread work so the rows are laid out and their holders can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static <T extends RecyclerView.ViewHolder> T row(SeriesAllDataSingleActivity screen, int position) {
        // The activity sets the RecyclerView itself as its content view, so it is the first child
        // of android.R.id.content.
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The cast is unchecked. Asking for the wrong holder type fails with ClassCastException at
        // the caller's assignment, and a position that is not laid out gives null.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** Picks the item from the row's own popup menu. */
    private static void pick(SeriesAllDataSingleActivity screen, int position, int item) {
        // performIdentifierAction fires the item through the listener showMenu installed, as a tap
        // would.
        screen.adapter.showMenu(row(screen, position), position).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog openRemoveDialog(SeriesAllDataSingleActivity screen) {
        // mhl_folder is the remove-from-continue-watching item, used on row 0 (id 7). The dialog
        // it opens is the latest one ShadowDialog saw.
        pick(screen, 0, R.id.mhl_folder);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowsOfBothKindsShowTheirSeries() {
        // Position 1 is id 9. No favourites are stored yet, so its favourite mark must be gone.
        SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder watching = row(open(true), 1);
        assertEquals("Lost", watching.SeriesName.getText().toString());
        assertEquals("S01E04", watching.SeriesAndEpisode.getText().toString());
        assertEquals(75, watching.pb_recent_watch.getProgress());
        assertEquals("8.3", watching.tv_rating.getText().toString());
        assertEquals(View.GONE, watching.ivFavourite.getVisibility());

        // Adding it after seeding and before opening the favourites screen makes it that screen's
        // only row, drawn with the plain holder and a visible mark.
        db.addSeries(ContinueWatchingDBHandler.TABLE_FAVOURITES, new SeriesItem("5", "Fargo", "", 0, "8.9"));
        SeriesAllDataRightSideAdapter.ViewHolder favourite = row(open(false), 0);
        assertEquals("Fargo", favourite.SeriesName.getText().toString());
        assertEquals("8.9", favourite.tv_rating.getText().toString());
        assertEquals(View.VISIBLE, favourite.ivFavourite.getVisibility());
    }

    @Test
    public void theMenuAddsAndRemovesAFavourite() {
        SeriesAllDataSingleActivity screen = open(true);
        // nav_home stores row 0's series as a favourite and shows the mark on that same holder
        // without a reload.
        pick(screen, 0, R.id.nav_home);
        assertTrue(db.isFavourite("7"));
        assertEquals(View.VISIBLE, ((SeriesAllDataRightSideAdapter.RowHolder) row(screen, 0)).ivFavourite.getVisibility());

        SeriesAllDataSingleActivity favourites = open(false);
        assertEquals(1, favourites.adapter.getItemCount());
        // On favourite rows the remove-from-continue-watching item is hidden.
        assertFalse(favourites.adapter.showMenu(row(favourites, 0), 0).getMenu().findItem(R.id.mhl_folder).isVisible());
        pick(favourites, 0, R.id.noScroll);
        assertFalse(db.isFavourite("7"));
        // noScroll deletes the favourite, and the test expects the favourites list to be reloaded
        // so the count falls from 1 to 0.
        assertEquals(0, favourites.adapter.getItemCount());
    }

    @Test
    public void theDialogsYesRemovesTheSeriesAndNoKeepsIt() {
        // Pressing No must leave both seeded rows stored.
        openRemoveDialog(open(true)).findViewById(R.id.btn_no).performClick();
        assertEquals(2, db.getSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING).size());

        SeriesAllDataSingleActivity screen = open(true);
        Dialog dialog = openRemoveDialog(screen);
        // Pressing Yes must close the dialog, delete id 7 so id 9 comes first in storage, and show
        // the removed toast.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Lost", db.getSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING).get(0).name);
        assertEquals(screen.getString(R.string.series_removed), ShadowToast.getTextOfLatestToast());
        // The adapter still holds two rows right after the press. Only after the main looper moves
        // 100 ms forward does the list drop to one.
        assertEquals(2, screen.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, screen.adapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "television")
    public void aTvDeviceGetsTheTvLayout() {
        // With the television qualifier the dialog must use the TV layout, where the message text
        // is 26sp.
        TextView message = openRemoveDialog(open(true)).findViewById(R.id.unlock_panel);
        // applyDimension turns 26sp into pixels with the same display metrics the view uses,
        // allowing 0.01 of rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, message.getResources().getDisplayMetrics()),
                message.getTextSize(), 0.01);
    }

    @Test
    public void aFocusedButtonHighlightsItsPanel() {
        Dialog dialog = openRemoveDialog(open(true));
        // The two drawables' fill colours are the expected plain and highlighted backgrounds.
        int plain = ((GradientDrawable) dialog.getContext().getDrawable(R.drawable.blur_lens)).getColor().getDefaultColor();
        int highlight = ((GradientDrawable) dialog.getContext().getDrawable(R.drawable.blur_lens_selector)).getColor().getDefaultColor();
        View yesPanel = dialog.findViewById(R.id.ll_now_paused);
        View noPanel = dialog.findViewById(R.id.loader_showup);

        // Focusing a button must give its panel the highlight. Moving focus must turn the old
        // panel plain again and highlight the new one.
        dialog.findViewById(R.id.btn_yes).requestFocus();
        assertEquals(highlight, ((GradientDrawable) yesPanel.getBackground()).getColor().getDefaultColor());
        dialog.findViewById(R.id.btn_no).requestFocus();
        assertEquals(plain, ((GradientDrawable) yesPanel.getBackground()).getColor().getDefaultColor());
        assertEquals(highlight, ((GradientDrawable) noPanel.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aSecondUnbindThrows() {
        SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder watching = row(open(true), 0);
        // Building the binding binds the holder's fields again. The first unbind nulls them, and a
        // second unbind must throw IllegalStateException.
        Unbinder binding = new SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding(watching, watching.itemView);
        binding.unbind();
        assertNull(watching.pb_recent_watch);
        assertThrows(IllegalStateException.class, binding::unbind);

        db.addSeries(ContinueWatchingDBHandler.TABLE_FAVOURITES, new SeriesItem("5", "Fargo", "", 0, "8.9"));
        SeriesAllDataRightSideAdapter.ViewHolder favourite = row(open(false), 0);
        // The plain row's binding behaves the same way, checked on its llMenu field.
        Unbinder plainBinding = new SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding(favourite, favourite.itemView);
        plainBinding.unbind();
        assertNull(favourite.llMenu);
        assertThrows(IllegalStateException.class, plainBinding::unbind);
    }
}
