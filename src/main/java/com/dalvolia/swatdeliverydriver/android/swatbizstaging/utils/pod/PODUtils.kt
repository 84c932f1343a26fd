/*
 * Builds an image file name from the current time, formatted to the millisecond in the app's
 * locale, with a .jpg suffix.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.pod

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import java.text.SimpleDateFormat

object PODUtils {
    fun getPODFileNameLocal() =
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", SwatLocalizeHelper.getSmartLocale())
            .format(System.currentTimeMillis()).let {
                if (!it.endsWith(".jpg")) "$it.jpg" else it
            }
}
