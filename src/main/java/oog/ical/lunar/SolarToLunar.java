package oog.ical.lunar;

import java.time.LocalDate;

import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.SimpleTimeZone;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

/**
 * Converts solar dates to the lunisolar calendar, with new moons and solar terms reckoned in a
 * given time zone. The astronomy is ICU4J's ChineseCalendar.
 */
public class SolarToLunar {
	/** The lunar year count, (cycle - 1) * 60 + year of cycle, less this is the solar year. */
	private static final int YEAR_COUNT_OFFSET = 2637;

	private SolarToLunar(){}

	/**
	 * @param dd solar day of month
	 * @param mm solar month, counting from 1
	 * @param yy solar year
	 * @param timeZone hours east of GMT, such as 7.0 for Vietnam
	 * @return {lunar day, lunar month, lunar year}, the year numbered like the solar year it begins in;
	 *         a leap month has the number of the month before it
	 */
	public static int[] convertSolar2Lunar(int dd, int mm, int yy, double timeZone){
		TimeZone astroZone = new SimpleTimeZone((int) Math.round(timeZone * 3600000), "Lunar");
		ChineseCalendar lunar = new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT, astroZone){};
		lunar.setTimeInMillis(LocalDate.of(yy, mm, dd).toEpochDay() * 86400000L);
		return new int[]{lunar.get(ChineseCalendar.DAY_OF_MONTH), lunar.get(ChineseCalendar.MONTH) + 1,
				(lunar.get(ChineseCalendar.ERA) - 1) * 60 + lunar.get(ChineseCalendar.YEAR) - YEAR_COUNT_OFFSET};
	}
}
