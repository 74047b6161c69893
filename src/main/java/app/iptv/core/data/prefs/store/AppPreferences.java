/*
 * Reads device facts from the Context it is given; for now, only whether the UI runs as a TV.
 */
package app.iptv.core.data.prefs.store;

import android.content.Context;
import android.content.res.Configuration;

import app.iptv.core.misc.common.AppConstants;

public class AppPreferences {
    public final Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /** TV when the device's UI mode is television, mobile otherwise. */
    public String getDeviceType() {
        // The mask keeps only the UI-mode type bits and drops the night-mode bits, so the TV check
        // holds in either theme.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION ? AppConstants.DEVICE_TYPE_TV : AppConstants.DEVICE_TYPE_MOBILE;
    }
}
