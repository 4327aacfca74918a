/*
 * Device and app facts the engine sends with its requests and builds topic names from: emulator
 * check, app version, country, OS version, device model, and today's date and month in
 * Los Angeles time.
 */
package engine.app.rest.rest_utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RestUtils {
    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String MONTH_FORMAT = "MM-yyyy";
    private static final TimeZone LOS_ANGELES = TimeZone.getTimeZone("America/Los_Angeles");

    /** True on an emulator. */
    public static boolean isVirtual(Activity activity) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    /** The app's version name, or "1" when it can't be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "1";
        } catch (Exception e) {
            return "1";
        }
    }

    /** The SIM or network country in upper case, else the locale's country. */
    public static String getCountryCode(Context context) {
        String country = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    public static String getOSVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The device model with spaces replaced, usable in a topic name. */
    public static String getDeviceVersion(Context context) {
        return Build.MODEL.replaceAll("[^a-zA-Z0-9-_.~%]", "_");
    }

    public static String getDateofLos_Angeles() {
        return format(DATE_FORMAT, new Date());
    }

    public static String getMonthofLos_Angeles() {
        return format(MONTH_FORMAT, new Date());
    }

    /** True when the text is a date in the topic date format. */
    public static boolean validateJavaDate(String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            format.parse(date.trim());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** The given time as a date in the topic date format, in the device's time zone. */
    public static String getDate(long millis) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(millis));
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(LOS_ANGELES);
        return format.format(date);
    }
}
