/*
 * Shows a two-column grid of the services ServiceLoader fetches for the "Cancelled" label, above a
 * clock line that refreshes every second. onCreate binds the views, starts a background
 * TimeUpdater thread and then starts the load. The ServiceView callbacks showServices and
 * showError switch the screen between the progress spinner, the grid and the empty-state text. The
 * clock thread is kept in refreshThread: onPause interrupts it, and onResume starts a new one when
 * none is alive.
 */
package com.obtalia.maximumiptvbox.WHMCSClientapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.style.ids.client.interfaces.ServiceView;
import app.style.ids.client.adapters.ServiceAdapter;
import app.style.ids.client.loaders.ServiceLoader;
import app.style.ids.client.models.ServiceItem;
import app.style.ids.utils.common.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.wplay.wplayiptvbox.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CancelledSerivceActivity extends AppCompatActivity implements ServiceView {

    @BindView(R.id.progress)
    public SpinKitView progress;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_no_active_services)
    public TextView tv_no_active_services;

    /**
     * Shared by onCreate, onPause and onResume. Each start is guarded by a null-or-not-alive
     * check, so these methods never run two updaters at once.
     */
    public Thread refreshThread = null;

    /**
     * Set to the activity itself in onCreate before the clock thread starts, because
     * updateTimeAndDate and the adapter both read it.
     */
    public Context appContext;

    public void updateTimeAndDate() {

        // View text may only be changed on the main thread, so each tick is posted there from the
        // background loop. Any exception while formatting is dropped and that tick is skipped.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String date1 = Calendar.getInstance().getTime().toString();
                    String time1 = DateUtils.getCurrentTime(appContext);
                    String date2 = DateUtils.formatDate(date1);
                    if (time != null ) {
                        time.setText(time1);
                    }
                    if (date != null) {
                        date.setText(date2);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Refreshes the clock and then sleeps one second, repeating until its thread is interrupted,
     * so the first update happens straight away.
     */
    public class TimeUpdater implements Runnable {
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    updateTimeAndDate();
                    Thread.sleep(1000L);
                } catch (InterruptedException ie) {
                    // An interrupt during sleep throws and clears the interrupted flag. Setting it
                    // again lets the while test see it and end the loop; otherwise the thread
                    // would keep running after onPause.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Called once data exists; it hides the spinner and the empty-state text and shows the grid.
     */
    public void showList(){
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tv_no_active_services.setVisibility(View.GONE);
    }

    @Override
    public void showServices(ArrayList<ServiceItem> list) {
        // A null list and a list of size 0 both land here, leaving only the empty-state text
        // visible.
        if(list == null || list.size() <= 0){
            recyclerView.setVisibility(View.GONE);
            tv_no_active_services.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            return;
        }

        showList();
        // A new adapter is built on each call and replaces whatever the grid held before.
        ServiceAdapter adapter = new ServiceAdapter(appContext, list);
        // Adding data into recycler view
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        // Concatenating with "" turns a null message into the text "null".
        Toast.makeText(appContext, "" + msg, Toast.LENGTH_SHORT).show();
        // After an error, both the grid and the empty-state text are left visible.
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tv_no_active_services.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelled_serivce);

        // Must run after setContentView and before tv_title is used, since the bound fields stay
        // null until then.
        ButterKnife.bind(this);

        tv_title.setText(getResources().getString(R.string.my_series_my_cancel_service));



        appContext = CancelledSerivceActivity.this;

        // launch thread for auto updating time on UI
        if (refreshThread == null || !refreshThread.isAlive()) {
            // onResume runs right after onCreate, finds this thread alive, and does not start a
            // second one.
            refreshThread = new Thread(new TimeUpdater());
            refreshThread.start();
        }

        // Set before the load so the grid can lay out items as soon as an adapter is attached.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Starts fetching with the "Cancelled" label, passing this activity, which implements
        // ServiceView, along with its context.
        new ServiceLoader(this,appContext,"Cancelled").load();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // stop time update thread
            if (refreshThread != null && refreshThread.isAlive()) {
                // Interrupt only requests a stop; the loop ends at its next check or during its
                // sleep.
                refreshThread.interrupt();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // launch thread for auto updating time on UI
        if (refreshThread == null || !refreshThread.isAlive()) {
            // Restarts the clock after a pause. If the old thread has not yet finished, isAlive is
            // still true and no new thread is started here.
            refreshThread = new Thread(new TimeUpdater());
            refreshThread.start();
        }

    }


}
