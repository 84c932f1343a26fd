/*
 * Converts API timestamp strings into locale-specific display text for dates and times. Every
 * public String-based parse method first turns the text into a Date through
 * DateTimeHelper.parseApiTime and then formats it with one of the shared SimpleDateFormat fields.
 * The Date overload of parseTimePhotoPreview skips that parse step. All display formatters are
 * built from the locale read when the object initializes, and setting is24HourFormat rebuilds the
 * ones that show an hour.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.text.format.DateFormat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Deprecated(message = "stop using this class, because not testable")
object TimeHelper {

    /**
     * Read once when the object initializes; each display formatter is built from this value when
     * it is created.
     */
    private var locale = SwatLocalizeHelper.getSmartLocale()

    private val defaultApiTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale)
    private val defaultApiTimeFormatV2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", locale)
    private val defaultApiTimeFormatV3 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale)
    private val defaultApiTimeFormatV4 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+Z", locale)
    private val formatRequestTimeService = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale)

    private val formatters = listOf(
        defaultApiTimeFormat,
        defaultApiTimeFormatV2,
        defaultApiTimeFormatV3,
        defaultApiTimeFormatV4
    )


    /**
     * The initial false value is stored without running the setter, which is why the formatters
     * declared further down start with 12-hour "hh" patterns.
     */
    var is24HourFormat: Boolean = false
        set(value) {
            // Only the four formatters that show a clock hour are rebuilt here. For example, true
            // turns the end-time skeleton into "HH:mm a" before the locale's best pattern is
            // resolved. formatTimePhotoPreview and the date-only formatters keep their patterns.
            val hourPattern = if (value) "HH" else "hh"
            formatTimeMap = getDateFormat("$hourPattern:mm aa", locale)
            formatVehicleStartTime = getDateFormat("d MMM yyyy, $hourPattern:mm a", locale)
            formatVehicleEndTime = getDateFormat("$hourPattern:mm a", locale)
            formatTimeService = getDateFormat("yyyydMMM $hourPattern:mm a", locale)
            field = value
        }


    @Deprecated(
        message = "use DateTimeHelper.getTimeNow",
        replaceWith = ReplaceWith("DateTimeHelper.getTimeNow()")
    )
    fun getNowTime(): String {
        return DateTimeHelper.getTimeNow()
    }

    @Deprecated(
        message = "use DateTimeHelper.getNowTimeForServiceResponse",
        replaceWith = ReplaceWith("DateTimeHelper.getNowTimeForServiceResponse()")
    )
    fun getNowTimeForServiceResponse(): String {
        return DateTimeHelper.getNowTimeForServiceResponse()
    }

    @Deprecated(
        message = "use DateTimeHelper.parseTime",
        replaceWith = ReplaceWith("DateTimeHelper.parseTime(timeStr)")
    )
    fun parseTime(timeStr: String): String {
        return DateTimeHelper.parseTime(timeStr)
    }

    fun parseWeakTime(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatMonthWeak.format(date)
    }

    fun parseVehicleStartTime(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatVehicleStartTime.format(date)
    }

    fun parseVehicleEndTime(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatVehicleEndTime.format(date)
    }

    fun parseServiceTime(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatTimeService.format(date)
    }

    fun parseServiceName(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatNameService.format(date)
    }

    fun parsePhotoPreview(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatPhotoPreview.format(date)
    }

    fun parseTimePhotoPreview(timeStr: String): String {
        val date = parseApiTime(timeStr)
        return formatTimePhotoPreview.format(date)
    }

    /**
     * Formats an already parsed Date directly, so no API-string parsing happens on this path.
     */
    fun parseTimePhotoPreview(date: Date): String {
        return formatTimePhotoPreview.format(date)
    }

    /**
     * Returns the minutes from now until the given API time: positive for a future time, negative
     * for a past one, and 0 for null or empty input. TimeUnit truncates toward zero, so a
     * difference of +90 seconds gives 1 and -90 seconds gives -1.
     */
    fun diffTimeMinutes(timeStr: String?): Long {
        if (!timeStr.isNullOrEmpty()) {
            val date = parseApiTime(timeStr)
            val timeNow = Calendar.getInstance().time
            val diff = date.time - timeNow.time
            return TimeUnit.MILLISECONDS.toMinutes(diff)
        }
        return 0
    }

    /**
     * Each pattern is a skeleton passed through getDateFormat, so the final field order follows
     * the locale rather than this literal text. formatTimePhotoPreview always stays on "h:mm",
     * whatever is24HourFormat is set to.
     */
    private var formatTimeService: SimpleDateFormat = getDateFormat("yyyydMMM hh:mm a", locale)
    private var formatNameService: SimpleDateFormat = getDateFormat("dMMMM", locale)
    private var formatPhotoPreview: SimpleDateFormat = getDateFormat("dMMMM", locale)
    private var formatTimePhotoPreview: SimpleDateFormat = getDateFormat("h:mm", locale)
    private var formatTimeMap: SimpleDateFormat = getDateFormat("hh:mm aa", locale)
    private var formatMonthWeak: SimpleDateFormat = getDateFormat("dMMM (EEE)", locale)
    private var formatVehicleStartTime: SimpleDateFormat = getDateFormat("d MMM yyyy, hh:mm a", locale)
    private var formatVehicleEndTime: SimpleDateFormat = getDateFormat("hh:mm a", locale)

    @Deprecated(
        message = "use DateTimeHelper.parseApiTime",
        replaceWith = ReplaceWith("DateTimeHelper.parseApiTime(timeStr)")
    )
    fun parseApiTime(timeStr: String): Date {
        return DateTimeHelper.parseApiTime(timeStr)
    }

    private fun parseTime(timeStr: String, formatter: SimpleDateFormat): Date? {
        return try {
            formatter.parse(timeStr)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Android resolves format as a skeleton into the locale's preferred pattern containing those
     * fields. The resulting formatter also uses that locale for month and weekday names.
     */
    private fun getDateFormat(format: String, locale: Locale): SimpleDateFormat {
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, format), locale)
    }
}
