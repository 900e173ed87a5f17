/*
 * Date helpers built on Calendar and yyyy-MM-dd text. Two methods open a DatePickerDialog preset
 * to today and deliver the picked day as yyyy-MM-dd, one into a TextView and one to a
 * DateListener. The rest read the current date in several patterns, count whole days or seconds
 * between strings, shift a timestamp by days and format epoch milliseconds. Parsing uses a fresh
 * SimpleDateFormat each time, in the default time zone.
 */
package com.fenvolix.suppliercn.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @describe SelectDateUtil
 */

public class SelectDateUtil {

    //显示日期选择
    public static void showMaterialDate(Context mContext, final TextView tv) {
        // c supplies today's year, month and day as the dialog's starting values and is reused on
        // pick, so only its date fields change before formatting.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month arrives zero-based, the same as Calendar's, so it is passed through
                // unchanged.
                c.set(year, month, dayOfMonth);
                String formatDate = DateFormat.format("yyyy-MM-dd", c).toString();//格式化日期
                tv.setText(formatDate);
            }
                },
                c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH)// 传入天数
        ).show();
    }

    public interface DateListener{
        void onDateSelected(String date);
    }
    public static void selectDate(Context mContext,DateListener dateListener){
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                String formatDate = DateFormat.format("yyyy-MM-dd", c).toString();//格式化日期
                // A null dateListener still shows the dialog; the picked date is then dropped.
                if (dateListener!=null){
                    dateListener.onDateSelected(formatDate);
                }
            }
                },
                c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH)// 传入天数
        ).show();
    }

    /**
     * Current local date as yyyy-MM-dd, the same format the pickers produce.
     */
    public static String getCurrentDate() {
        return DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
    }

    public static String getCurrentYearMonth() {
        return DateFormat.format("yyyy-MM", Calendar.getInstance()).toString();
    }

    public static String getCurrentDateTime() {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance()).toString();
    }

    /**
     * Counts calendar days from start to end and is negative when end is earlier. Both times are
     * moved to midnight, so days three apart give 3 and the reverse order gives -3.
     */
    public static int getGapCount(String start, String end) {
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd").parse(start);
            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        // Rounded, so a 23- or 25-hour day at a daylight-saving change still counts as one.
        return (int) Math.round((cal2.getTime().getTime() - cal.getTime().getTime()) / (24 * 3600 * 1000.0));
    }

    /**
     * Seconds between two yyyy-MM-dd HH:mm:ss strings, negative when end is earlier; 10:00:00 to
     * 10:01:30 on the same day gives 90.
     */
    public static int getGapSecond(String start, String end) {
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start);
            endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(endDate);
        return (int) ((cal2.getTime().getTime() - cal.getTime().getTime()) / 1000);
    }

    /**
     * Moves a yyyy-MM-dd HH:mm:ss timestamp by count days, backwards when count is negative,
     * keeping the time of day; Calendar.add carries over month and year ends.
     */
    public static String beforeAfterDate(String date, int count) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            // If the text fails to parse, c still holds the current time, so the shift is counted
            // from now.
            e.printStackTrace();
        }
        c.add(Calendar.DATE, count);
        return format.format(c.getTime());
    }

    /**
     * timeMillis is epoch milliseconds as decimal text, formatted in the default time zone.
     * Non-numeric text throws NumberFormatException.
     */
    public static String getStrTime(String timeMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long millis = Long.parseLong(timeMillis);
        return sdf.format(new Date(millis));
    }
}
