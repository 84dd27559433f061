/*
 * Collects stateless date and time helpers built on Calendar and SimpleDateFormat, all working in
 * the device's default time zone and locale. Values move between three forms: Date, epoch
 * milliseconds and formatted strings. longToDate formats a timestamp and parses it back, so fields
 * finer than the pattern drop to zero, and getWeek, isSameDay and longToString build on that
 * truncation. format picks a relative phrase for recent times and hands older ones to formatOther,
 * which uses getBeginTime, getDate and longToString. Each call creates its own Calendar or
 * formatter, so no state is shared between calls.
 */
package com.melvitix.tools.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间操作类
 */
object TimeUtils {
    // 默认自定义时间格式
    const val yyyyMMdd = "yyyy-MM-dd"
    /**
     * Built by string templating from yyyyMMdd, so it reads "yyyy-MM-dd HH:mm:ss" and follows any
     * change to the date constant.
     */
    const val yyyyMMddHHmmss = "$yyyyMMdd HH:mm:ss"

    /**
     * 根据格式获取当前时间
     */
    fun getCurrentDate(format: String?): String {
        val df = SimpleDateFormat(format)
        return df.format(Date(System.currentTimeMillis()))
    }

    /**
     * Calendar一周第一天是星期天
     * 返回 星期一 ：0 星期二 ：1 星期三 ：2 星期四 3 星期五 4 星期六 5 星期日 6
     */
    fun getWeek(): Int {
        val dateFormat = yyyyMMddHHmmss
        // The round trip through longToDate keeps the calendar day, and only its weekday is read
        // below.
        val date = longToDate(System.currentTimeMillis(), dateFormat)
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so i = DAY_OF_WEEK - 1 maps Sunday
        // to 6 and Monday to 0. For example, a Wednesday gives 4 - 1 = 3 and weekNames[3] = 2.
        val weekNames = listOf<Int>(6, 0, 1, 2, 3, 4, 5)
        var i = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (i < 0) i = 0
        return weekNames[i]
    }

    /**
     * 日期加一天或多天
     *
     * @param date 要加的日期
     * @param nextValue 要加的天数  1 下一天  0 还是当前天
     */
    fun getNextDay(date: Date, nextValue: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // add carries over month and year boundaries, so the last day of a month plus 1 gives the
        // first of the next month. A negative value moves backwards.
        calendar.add(Calendar.DATE, nextValue)
        val nextDate: Date = calendar.time
        return nextDate
    }

    /**
     * @return 当前月有多少天
     */
    fun getCurrentMonthDay(): Int {
        val a: Calendar = Calendar.getInstance()
        // Rolling day 1 back by one wraps inside the same month to its last day, because roll
        // never changes the month; a 30-day month gives 30.
        a.set(Calendar.DATE, 1)
        a.roll(Calendar.DATE, -1)
        val maxDate: Int = a.get(Calendar.DATE)
        return maxDate
    }

    /**
     * @param year
     * @param month
     * @return 根据年 月 获取对应的月份 天数
     */
    fun getDaysByYearMonth(year: Int, month: Int): Int {
        val a: Calendar = Calendar.getInstance()
        a.set(Calendar.YEAR, year)
        // month is 1-based here while Calendar.MONTH is 0-based. For example, month 2 of a leap
        // year yields 29 after the roll below.
        a.set(Calendar.MONTH, month - 1)
        a.set(Calendar.DATE, 1)
        a.roll(Calendar.DATE, -1)
        val maxDate: Int = a.get(Calendar.DATE)
        return maxDate
    }

