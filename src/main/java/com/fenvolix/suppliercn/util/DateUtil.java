/*
 * Converts date strings with yyyy-MM-dd patterns and logs each result before returning it.
 */
package com.fenvolix.suppliercn.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String formatDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
        String monthDay = "";
        try {
            // A yyyy-MM-dd string is cut to its MM-dd part; text that fails to parse leaves
            // monthDay empty, so an empty string comes back.
            Date parsed = simpleDateFormat.parse(date);
            monthDay = monthDayFormat.format(parsed);
            Log.e("date", monthDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return monthDay;
    }

    public static String getPastDate(int past) {
          Calendar calendar = Calendar.getInstance();
          // Calendar is lenient, so subtracting past from DAY_OF_YEAR rolls back into the previous
          // year when the result drops to zero or below.
          calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
          Date date = calendar.getTime();
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
          String dateStr = simpleDateFormat.format(date);
          Log.e(null, dateStr);
          return dateStr;
    }

}
