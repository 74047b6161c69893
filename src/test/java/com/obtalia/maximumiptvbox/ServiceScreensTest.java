/*
 * Runs the two service screens under Robolectric against a local HTTP server started before each
 * test and stopped after. open() saves that server's address and a customer id where ServiceLoader
 * reads them, starts the screen, and polls until its spinner hides. The tests then check the grid
 * or the empty text, error toasts, the header clock thread and DateUtils.
 */
package com.obtalia.maximumiptvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.style.ids.client.adapters.ServiceAdapter;
import app.style.ids.client.loaders.ServiceLoader;
import app.style.ids.utils.common.DateUtils;

import com.obtalia.maximumiptvbox.WHMCSClientapp.activities.CancelledSerivceActivity;
import com.obtalia.maximumiptvbox.WHMCSClientapp.activities.FraudServiceActivity;
import com.sun.net.httpserver.HttpServer;
import com.wplay.wplayiptvbox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.stream.Collectors;

import stubs.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
    private HttpServer billing;

    @Before
    public void startBilling() throws Exception {
        // Each test gets its own server, whose address open() writes into the billing preferences.
        billing = BillingStandIn.start();
    }

    @After
    public void stopBilling() {
        // A delay of 0 stops the server at once. One test stops it early as well, to reach the
        // unreachable-server path.
        billing.stop(0);
    }

    /** Opens the screen for the customer, as the app does, and waits until the spinner is gone. */
    private <T extends AppCompatActivity> ActivityController<T> open(Class<T> screen, String clientId) throws Exception {
        // commit writes synchronously, so the values are in place before the screen's loader reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences(ServiceLoader.PREFS, 0).edit()
                .putString(ServiceLoader.KEY_SERVER_URL, BillingStandIn.url(billing))
                .putString(ServiceLoader.KEY_CLIENT_ID, clientId).commit();
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Polls for at most 250 × 20 ms, about 5 seconds. Sleeping lets the loader thread finish,
        // and idling runs the callback it posted to the main looper. On timeout the loop just
        // ends, and the later assertions fail instead.
        for (int i = 0; i < 250 && controller.get().findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    private static String shownServices(AppCompatActivity screen) {
        // A successful load must show the grid and hide the empty text before the adapter's items
        // are read.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_active_services).getVisibility());
        // Each item becomes "name price due", and items are joined with ", " in adapter order.
        return ((ServiceAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter())
                .list.stream().map(item -> item.name + " " + item.price + " " + item.nextDueDate).collect(Collectors.joining(", "));
    }

    @Test
    public void eachScreenShowsTheServicesOfItsOwnStatus() throws Exception {
        // For customer 1, each screen must list only the services of its own status, in the
        // server's order.
        assertEquals("IPTV Premium 12 Months 59.99 2026-03-01, IPTV Basic 1 Month 7.99 2026-01-15",
                shownServices(open(CancelledSerivceActivity.class, "1").get()));
        assertEquals("Adult Channels Add-on 4.99 2026-02-10", shownServices(open(FraudServiceActivity.class, "1").get()));
    }

    @Test
    public void noServicesShowsTheEmptyTextInPlaceOfTheGrid() throws Exception {
        // Customer 2 has no services of this status, so the empty text replaces the grid and no
        // toast is shown.
        FraudServiceActivity screen = open(FraudServiceActivity.class, "2").get();
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_active_services).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorsShowAToastAndTheEmptyText() throws Exception {
        CancelledSerivceActivity screen = open(CancelledSerivceActivity.class, "99").get();
        // The server's error message reaches the toast word for word, through ServiceLoader's
        // IllegalStateException path.
        assertEquals("Client Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.tv_no_active_services.getVisibility());

        // With the server stopped, the request fails to connect and the generic unreachable text
        // is shown instead.
        billing.stop(0);
        open(CancelledSerivceActivity.class, "1");
        assertEquals(screen.getString(R.string.billing_unreachable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClockTicksWhileResumedAndItsThreadEndsOnPause() throws Exception {
        ActivityController<FraudServiceActivity> controller = open(FraudServiceActivity.class, "1");
        FraudServiceActivity screen = controller.get();
        String first = screen.time.getText().toString();
        // The clock shows seconds, so after 1.5 s and an idle its text must have changed.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.equals(screen.time.getText().toString()));
        // The header date must equal DateUtils.formatDate applied to the current Date.toString
        // text.
        assertEquals(DateUtils.formatDate(Calendar.getInstance().getTime().toString()), screen.date.getText().toString());

        controller.pause();
        // Pausing must end the refresh thread within 2 seconds, and resuming must start a live
        // one.
        screen.refreshThread.join(2000);
        assertFalse(screen.refreshThread.isAlive());
        controller.resume();
        assertTrue(screen.refreshThread.isAlive());
    }

    @Test
    public void dateUtilsFollowsTheHourSettingAndFormatsTheHeaderDate() throws Exception {
        ShadowSettings.set24HourTimeFormat(true);
        // The 24-hour setting gives HH:mm:ss. The 12-hour setting adds an AM or PM marker from the
        // default locale.
        assertTrue(DateUtils.getCurrentTime(RuntimeEnvironment.getApplication()).matches("\\d\\d:\\d\\d:\\d\\d"));
        ShadowSettings.set24HourTimeFormat(false);
        assertTrue(DateUtils.getCurrentTime(RuntimeEnvironment.getApplication()).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        // Date.toString text is parsed with the US pattern and must come back as short day name,
        // day, short month and year.
        String date = new GregorianCalendar(2026, Calendar.DECEMBER, 12, 23, 59).getTime().toString();
        assertEquals("Sat, 12 Dec 2026", DateUtils.formatDate(date));
    }
}
