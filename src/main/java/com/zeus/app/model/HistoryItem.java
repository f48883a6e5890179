package com.zeus.app.model;

import com.zeus.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One draw: its term number, the draw day (yyyyMMdd) followed by the day's two-digit period, and
 * its open numbers separated by commas or spaces.
 */
public class HistoryItem {
    private String termNo;
    private String openNum;

    public String getTermNo() {
        return termNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public void setOpenNum(String openNum) {
        this.openNum = openNum;
    }

    /** The term number as a long, 0 when it is not numeric. */
    public long getIssue() {
        return StringUtils.toLong(termNo);
    }

    /** The day's period: the last two digits of the term number. */
    public long getPeriod() {
        // A term number ending in 07 gives period 7; a term that is not numeric gives 0.
        return getIssue() % 100;
    }

    /** The open numbers, or null while there are none. */
    public int[] getNumbers() {
        if (StringUtils.isEmpty(openNum)) {
            return null;
        }
        // Numbers may be separated by commas, spaces or both: "1, 2 3" gives {1, 2, 3}. A part
        // that is not a number throws NumberFormatException.
        String[] parts = openNum.trim().split("[,\\s]+");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }

    /** The draw day read from the term number, or null when it does not start with one. */
    public Calendar getCalendar() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Strict parsing rejects a day such as month 13 instead of rolling it over.
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            // A null term, or one shorter than 8 characters, throws here and yields null.
            calendar.setTime(format.parse(termNo.substring(0, 8)));
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /** The draw day as yyyy-MM-dd, or null without one. */
    public String getTitle() {
        Calendar calendar = getCalendar();
        return calendar == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The header row of InfoAdapter for the given draw.
     */
    public FreeItem.Header toHeader(HistoryItem history) {
        return new FreeItem.Header(history.getTitle(), history.getPeriod());
    }
}
