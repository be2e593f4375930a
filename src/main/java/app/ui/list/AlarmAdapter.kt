/*
 * Shows alarm entries in a RecyclerView as one header row, one row per AlarmItemModel in items,
 * and one footer row. getItemViewType maps each adapter position to one of three view types,
 * onCreateViewHolder inflates the matching data binding, and onBindViewHolder passes the position
 * to the holder's bindItem. Only the item holder fills in content: it shows the title and turns
 * the item's createdAt value into relative text such as minutes, hours or days ago. Callers fill
 * items directly, and nothing here calls a notify method, so a change to the list shows only after
 * the caller notifies the adapter.
 */
package app.ui.list

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlarmFooterBinding
import app.ui.binding.AlarmHeaderBinding
import app.ui.binding.AlarmItemBinding
import app.ar.DateUtils
import app.elvilia.viewmodel.AlarmViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AlarmItemModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AlarmAdapter(
    viewModelData: AlarmViewModel,
    onClick: AlarmCallback?
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder; they only
     * need to differ from each other.
     */
    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    /**
     * Backing data for item rows; adapter position p shows items[p - 1] because position 0 is the
     * header.
     */
    val items = ArrayList<AlarmItemModel>()
    /**
     * Adapter position of the last clicked item row, which counts the header, so the item index is
     * one less.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        // Two extra rows for header and footer, so an empty list still gives 2 rows: header at 0
        // and footer at 1.
        return items.size + 2
    }

    /**
     * [headerViewType] + [itemViewType] * size + [footerViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // The footer is tested before the header; with 3 items, position 4 is the footer, 0 is the
        // header and 1 to 3 are items.
        return if (position == items.size + 1) footerViewType else if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindItem(position)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    /**
     * Each binding gets the parent's context as its lifecycle owner so that LiveData-bound views
     * update; the cast throws ClassCastException if that context is not a LifecycleOwner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == footerViewType) {
            val footerBinding =
                AlarmFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            footerBinding.lifecycleOwner = parent.context as LifecycleOwner
            AlarmFooterHolder(footerBinding)
        } else if (viewType == headerViewType) {
            val headerBinding =
                AlarmHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            headerBinding.lifecycleOwner = parent.context as LifecycleOwner
            AlarmHeaderHolder(headerBinding)
        } else {
            val itemBinding =
                AlarmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemBinding.lifecycleOwner = parent.context as LifecycleOwner
            AlarmItemHolder(itemBinding)
        }
    }

    /**
     * [viewType] is footer
     */
    inner class AlarmFooterHolder(
        binding: AlarmFooterBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        override fun onClick(v: View) {
        }

        override fun bindItem(position: Int) {

        }
    }

    inner class AlarmItemHolder(
        private val binding: AlarmItemBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        private lateinit var itemInfo: AlarmItemModel

        override fun onClick(v: View) {
            // adapterPosition is this holder's current adapter index and can be NO_POSITION (-1)
            // while the holder is being removed.
            selectedPosition = adapterPosition
        }

        override fun bindItem(position: Int) {
            // The guard stops an empty list from being indexed; with items present, position 1
            // reads items[0].
            if (items.size > 0) {
                itemInfo = items[position - 1]
                binding.itemContentsText.text = itemInfo.title

                binding.itemDateText.apply {

                    // Picks a wording from the time since date: under a minute gives the now text,
                    // which also covers future dates where the difference is negative; then come
                    // minute, hour and day buckets, and a week or more gives the long text. For
                    // example, 90,000 ms elapsed falls in the minute bucket and formats 1 minute.
                    fun convertDateToString(context: Context, date: Date): String? {
                        val oneMinuteMillis = 60_000L
                        val oneHourMillis = 3_600_000L
                        val oneDayMillis = 86_400_000L
                        val oneWeekMillis = 604_800_000L

                        val nowTime = System.currentTimeMillis()
                        val elapsedTime = nowTime - date.time

                        val nowDate = Date(nowTime)
                        val nowCalendar = Calendar.getInstance().also {
                            it.time = nowDate
                        }
                        val dateCalendar = Calendar.getInstance().also {
                            it.time = date
                        }
                        var dateString: String?

                        when {
                            elapsedTime < oneMinuteMillis -> {
                                dateString = context.getString(R.string.txt_date_like_facebook_now)
                            }

                            elapsedTime in oneMinuteMillis until oneHourMillis -> {
                                // toMinutes truncates, so 119,999 ms still shows 1.
                                val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime).toInt()
                                dateString = String.format(context.getString(R.string.txt_date_like_facebook_past_minute), minutes)
                            }

                            elapsedTime in oneHourMillis until oneDayMillis -> {
                                val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime).toInt()
                                dateString = context.getString(R.string.txt_date_like_facebook_past_hour).format(hours)
                            }

                            elapsedTime in oneDayMillis until oneWeekMillis -> {
                                val days = TimeUnit.MILLISECONDS.toDays(elapsedTime).toInt()
                                // Steps now back by the whole days elapsed and compares day of
                                // month with the target, to tell whether the leftover part of a
                                // day crosses a calendar boundary. Example: now is 01:00 on the
                                // 10th and date is 19:00 on the 8th, so 30 hours gives days 1, now
                                // moves to the 9th, 9 differs from 8, and the text shows 2 days.
                                nowCalendar.add(Calendar.DATE, -days)

                                val nowDay = nowCalendar.get(Calendar.DATE)
                                val pastDay = dateCalendar.get(Calendar.DATE)

                                // 어제
                                dateString = if (days == 1) {
                                    if (nowDay == pastDay) {
                                        context.getString(R.string.txt_date_like_facebook_yesterday)
                                    } else {
                                        context.getString(R.string.txt_date_like_facebook_past_day).format(days + 1)
                                    }
                                } else {
                                    if (nowDay == pastDay) {
                                        context.getString(R.string.txt_date_like_facebook_past_day).format(days)
                                    } else {
                                        // Reached only with days 6 and a crossed boundary, where
                                        // the count would reach 7; an absolute date in the device
                                        // locale is shown instead.
                                        if (days + 1 >= 7) {
                                            val currentLocale =
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources?.configuration?.locales?.get(0) else context.resources?.configuration?.locale
                                            // Falls back to Locale.KOREA when the configuration
                                            // yields no locale.
                                            val locale = currentLocale ?: Locale.KOREA

                                            SimpleDateFormat("yyyy.MM.dd HH:mm", locale).format(date)
                                        } else {
                                            context.getString(R.string.txt_date_like_facebook_past_day).format(days + 1)
                                        }
                                    }
                                }
                            }

                            else -> {
                                dateString = context.getString(R.string.txt_date_like_facebook_long_day)
                            }
                        }

                        return dateString
                    }

                    // createdAt is read as a UTC timestamp; a null value is passed on as an empty
                    // string.
                    val serverDate = DateUtils.parseUtcDate(context, itemInfo.createdAt ?: "")
                    this.text = convertDateToString(context, serverDate)
                }

            }
        }

    }

    /**
     * [viewType] is header
     */
    inner class AlarmHeaderHolder(
        binding: AlarmHeaderBinding
    ) : BindingViewHolder(binding), View.OnClickListener {

        override fun onClick(v: View) {
        }

        override fun bindItem(position: Int) {
        }

    }

    interface AlarmCallback

}
