/*
 * Opens one app screen under Robolectric and captures what it shows. It first starts the local
 * BillingStandIn HTTP server and saves its address and a client id in the ServiceLoader
 * preferences. It then seeds the continue-watching database and launches the chosen activity. The
 * main looper is driven for about three seconds before the decor view is printed and rendered. The
 * server is shut down once the PNG is written.
 */
package com.obtalia.maximumiptvbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.iptv.core.data.db.ContinueWatchingDBHandler;
import app.iptv.core.model.items.SeriesItem;
import app.style.ids.client.loaders.ServiceLoader;

import com.obtalia.maximumiptvbox.WHMCSClientapp.activities.CancelledSerivceActivity;
import com.obtalia.maximumiptvbox.WHMCSClientapp.activities.FraudServiceActivity;
import com.obtalia.maximumiptvbox.view.activity.SeriesAllDataSingleActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import stubs.BillingStandIn;

/**
 * The app's start here, not a test: opens the screen named by -Dscreen (cancelled, fraud,
 * continue or favourites) under Robolectric, prints the texts it shows and writes target/SCREEN.png.
 * The service screens ask the billing stand-in for the customer -Dclient (1 by default); with
 * -Dbilling=off it is stopped first. The series screens start with a few series in continue watching, one of them a favourite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void open() throws Exception {
        // Any value other than cancelled or fraud, including continue and favourites, opens
        // SeriesAllDataSingleActivity.
        String screen = System.getProperty("screen", "cancelled");
        Context app = RuntimeEnvironment.getApplication();
        HttpServer billing = BillingStandIn.start();
        // commit writes synchronously, so both values are stored before any activity is built
        // below.
        app.getSharedPreferences(ServiceLoader.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServiceLoader.KEY_SERVER_URL, BillingStandIn.url(billing))
                .putString(ServiceLoader.KEY_CLIENT_ID, System.getProperty("client", "1")).commit();
        // The server is stopped only after its URL is saved, so the screen is still given an
        // address but its requests reach a closed port.
        if ("off".equals(System.getProperty("billing"))) {
            billing.stop(0);
        }
        ContinueWatchingDBHandler db = new ContinueWatchingDBHandler(app);
        db.addSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING, new SeriesItem("11", "Northern Lights", "S02E05", 40, "8.4"));
        db.addSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING, new SeriesItem("12", "Harbour Town", "S01E09", 85, "7.9"));
        SeriesItem favourite = new SeriesItem("13", "The Long Road", "S04E01", 10, "9.1");
        // The same item goes into both tables, so "The Long Road" appears in continue watching and
        // in favourites.
        db.addSeries(ContinueWatchingDBHandler.TABLE_CONTINUE_WATCHING, favourite);
        db.addSeries(ContinueWatchingDBHandler.TABLE_FAVOURITES, favourite);
        db.close();

        Class<? extends Activity> type = screen.equals("cancelled") ? CancelledSerivceActivity.class
                : screen.equals("fraud") ? FraudServiceActivity.class : SeriesAllDataSingleActivity.class;
        // The flag is put on every intent and is false only for favourites; for example,
        // screen=continue sends true.
        Intent intent = new Intent(app, type).putExtra(SeriesAllDataSingleActivity.EXTRA_CONTINUE_WATCHING, !screen.equals("favourites"));
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Thirty rounds of a 100 ms sleep then an idle give about three seconds of real time. Work
        // on other threads can finish and post back, and each idle runs what has reached the main
        // looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Only the most recent toast is shown; earlier ones are not printed.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The size comes from the laid-out decor view; a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        billing.stop(0);
    }

    /**
     * Walks the tree depth-first, printing text in layout order. A view that is not VISIBLE ends
     * the walk for its whole subtree, and empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
