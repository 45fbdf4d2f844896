/*
 * Static helpers that turn times into display strings and compare two times, using the device's
 * default time zone. Timestamp inputs are seconds and are multiplied by 1000 before a Date is
 * built. Both getTimeDiffDesc overloads print only hour and minute for times after midnight today,
 * and a date for anything earlier.
 */
package com.cx.commonlib;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Midnight at the start of the current day in epoch milliseconds; unlike the other inputs and
     * outputs here, this is milliseconds, not seconds.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String formatTimeStamp2Date(Long timestamp) {
        // Seconds to milliseconds in long arithmetic, so 60 becomes 60000; a null argument throws
        // on unboxing.
        timestamp = timestamp * 1000;
        Date date = new Date(timestamp);
        // Built on each call, so no formatter instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * 过去时间到现在时间, 根据时间差，获得对应可读时间格式
     *
     * @param timestamp 秒级时间戳
     * @return 今天的时间为 HH:mm，否则为 yyyy/MM/dd    HH:mm
     */
    public static String getTimeDiffDesc(Long timestamp) {
        timestamp = timestamp * 1000;
        Date date = new Date(timestamp);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        String result = "";
        Calendar todayStart = Calendar.getInstance();
        // Midnight today: year, month and day from now with hour, minute and second set to zero.
        todayStart.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DATE), 0, 0, 0);
        int iYear = dateCalendar.get(Calendar.YEAR);
        int iMonth = dateCalendar.get(Calendar.MONTH);
        int iDate = dateCalendar.get(Calendar.DATE);
        int iHour = dateCalendar.get(Calendar.HOUR_OF_DAY);
        int iMinute = dateCalendar.get(Calendar.MINUTE);
        String mHour = String.valueOf(iHour);
        String mMinute = String.valueOf(iMinute);
        String mMonth = String.valueOf(iMonth + 1);
        String mDate = String.valueOf(iDate);
        // Zero-pads month, day, hour and minute to two digits; MONTH is zero-based, hence the +1,
        // so month index 2 prints as 03.
        if (iMonth + 1 < 10) mMonth = "0" + (iMonth + 1);
        if (iDate < 10) mDate = "0" + iDate;
        if (iHour < 10) mHour = "0" + iHour;
        if (iMinute < 10) mMinute = "0" + iMinute;
        // Times after midnight today, future times included, print as HH:mm, for example 9:05 as
        // 09:05; earlier times print as yyyy/MM/dd, four spaces, then HH:mm.
        if (dateCalendar.after(todayStart)) {
            result = mHour + ":" + mMinute;
        } else {
            result = iYear + "/" + mMonth + "/" + mDate + "    " + mHour + ":" + mMinute;
        }
        return result;
    }

    /**
     * 会话时间，获得对应可读时间格式
     *
     * @param date 时间
     * @return 今天的时间为 HH:mm，否则为 yyyy/M/d
     */
    public static String getTimeDiffDesc(Date date) {
        // Null gives an empty string instead of throwing.
        if (date == null)
            return "";
        Calendar nowCalendar = Calendar.getInstance();
        Date now = new Date();
        nowCalendar.setTime(now);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        int iWeek = dateCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DATE), 0, 0, 0);
        Calendar yesterdayStart = Calendar.getInstance();
        yesterdayStart.setTime(now);
        yesterdayStart.add(Calendar.DATE, -1);
        yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStart.set(Calendar.MINUTE, 0);
        yesterdayStart.set(Calendar.SECOND, 0);

        Calendar weekAgoStart = Calendar.getInstance();
        weekAgoStart.setTime(now);
        weekAgoStart.add(Calendar.DATE, -7);
        weekAgoStart.set(Calendar.HOUR_OF_DAY, 0);
        weekAgoStart.set(Calendar.MINUTE, 0);
        weekAgoStart.set(Calendar.SECOND, 0);

        String result = "";
        int iYear = dateCalendar.get(Calendar.YEAR);
        int iMonth = dateCalendar.get(Calendar.MONTH);
        int iDate = dateCalendar.get(Calendar.DATE);
        int iHour = dateCalendar.get(Calendar.HOUR_OF_DAY);
        int iMinute = dateCalendar.get(Calendar.MINUTE);
        // Only the padding prefix is chosen here and the number is appended below, so minute 7
        // prints as 07.
        String mHour = iHour < 10 ? "0" : "";
        String mMinute = iMinute < 10 ? "0" : "";
        if (dateCalendar.after(todayStart)) {
            result = mHour + iHour + ":" + mMinute + iMinute;
        } else {
            // Older dates print without time and without padding, so month index 2 and day 7 give
            // year/3/7.
            result = iYear + "/" + (iMonth + 1) + "/" + iDate;
        }
        return result;
    }

    public static String getSessionTime(Context context, int value) {

        return null;

    }

    /**
     * 是否应该显示时间(两个时间相差不少于600)
     *
     * @param preTime
     * @param currentTime
     * @return
     */
    public static boolean needDisplayTime(int preTime, int currentTime) {

        // True when the later value is at least 600 above the earlier one: 1000 and 1599 give
        // false, 1000 and 1600 give true; reversed arguments give a negative gap and false.
        if ((currentTime - preTime >= 600L)) {

            return true;
        } else {

            return false;
        }

    }


}
