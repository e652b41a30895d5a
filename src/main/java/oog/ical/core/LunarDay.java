package oog.ical.core;

/**
 * A date of the lunar calendar. The default constructor leaves day, month and year at 0.
 */
public class LunarDay {
	private int day;
	private int month;
	private int year;

	public LunarDay() {}

	public LunarDay(int day, int month, int year){
		this.day = day;
		this.month = month;
		this.year = year;
	}

	public int getDay() {
		return this.day;
	}

	public int getMonth() {
		return this.month;
	}

	public int getYear() {
		return this.year;
	}
}
