/*
 * Names of the ad engine's error codes, for the handlers' log lines.
 */
package errors;

public final class ErrorCodes {
    private ErrorCodes() {
    }

    /**
     * Codes without a case, such as 7, 11, 12, 16 or any negative value, fall to UNKNOWN, so a new
     * code is logged as UNKNOWN until a case is added here.
     */
    private static String name(int code) {
        switch (code) {
            case 1: return "ADMOB_BANNER";
            case 2: return "FACEBOOK_BANNER";
            case 3: return "FACEBOOK_NATIVE";
            case 4: return "ADMOB_NATIVE";
            case 5: return "INHOUSE";
            case 6: return "ADMOB_MEDIATION_NATIVE";
            case 8: return "APPLOVIN";
            case 9: return "APPLOVIN_MAX";
            case 10: return "APPNEXT";
            case 13: return "ADMOB_FULL";
            case 14: return "ADMOB_MEDIATION_FULL";
            case 15: return "FACEBOOK_FULL";
            case 17: return "INHOUSE_FULL";
            case 20: return "APPLOVIN_FULL";
            case 21: return "APPLOVIN_MAX_FULL";
            case 22: return "APPNEXT_FULL";
            case 25: return "ADMOB_REWARDED";
            case 26: return "ADMOB_APP_OPEN";
            case 27: return "APPLOVIN_MAX_APP_OPEN";
            default: return "UNKNOWN";
        }
    }

    /**
     * For example 13 gives "error 13 (ADMOB_FULL)" and 7 gives "error 7 (UNKNOWN)".
     */
    public static String formatCode(int code) {
        return "error " + code + " (" + name(code) + ")";
    }

    /**
     * Uses the same table as formatCode, so both forms always agree; 26 gives "ADMOB_APP_OPEN".
     */
    public static String formatCodeShort(int code) {
        return name(code);
    }
}
