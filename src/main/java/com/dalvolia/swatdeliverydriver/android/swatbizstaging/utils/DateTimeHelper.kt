/*
 * Parses and formats timestamps through one lazily built instance held by the companion object,
 * which implements DateTimeHelperInterface for static-style calls. Each parse* method first turns
 * the text into a Date with parseApiTime, then formats it with one display pattern. Patterns that
 * depend on the 12/24-hour flag are getters that build a new SimpleDateFormat on each access, so
 * setIs24HoursFormat takes effect on the next call. The eagerly built formatters keep the default
 * time zone in force when the instance was created.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateTimeHelper {

    interface DateTimeHelperInterface {
        fun setIs24HoursFormat( is24hours: Boolean )

        fun getTimeNow(): String
        fun getTimeNowForImage(): String
        fun parseImageFormat( timeStr: String ): String
        fun getNowTimeForServiceResponse(): String

        fun parseTimePaxListHeader( timeStr: String ): String
        fun parseServiceTime( timeStr: String ): String
        fun parseServiceName( timeStr: String ): String
        fun parseStartTime( timeStr: String ): String
        fun parseEndTime( timeStr: String ): String
        fun parseTime( timeStr: String ): String
        fun parseVehicleStartTime( timeStr: String ): String
        fun parseVehicleEndTime( timeStr: String ): String
        fun parseWeekTime( timeStr: String ): String
        fun parseToD_MMM( timeStr: String ): String
        fun parseApiTime( timeStr: String ): Date

        fun diffTimeMinutes( timeStr: String? ): Long

        fun setTimezone( timeZoneName: String )
    }

    /**
     * Read by the getter-based patterns and changed only through setIs24HoursFormat.
     */
    private var is24HoursFormat = false
    private val locale = SwatLocalizeHelper.smartLocale
    private val dateTimeImageFormat = SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", locale )
    // ExifInterface stores its date tags in this form, also when given the one above.
    private val exifDateTimeFormat = SimpleDateFormat( "yyyy:MM:dd HH:mm:ss", locale )

    private val defaultApiTimeFormat = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale )
    private val defaultApiTimeFormatV2 = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", locale )
    private val defaultApiTimeFormatV3 = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ", locale )
    private val defaultApiTimeFormatV4 = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss+Z", locale )
    private val signatureTimeFormat = SimpleDateFormat( "yyyy-MM-dd-HH-mm-ss-SSS", locale )

    private val formatRequestTimeService = SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ", locale )

    private val formatMonthWeek = SimpleDateFormat( "dMMM (EEE)", locale )

    // Parsers tried in order by parseApiTime
    private val formatters = listOf(
        defaultApiTimeFormat,
        defaultApiTimeFormatV2,
        defaultApiTimeFormatV3,
        defaultApiTimeFormatV4,
        dateTimeImageFormat,
        exifDateTimeFormat,
        defaultDateTimeImageFormat,
        signatureTimeFormat
    )

    private val hoursFormat: String
        get() = if ( is24HoursFormat ) "HH" else "hh"

    private val defaultDateTimeImageFormat: SimpleDateFormat
        get() = SimpleDateFormat( "dd MMM - $hoursFormat:mm ${ if ( is24HoursFormat ) "" else "a" }", locale )

    private val formatTimeMap: SimpleDateFormat
        get() = SimpleDateFormat( "$hoursFormat:mm ${ if ( is24HoursFormat ) "" else "aa" }", locale )

    private val formatTimePaxList: SimpleDateFormat
        get() = SimpleDateFormat( "h:mm a", locale )

    private val formatTimeService: SimpleDateFormat
        get() = SimpleDateFormat( "MMM d, yyyy, $hoursFormat:mm ${ if ( is24HoursFormat ) "" else "a" }", locale )

    private val formatNameService: SimpleDateFormat
        get() = SimpleDateFormat( "MMMM d", locale )

    private val formatVehicleStartTime: SimpleDateFormat
        get() = SimpleDateFormat( "d MMM, $hoursFormat:mm ${ if ( is24HoursFormat ) "" else "a" }", locale )

    private val formatVehicleEndTime: SimpleDateFormat
        get() = SimpleDateFormat( "$hoursFormat:mm ${ if ( is24HoursFormat ) "" else "a" }", locale )

    private fun parseTime( timeStr: String, format: SimpleDateFormat ) =
        try {
            // Returns null instead of throwing on a mismatch, so parseApiTime can try the next
            // pattern.
            format.parse( timeStr )
        } catch ( ex: ParseException ) {
            null
        }

    companion object : DateTimeHelperInterface {

        /**
         * Every companion method shares this one instance and its SimpleDateFormat objects.
         */
        private val instance by lazy { DateTimeHelper() }

        override fun getTimeNowForImage(): String = instance.dateTimeImageFormat.format( Date() )

        override fun getTimeNow() = instance.defaultApiTimeFormat.format( Date() )

        override fun parseApiTime( timeStr: String ): Date {
            instance.formatters.forEach {
                // The non-local return leaves parseApiTime with the first Date that parsed.
                instance.parseTime( timeStr, it )?.let { time -> return time }
            }
            // When no pattern matches, the current time is returned, so bad input such as "abc"
            // displays as now instead of failing.
            return Calendar.getInstance().time
        }

        override fun parseImageFormat( timeStr: String ): String {
            return try {
                // parseApiTime never throws, so this catch covers only formatting. Unparsable text
                // shows the current time, not "invalid-timestamp".
                instance.defaultDateTimeImageFormat.format( parseApiTime( timeStr ) )
            } catch ( ex: Exception ) {
                "invalid-timestamp"
            }
        }

        override fun parseTime( timeStr: String ): String {
            return try {
                instance.formatTimeMap.format( parseApiTime( timeStr ) )
            } catch ( ex: Exception ) {
                "invalid-timestamp"
            }
        }

        override fun parseTimePaxListHeader( timeStr: String ): String {
            return try {
                instance.formatTimePaxList.format( parseApiTime( timeStr ) )
            } catch ( ex: Exception ) {
                "invalid-timestamp"
            }
        }

        /**
         * Unlike parseTime, this method has no try/catch around the call.
         */
        override fun parseServiceTime( timeStr: String ) =
            instance.formatTimeService.format( parseApiTime( timeStr ) )

        override fun parseServiceName( timeStr: String ) =
            instance.formatNameService.format( parseApiTime( timeStr ) )

        override fun setIs24HoursFormat( is24hours: Boolean ) {
            instance.is24HoursFormat = is24hours
        }

        override fun getNowTimeForServiceResponse(): String =
            instance.formatRequestTimeService.format( Date() )

        override fun parseVehicleStartTime( timeStr: String ) =
            instance.formatVehicleStartTime.format( parseApiTime( timeStr ) )

        override fun parseVehicleEndTime( timeStr: String ) =
            instance.formatVehicleEndTime.format( parseApiTime( timeStr ) )

        override fun parseWeekTime( timeStr: String ) = instance.formatMonthWeek.format( parseApiTime( timeStr ) )

        override fun diffTimeMinutes( timeStr: String? ): Long {
            // Null or empty input gives 0, and so does unparsable input, since it falls back to
            // now. A positive result means the time is in the future. toMinutes truncates toward
            // zero, so 90 s ahead gives 1 and 90 s past gives -1.
            return if ( !timeStr.isNullOrEmpty() ) {
                val diff = parseApiTime( timeStr ).time - Calendar.getInstance().time.time
                TimeUnit.MILLISECONDS.toMinutes( diff )
            } else
                0
        }

        override fun parseStartTime( timeStr: String ): String {
            val date = parseApiTime( timeStr )
            // Builds the same pattern as formatVehicleEndTime on each call; parseEndTime repeats
            // it exactly.
            val format = "${ instance.hoursFormat }:mm ${ if ( instance.is24HoursFormat ) "" else "a" }"
            return SimpleDateFormat( format, instance.locale ).format( date )
        }

        override fun parseEndTime( timeStr: String ): String {
            val date = parseApiTime( timeStr )
            val format = "${ instance.hoursFormat }:mm ${ if ( instance.is24HoursFormat ) "" else "a" }"
            return SimpleDateFormat( format, instance.locale ).format( date )
        }

        override fun parseToD_MMM( timeStr: String ): String {
            val date = parseApiTime( timeStr )
            return SimpleDateFormat( "d MMM", instance.locale ).format( date )
        }

        override fun setTimezone( timeZoneName: String ) {
            // Changes the process-wide default zone, and an unknown name yields GMT. Formatters
            // built before this call keep their old zone, while getter-based and per-call
            // formatters use the new one.
            TimeZone.setDefault( TimeZone.getTimeZone( timeZoneName ) )
        }
    }
}