    /**
     * @param date
     * @return 根据日期 找到对应日期的 星期
     */
    fun getDayOfWeekByDate(date: String): String {
        // Stays "-1" when parsing throws or yields null. Otherwise the result is the default
        // locale's short weekday name from pattern E.
        var dayofweek = "-1"
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val myDate = sdf.parse(date)
            val sdf2 = SimpleDateFormat("E")
            if (myDate != null) {
                dayofweek = sdf2.format(myDate)
            }
        } catch (e: Exception) {
            println("错误!")
        }
        return dayofweek
    }

    /**
     * 获取当前月的 上个月同一天
     */
    fun getMonthAgo(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Subtracting a month clamps the day when the earlier month is shorter, so March 31
        // becomes the last day of February.
        calendar.add(Calendar.MONTH, -1)
        return simpleDateFormat.format(calendar.getTime())
    }

    /**
     * 两个时间相差天数
     *
     * @param date1 时间参数 1：
     * @param date2 时间参数 2：
     * @return 相差天数
     */
    fun daysBetween(date1: Date, date2: Date): Int {
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date1)
        val time1: Long = cal.getTimeInMillis()
        cal.setTime(date2)
        val time2: Long = cal.getTimeInMillis()
        // The millisecond gap is divided by 86,400,000 and truncated toward zero before abs, so 36
        // hours apart gives 1 and 23 hours gives 0. The order of the arguments does not matter.
        val betweenDays = (time2 - time1) / (1000 * 3600 * 24)
        return Math.abs(betweenDays).toInt()
    }

    /**
     * 两个时间相差毫秒
     *
     * @param date1 时间参数 1：
     * @param date2 时间参数 2：
     * @return 相差毫秒
     */
    fun millisecondsBetween(date1: Date, date2: Date): Long {
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date1)
        val time1: Long = cal.getTimeInMillis()
        cal.setTime(date2)
        val time2: Long = cal.getTimeInMillis()
        val betweenMilliSecond = (time2 - time1)
        // abs makes the result independent of which date comes first.
        return Math.abs(betweenMilliSecond)
    }

    /**
     * 给定时间的开始时间
     *
     * @param date 时间参数
     * @return 返回开始时间： 2019-06-12 00:00:00
     */
    fun getBeginTime(date: Date): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date)
        // Clears the time of day in the default time zone, giving midnight at the start of that
        // calendar day; formatOther uses this as its boundary for today.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTime()
    }

    /**
     * 给定时间的结束时间
     *
     * @param date 时间参数
     * @return 返回结束时间：2019-06-12 23:59:59
     */
    fun getEndTime(date: Date): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        // Sets the last millisecond of the day, so the range from getBeginTime to this value
        // covers the whole day inclusively.
        cal.set(Calendar.MILLISECOND, 999)
        return cal.getTime()
    }

    /**
     * @return 根据年月日时分秒毫秒 返回date
     */
    fun getDate(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int,
        millisecond: Int
    ): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        // month is 1-based, and all seven fields are set so nothing is kept from the current time.
        // Calendar is lenient by default, so an out-of-range value such as day 32 rolls into the
        // next month.
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, second)
        cal.set(Calendar.MILLISECOND, millisecond)
        return cal.getTime()
    }

    /**
     * 将给定的 Date 类型转换成 String类型的格式化后的日期样式
     *
     * @param data
     * 给定的一个Date类型日期
     * @param formatType
     * 日期格式
     * @return 返回String类型格式化后的日期
     */
    fun dateToString(data: Date, formatType: String): String {
        return SimpleDateFormat(formatType).format(data)
    }

    /**
     * 将给定的毫秒数转换为String类型的格式化后的日期
     *
     * @param currentTime
     * 给定的毫秒数
     * @param formatType
     * 日期格式
     * @return 返回String类型格式化后的日期
     */
    fun longToString(currentTime: Long, formatType: String): String? {
        // The time first passes through longToDate, and the original time is then formatted with
        // the pattern. null comes back only when that reparse fails.
        val dateTime: Date? = longToDate(currentTime, formatType)
        return if (dateTime != null) dateToString(Date(currentTime), formatType) else null
    }

    /**
     * 将给定的日期字符串转换成Date类型
     *
     * @param strTime
     * 给定的日期字符串
     * @param formatType
     * 日期格式
     * @return 返回Date类型日期格式
     */
    fun stringToDate(strTime: String, formatType: String): Date? {
        val formatter = SimpleDateFormat(formatType)
        var date: Date? = null
        try {
            // A ParseException is printed and turns into a null return. parse(String) reads from
            // the start of the text and may ignore trailing characters.
            date = formatter.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 将给定的日期字符串转换成Date类型,使用默认格式
     *
     * @param strTime 给定的日期字符串
     * @return 返回Date类型日期格式
     */
    fun stringToDate(strTime: String): Date? {
        // With no pattern, SimpleDateFormat uses the default locale's short date-and-time pattern,
        // so the text accepted here depends on the device locale.
        val formatter = SimpleDateFormat()
        var date: Date? = null
        try {
            date = formatter.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 将给定的毫秒数转换成格式化后的Date类型的格式化后的日期
     *
     * @param currentTime
     * 给定的毫秒数
     * @param formatType
     * 日期格式
     * @return 返回Date类型格式化后的日期格式
     */
    fun longToDate(currentTime: Long, formatType: String): Date? {
        // Formatting and reparsing with the same pattern truncates the timestamp to that pattern's
        // precision. For example, with yyyyMMdd any time of a day becomes midnight of that day in
        // the default time zone.
        val strTime: String = dateToString(Date(currentTime), formatType)
        return stringToDate(strTime, formatType)
    }

    /**
     * 将给定的日期字符串转换成毫秒数
     *
     * @param strTime
     * 给定的日期字符串
     * @param formatType
     * 日期格式
     * @return 返回毫秒数
     */
    fun stringToLong(strTime: String, formatType: String): Long {
        val date: Date? = stringToDate(strTime, formatType) // String类型转成date类型
        return if (date == null) {
            // Text that fails to parse yields 0 instead of null.
            0
        } else {
            val currentTime = dateToLong(date) // date类型转成long类型
            currentTime
        }
    }

    /**
     * 将给定的 Date 类型转换成毫秒数
     *
     * @param date
     * 给定的Date类型日期
     * @return 返回转换后的毫秒数
     */
    fun dateToLong(date: Date): Long {
        return date.getTime()
    }

    /**
     * 得到年
     */
    fun getYear(date: Date): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 得到月
     */
    fun getMonth(date: Date): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar.MONTH is 0-based, so 1 is added to return 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * 得到天
     */
    fun getDay(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        return c[Calendar.DAY_OF_MONTH]
    }

    /**
     * Both sides are truncated to local midnight by longToDate with yyyyMMdd. Date equality
     * compares millisecond values, so any two times on the same local calendar day match.
     */
    fun isSameDay(currentDate: Long): Boolean {
        return longToDate(currentDate, yyyyMMdd) == longToDate(
            System.currentTimeMillis(),
            yyyyMMdd
        )
    }

    /**
     * 得到小时
     */
    fun getHour(date: Date): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * 得到分
     */
    fun getMinute(date: Date): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        return calendar.get(Calendar.MINUTE)
    }

    /**
     * 得到秒
     */
    fun getSecond(date: Date): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        return calendar.get(Calendar.SECOND)
    }

    /**
     * 将毫秒数转换成小时：分钟：秒
     */
    fun durationToString(duration: Int): String {
        // Integer division drops sub-second remainders. For example, 3,725,000 ms is 3725 s,
        // giving 1 h, 2 min and 5 s, which prints as "01:02:05".
        val seconds = duration / 1000
        val hour = seconds / 3600
        val minute = seconds % 3600 / 60
        val second = seconds % 60
        // Values under 10 get a leading zero, and hour is not capped, so 100 hours prints "100".
        val hourStr = if (hour > 9) {
            hour.toString() + ""
        } else {
            "0$hour"
        }
        val minuteStr = if (minute > 9) {
            minute.toString() + ""
        } else {
            "0$minute"
        }
        val secondStr = if (second > 9) {
            second.toString() + ""
        } else {
            "0$second"
        }
        // The hour part is left out when it is zero, so 125,000 ms gives "02:05".
        return (if (hour > 0) "$hourStr:" else "") + "$minuteStr:$secondStr"
    }

    /**
     * 将毫秒数转换成分钟"'"秒"''"
     */
    fun durationToTape(duration: Int): String {
        val seconds = duration / 1000
        // Minutes are neither padded nor wrapped into hours, so 125,000 ms gives "2'05''" and
        // 3,725,000 ms gives "62'05''".
        val minute = seconds / 60
        val second = seconds % 60
        val secondStr = if (second > 9) {
            second.toString() + ""
        } else {
            "0$second"
        }
        return "$minute'$secondStr''"
    }

    fun format(time: Long): String? {
        // d is the age in whole seconds. A future time makes it negative, so it also lands in the
        // first branch.
        val d = (System.currentTimeMillis() - time) / 1000 // 秒前
        return when {
            d < 60 -> {
                "刚刚"
            }
            // Each branch divides by its own unit and truncates, so 7,200 s gives 2 hours. An age
            // of a week or more goes to formatOther.
            d < 60 * 60 -> { // 分钟前
                val n = (d / 60).toInt()
                "" + n + "分钟前"
            }
            d < 60 * 60 * 24 -> { // 小时前
                val n = (d / 3600).toInt()
                "" + n + "小时前"
            }
            d < 60 * 60 * 24 * 7 -> { // day前
                val n = (d / 86400).toInt()
                "" + n + "天前"
            }
            else -> {
                formatOther(time)
            }
        }
    }

    /**
     * 获取时间
     * 1、当天：15:45
     * 2、当年：03-29
     * 3、以前：2017-03-29
     */
    fun formatOther(time: Long): String? {
        val date: Date = Date()
        val today: Long = getBeginTime(date).time
        // This is midnight on January 1 of the current year, so times after it but before today
        // show only month and day.
        val thisYear: Long = getDate(getYear(date), 1, 1, 0, 0, 0, 0).time
        return when {
            // The comparisons are strict, so a time exactly at today's midnight gets the month-day
            // form, and one exactly at the year's start gets the full date.
            time > today -> {
                longToString(time, "HH:mm")
            }
            time > thisYear -> {
                longToString(time, "MM-dd")
            }
            else -> {
                longToString(time, yyyyMMdd)
            }
        }
    }

    /**
     * 获取时间：毫秒
     */
    fun getMillisecond(hour: Int, minute: Int, second: Int, millisecond: Int): Long {
        // Converts a time-of-day span to milliseconds. For example, 1 h 2 min 3 s 4 ms gives ((60
        // + 2) × 60 + 3) × 1000 + 4 = 3,723,004. The arithmetic runs in Int and is widened only at
        // the end.
        return (((hour * 60 + minute) * 60 + second) * 1000 + millisecond).toLong()
    }

}
