/*
 * The two device-type strings AppPreferences.getDeviceType returns.
 */
package app.iptv.core.misc.common;

public class AppConstants {
    public static final String DEVICE_TYPE_TV = "tv";
    public static final String DEVICE_TYPE_MOBILE = "mobile";
}
