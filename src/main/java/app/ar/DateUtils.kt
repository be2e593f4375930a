/*
 * Formats dates for display in the device's first configured locale and parses server UTC
 * timestamps. It then uses those parsed times to classify a concert as Prepare, Progress or End
 * against the current clock. getLocale feeds every formatter and the parser, and parseUtcDate
 * feeds both isInProgress and getConcertStatus. Each call builds a fresh SimpleDateFormat, so no
 * formatter state is shared between calls or threads.
 */
package app.ar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.alraro.android.elvilia.enums.ConcertStatusType
import com.alraro.android.elvilia.model.MainItemModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Reads locales[0] on API 24 and later and the older single locale field before that; a null
     * context or a missing configuration falls back to Locale.KOREA.
     */
    fun getLocale(context: Context?): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.resources?.configuration?.locales?.get(0) ?: Locale.KOREA
        } else {
            context?.resources?.configuration?.locale ?: Locale.KOREA
        }
    }

    /**
     * A null date gives null. Output uses the JVM default time zone, unlike parseUtcDate, which
     * reads its input as UTC.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(context: Context?, date: Date?): String? {
        return date?.let {
            val format = SimpleDateFormat("yyyy.MM.dd", getLocale(context))
            format.format(it)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatShortDate(context: Context?, date: Date?): String? {
        return date?.let {
            val format = SimpleDateFormat("yy.MM.dd", getLocale(context))
            format.format(it)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(context: Context?, date: Date?): String? {
        return date?.let {
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm", getLocale(context))
            format.format(it)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun parseUtcDate(context: Context?, dateString: String): Date {
        // The input must have a literal T, exactly three millisecond digits and a literal Z, and
        // it is always read as UTC.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getLocale(context))
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            // An unparseable string yields the current time instead of throwing, so in the clock
            // checks below it counts as already reached.
            Date()
        }
    }

    /**
     * True only when both strings are present and now falls in the half-open range [start, end):
     * start at or before now, and end strictly after now.
     */
    fun isInProgress(context: Context, startDateString: String?, endDateString: String?): Boolean {
        return startDateString != null && endDateString != null && parseUtcDate(context, endDateString).time > System.currentTimeMillis() && parseUtcDate(context, startDateString).time <= System.currentTimeMillis()
    }

    /**
     * A null model, a null isEnded, isEnded true, or a missing start or end time all give End
     * before any clock check runs.
     */
    fun getConcertStatus(context: Context, it: MainItemModel?): ConcertStatusType {
        if (it == null) {
            return ConcertStatusType.End
        }
        val ended = it.isEnded ?: return ConcertStatusType.End
        return if (ended) {
            ConcertStatusType.End
        } else {
            val startDate = it.startTime ?: return ConcertStatusType.End
            val endDate = it.endTime ?: return ConcertStatusType.End
            // Example with start 10:00 and end 12:00 UTC: at 09:00 the result is Prepare, at 10:00
            // or 11:59 it is Progress, and at 12:00 or later it is End. Each branch reparses the
            // strings and rereads the clock.
            when {
                DateUtils.parseUtcDate(context, startDate).time > System.currentTimeMillis() -> {
                    ConcertStatusType.Prepare
                }

                DateUtils.parseUtcDate(context, endDate).time > System.currentTimeMillis() && DateUtils.parseUtcDate(context, startDate).time <= System.currentTimeMillis() -> {
                    ConcertStatusType.Progress
                }

                else -> {
                    ConcertStatusType.End
                }
            }
        }
    }
}
