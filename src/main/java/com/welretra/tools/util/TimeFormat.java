/*
 * Formats dates, times, durations and byte sizes as short display strings, mostly in Chinese, and
 * classifies timestamps against the current time (same day, previous calendar day, same week). All
 * methods are static and hold no state apart from reading the system clock, and the
 * SimpleDateFormat and Calendar calls use the default time zone and locale. getImTimeString chains
 * the day tests in order: isToday, then isOneDayApart, then isSameWeekWithToday, then a month/day
 * pattern. Splits go through NumberUtils.integer_div, and its result is read here as quotient in
 * slot 0 and remainder in slot 1.
 */
package com.welretra.tools.util;

import android.annotation.SuppressLint;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormat {
	/**
	 * Adds one leading zero below 10, so 7 gives "07" and 12 stays "12".
	 */
	private static final String padTwoDigits(int n)
	{
		if(n<10)
			return "0"+String.valueOf(n);
		
		return String.valueOf(n);
	}
	
	public static final String dayFromDate(Date dt)
	{
		// Date.getDay gives 0 for Sunday through 6 for Saturday in local time, and each value
		// picks one character after the prefix.
		int d = dt.getDay();
		String text;
		text = "星期";
		text += d==0?"日":(d==1?"一":(d==2?"二":(d==3?"三":(d==4?"四":(d==5?"五":(d==6?"六":""))))));
		return text;
	}
	
	/**
	 * Prints whole units plus two hundredths digits, truncated rather than rounded; for example
	 * 1536 bytes splits into 1 and 512, and 512*100>>10 is 50, giving "1.50K".
	 */
	public static final String fromByteSize(long size)
	{
		String str = "";
		int[] s;
		int v,t;
		String r;
		if(size < 1*1024)
		{
			str += String.valueOf(size)+"B";
		}
		else if(size < 1*1024*1024)
		{
			s = NumberUtils.integer_div((int) size, 1024);
			// Multiplying the remainder by 100 and shifting right by 10 divides by 1024, leaving
			// hundredths in the range 0..99.
			v = (s[1]*100)>>10;
			r = (v<10)?("0"+String.valueOf(v)):String.valueOf(v);
			str += String.valueOf(s[0])+"."+r+"K";
		}
		else if(size < 1*1024*1024*1024)
		{
			// The int cast keeps the value because this branch only sees sizes below 2^30.
			s = NumberUtils.integer_div((int) size, 1024*1024);
			v = (s[1]*100)>>20;
			r = (v<10)?("0"+String.valueOf(v)):String.valueOf(v);
			str += String.valueOf(s[0])+"."+r+"M";
		}
		else
		{					
			// Long arithmetic here, since sizes from a gibibyte up can exceed int range; 3 GiB
			// plus 256 MiB leaves 268435456*100>>30 = 25, giving "3.25G".
			long g = size / (1024L*1024*1024);
			v = (int) (((size % (1024L*1024*1024))*100)>>30);
			r = (v<10)?("0"+String.valueOf(v)):String.valueOf(v);
			str += String.valueOf(g)+"."+r+"G";
		}
		return str;
	}
	
	public static final String fromDate(Date dt)
	{
		
		// Elapsed milliseconds since dt; a future dt gives a negative value and lands in the first
		// branch.
		long t = System.currentTimeMillis()-dt.getTime();
		String txt;
		
		int[] s;
		int[] v;
		String r;
		if(t < 1*1000*60)
		{
			txt = String.valueOf(t/1000)+"秒前";
		}
		else if(t < 60*1000*60)
		{
			s = NumberUtils.integer_div((int) t, 60*1000);
			txt = String.valueOf(s[0])+"分"+String.valueOf(s[1]/1000)+"秒前";
		}
		else if(t < 24*60*1000*60)
		{
			// The int cast holds because t is below one day (86,400,000); for t = 3,725,000 the
			// hour split gives 1 and 125,000, then the minute split gives 2 and 5,000, so
			// "1小时2分5秒前".
			s = NumberUtils.integer_div((int) t, 60*1000*60);
			v = NumberUtils.integer_div(s[1], 60*1000);
			txt = String.valueOf(s[0])+"小时"+String.valueOf(v[0])+"分"+String.valueOf(v[1]/1000)+"秒前";
		}
		else	
		{
			// Date.getYear counts from 1900 and getMonth is zero-based, hence the adjustments; the
			// month is unpadded and the day padded.
			txt = String.valueOf(dt.getYear()+1900)+"-"+String.valueOf(dt.getMonth()+1)+"-"+padTwoDigits(dt.getDate());
		}			
		return txt;		
	}
	
	/**
	 * Hour unpadded, minute padded; fromDate4 differs only by a newline instead of a space.
	 */
	public static final String fromDate2(Date dt)
	{
		return String.valueOf(dt.getYear()+1900)+"-"+String.valueOf(dt.getMonth()+1)+"-"+String.valueOf(dt.getDate())+" "+String.valueOf(dt.getHours())
		+":"+padTwoDigits(dt.getMinutes());
	}
	
	public static final String fromDate3(Date dt)
	{
		return String.valueOf(dt.getYear()+1900)+"-"+String.valueOf(dt.getMonth()+1)+"-"+String.valueOf(dt.getDate());
	}
	
	public static final String fromDate4(Date dt)
	{
		return String.valueOf(dt.getYear()+1900)+"-"+String.valueOf(dt.getMonth()+1)+"-"+String.valueOf(dt.getDate())+"\n"+String.valueOf(dt.getHours())
				+":"+padTwoDigits(dt.getMinutes());
	}
	
	/**
	 * Formats milliseconds as mm:ss; the thresholds are 10 s, 60 s and 10 minutes, so 125,000
	 * splits into 2 and 5,000 and gives "02:05".
	 */
	public static final String fromDuration(int t)
	{
		String r;
		int[] s;
		
		if(t < 10000)
			r = "00:0"+String.valueOf(t/1000);
		else if(t < 1*10000*6)
			r = "00:"+String.valueOf(t/1000);
		else if(t < 10*10000*6)
		{
			s = NumberUtils.integer_div(t, 1*10000*6);
			r = "0"+String.valueOf(s[0]);
			r += ":"+((s[1]<10000)?("0"+String.valueOf(s[1]/1000)):String.valueOf(s[1]/1000));
		}
		else
		{
			// From ten minutes the minute count is printed unpadded and is not capped at 59, so
			// 3,700,000 gives "61:40".
			s = NumberUtils.integer_div(t, 1*10000*6);
			r = String.valueOf(s[0]);
			r += ":"+((s[1]<10000)?("0"+String.valueOf(s[1]/1000)):String.valueOf(s[1]/1000));
		}

		return r;
	}
	

	/**
	 * Formats milliseconds as hh:mm:ss; 10*10000*6*6 is one hour and the next bound is ten hours,
	 * so 3,725,000 splits into 1 hour, then 2 minutes and 5,000 ms, giving "01:02:05".
	 */
	public static final String fromDuration2(int t)
	{
		String r;
		int[] s;
		int[] v;
		
		if(t < 10000)
			r = "00:00:0"+String.valueOf(t/1000);
		else if(t < 1*10000*6)
			r = "00:00:"+String.valueOf(t/1000);
		else if(t < 10*10000*6)
		{
			s = NumberUtils.integer_div(t, 1*10000*6);
			r = "00:0"+String.valueOf(s[0]);
			r += ":"+((s[1]<10000)?("0"+String.valueOf(s[1]/1000)):String.valueOf(s[1]/1000));
		}
		else if(t < 10*10000*6*6)
		{
			s = NumberUtils.integer_div(t, 1*10000*6);
			r = "00:"+String.valueOf(s[0]);
			r += ":"+((s[1]<10000)?("0"+String.valueOf(s[1]/1000)):String.valueOf(s[1]/1000));
		}
		else if(t < 10*10000*6*6*10)
		{
			s = NumberUtils.integer_div(t, 10*10000*6*6);
			v = NumberUtils.integer_div(s[1], 1*10000*6);
			r = "0"+String.valueOf(s[0]);
			// A remainder under 600,000 (ten minutes) means a single-digit minute count, so it
			// gets a leading zero.
			r += ":"+((s[1]<10*10000*6)?("0"+String.valueOf(v[0])):String.valueOf(v[0]));
			r += ":"+((v[1]<10000)?("0"+String.valueOf(v[1]/1000)):String.valueOf(v[1]/1000));
		}
		else
		{
			s = NumberUtils.integer_div(t, 10*10000*6*6);
			v = NumberUtils.integer_div(s[1], 1*10000*6);
			r = String.valueOf(s[0]);
			r += ":"+((s[1]<10*10000*6)?("0"+String.valueOf(v[0])):String.valueOf(v[0]));
			r += ":"+((v[1]<10000)?("0"+String.valueOf(v[1]/1000)):String.valueOf(v[1]/1000));
		}

		return r;
	}
	
	public static String getCurrentDataFormat() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		return formatter.format(System.currentTimeMillis());

	}

	public static long getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		return calendar.getTimeInMillis();
	}
	
	/**
	 * patt is any SimpleDateFormat pattern; a malformed one makes the constructor throw
	 * IllegalArgumentException.
	 */
	public static String getDataFormat(long time, String patt) {
		SimpleDateFormat formatter = new SimpleDateFormat(patt);
		return formatter.format(time);
	}
	
	public static String getDate() {
		final Calendar c = Calendar.getInstance();
		String mYear = String.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, hence +1; month and day are not zero-padded.
		String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
		String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		return mYear + "-" + mMonth + "-" + mDay;
	}
	
	
	
	public static String getDateFormat(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		return formatter.format(time);

	}

	@SuppressLint("SimpleDateFormat")
	public static int getDay(long msec) {
		SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd");
		String date = dateFormatMonth.format(msec);
		return Integer.parseInt(date);
	}
    /**
     * Today shows HH:mm, the previous calendar day a fixed label, the same week a weekday name,
     * anything else month and day.
     */
    public static String getImTimeString(long time){
    	String date = null;
		if (isToday(time)) {
			date = getTimeString(time);
		} else if (isOneDayApart(getCurrentTime(), time)) {// 昨天
			date = "昨天";
		} else if (isSameWeekWithToday(time)) {// 星期
			date = getWeekOfDate(time);
		} else {
			date = getDataFormat(time, "MM月dd日");
		}
		return date;
    }

	/**
	 * The absolute value makes the argument order irrelevant.
	 */
	public static long getIntervalTime(long sendTime, long currentTime) {
		return Math.abs(sendTime - currentTime);
	}

	public static String getMMDDHHmmFormat(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
		return formatter.format(time);

	}

	/**
	 * Parses yyyy/MM/dd into local midnight of that day; if parsing fails the stack trace is
	 * printed and the current instant is returned.
	 */
	public static long getSpecialDateTimeMillis(String dataTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd"); 
		java.util.Date curDate =    Calendar.getInstance().getTime();  
		try {
			curDate = formatter.parse(dataTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}   
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(curDate); 
		return calendar.getTimeInMillis();   
	}
	
	public static String getStrTime(long time) {
		// The default pattern keeps a slash after the day before the space.
		return getStrTime(time,"yyyy/MM/dd/ HH:mm:ss");
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getStrdateyearmonthday(long time) {
		String currentYear=TimeFormat.getYear(TimeFormat.getCurrentTime());
		String timeYear=TimeFormat.getYear(time);
		if(!timeYear.equals(currentYear)){
			return getStrTime(time, "yyyy/MM/dd"+" HH:mm");
		}else{
			return getStrTime(time, "MM/dd"+" HH:mm");
		}
		
	}

	public static String getStrTime(long time, String timeFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
		return formatter.format(new Date(time));

	}

	/**
	 * publishTime is in seconds, hence the *1000; zero compares two readings of now, a difference
	 * near zero that relativeTime leaves as its default label.
	 */
	public static String getTimeDiff(long publishTime) {
		long diff = 0;
		if (publishTime == 0) {
			java.util.Date curDate = Calendar.getInstance().getTime();
			Date postDate = new Date();
			diff = curDate.getTime() - postDate.getTime();

		} else {
			long curTime = System.currentTimeMillis();
			diff = (curTime - publishTime * 1000);
		}
		return relativeTime(diff);
	}

	/**
	 * A time stamp for file and folder names, "yyyyMMdd_HHmmss", of now plus offset milliseconds.
	 */
	public static String format(long offset) {
		return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis() + offset));
	}

	public static String getTimeString(long time) {
		String strStatue = null;
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		strStatue = formatter.format(time);
		return strStatue;
	}
	
	 public static String getVideoTimeFormat(long msec){
			String str="00:00";
	    	try{
	    		// The "00" number pattern pads each part to two digits; minutes are total minutes
	    		// and can exceed 59, and any exception returns "00:00".
	    		return MessageFormat.format("{0,number,00}:{1,number,00}", msec/1000/60,msec/1000%60);
	    	}catch(Exception e)
	    	{
	    	return str;
	    	}
	    }

	public static String getWeekOfDate(long time) {
		Date dt = new Date(time);
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
		// Sunday-first array.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

		if (w < 0)
			w = 0;
		return weekDays[w];
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getYear(long msec) {
		SimpleDateFormat dateFormatMonth = new SimpleDateFormat("yyyy");
		return dateFormatMonth.format(msec);
	}

	public static boolean isNotTheSameDay(long nowTime, long otherTime) {
		// Swaps so nowTime holds the later instant; gaps over 24 hours are different days, and
		// otherwise day-of-month alone tells the dates apart.
		long td = -1;
		if (nowTime < otherTime) {
			td = nowTime;
			nowTime = otherTime;
			otherTime = td;
		}
		float diff = nowTime - otherTime;
		if (diff > (24 * 60 * 60 * 1000)) {
			return true;
		}
		return getDay(nowTime) != getDay(otherTime);
		
		
	}
	
	/**
	 * gap counts whole 24-hour periods; for exactly one, the earlier instant advanced by one
	 * calendar day must share the later one's day of month, and under one day the day of month
	 * must differ, so 23:00 and 01:00 next day (2 hours) return true.
	 */
	public static boolean isOneDayApart(long nowTime, long otherTime) {
		long td = -1;
		int gap = -1;
		if (nowTime < otherTime) {
			td = nowTime;
			nowTime = otherTime;
			otherTime = td;
		}
		float diff = nowTime - otherTime;
		gap = (int) Math.floor(diff / (24 * 60 * 60 * 1000));
		if (gap == 1) {
			Calendar next = Calendar.getInstance();
			next.setTimeInMillis(otherTime);
			next.add(Calendar.DAY_OF_MONTH, 1);
			return getDay(nowTime) == getDay(next.getTimeInMillis());
		}

		if (diff < 24 * 60 * 60 * 1000) {
			return getDay(nowTime) != getDay(otherTime);
		}
		return false;
	}

	public static boolean isSameWeekWithToday(long msec) {
        // Zero counts as no timestamp and returns false.
        if (msec==0) return false;
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        pre.setTime(new Date());
        cal.setTime(new Date(msec));
        // WEEK_OF_YEAR and the week's first day follow the default locale, and the year must match
        // as well.
        int subYear = pre.get(Calendar.WEEK_OF_YEAR)
                - cal.get(Calendar.WEEK_OF_YEAR);
        if (pre.get(Calendar.YEAR) - cal.get(Calendar.YEAR) == 0) {
            if (subYear == 0) {
                return true;
            }
        }
        return false;
    }
	 
	public static boolean isToday(long time) {
		long nowTime = -1;
		nowTime = getCurrentTime();
		return !isNotTheSameDay(nowTime, time);
	}


	public static boolean isYesterday(long msec) {
		return isOneDayApart(System.currentTimeMillis(), msec);
	}
	
	/**
	 * Buckets the difference largest first, so the first match wins; months are 30 days and years
	 * 390 days (13*30), and 90,000,000 ms (25 hours) floors to 1 and gives "1天前".
	 */
	private static String relativeTime(long diff) {
		String time = "刚刚";
		int duration = -1;
		float day = 24 * 60 * 60 * 1000;
		long dayMillis = 24 * 60 * 60 * 1000L;
		if (diff > (13*30*dayMillis)) {
			duration = (int) Math.floor(diff/(13*30*dayMillis));
			time = duration + "年前";
		} else if (diff > (12*30*dayMillis)) {
			time = "12个月前";
		} else if (diff > (11*30*dayMillis)) {
			time = "11个月前";
		} else if (diff > (10*30*dayMillis)) {
			time = "10个月前";
		} else if (diff > (9*30*dayMillis)) {
			time = "9个月前";
		} else if (diff > (8*30*dayMillis)) {
			time = "8个月前";
		} else if (diff > (7*30*dayMillis)) {
			time = "7个月前";
		} else if (diff > (6*30*dayMillis)) {
			time = "6个月前";
		} else if (diff > (5*30*dayMillis)) {
			time = "5个月前";
		} else if (diff > (4*30*dayMillis)) {
			time = "4个月前";
		} else if (diff > (3*30*dayMillis)) {
			time = "3个月前";
		} else if (diff > (2*30*dayMillis)) {
			time = "2个月前";
		} else if (diff > (1*30*dayMillis)) {
			time = "1个月前";
		} else if (diff > (3*7*dayMillis)) {
			time = "3周前";
		} else if (diff > (2*7*dayMillis)) {
			time = "2周前";
		} else if (diff > (1*7*dayMillis)) {
			time = "1周前";
		} else if (diff > (1*dayMillis)) {
			duration = (int) Math.floor(diff / (1 * day));
			time = duration + "天前";
		} else if (diff > (1*60*60*1000f)) {
			duration = (int) Math.floor(diff / (1 * 60 * 60 * 1000f));
			time = duration + "小时前";
		} else if (diff > (1*60*1000)) {
			duration = (int) Math.floor(diff / (1 * 60 * 1000));
			time = duration + "分钟前";
		} else {
			// Math.abs turns a small negative difference into positive seconds; a zero count keeps
			// the default label.
			duration = (int) Math.abs(Math.floor(diff / (1 * 1000)));
			if (duration != 0) {
				time = duration + "秒前";
			}

		}
		return time;
	}
}
