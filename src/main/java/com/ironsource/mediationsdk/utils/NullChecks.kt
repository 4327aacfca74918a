/*
 * Checks values for null without throwing. A null value is logged as an API error through IronLog
 * and reported as false, so the caller decides how to continue.
 */
package com.ironsource.mediationsdk.utils

import com.ironsource.mediationsdk.logger.IronLog

object NullChecks {

    /**
     * Validates that a provided value is not null.
     *
     * @param value The value to be validated.
     * @param errorMessage a message to print to log if the value is null
     * @return true if value is not null, false otherwise.
     */
    @JvmStatic
    fun isNotNull(value: Any?, errorMessage: String): Boolean {
        if (value != null) {
            return true
        } else {
            IronLog.API.error(errorMessage)
            return false
        }
    }
}
