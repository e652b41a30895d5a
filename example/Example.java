/*
 * Stores three events for user "an" through the default DAO only when insertUserInfo succeeds, so
 * a run whose user insert fails adds no events. It then asks whether a 10:00 to 12:00 event would
 * conflict, copies the day's stored events into a Day and prints them with that day's lunar date.
 */
import java.util.Calendar;
import java.util.Date;

import oog.ical.core.CalEngine;
import oog.ical.core.Day;
import oog.ical.core.Event;
import oog.ical.core.LunarDay;
import oog.ical.core.User;
import oog.ical.db.IDao;

/**
 * Saves a user's events in the database that /cal.properties names and prints their day.
 */
public class Example {
	/**
	 * Builds a time on 10 February 2024 in the default time zone; set leaves the millisecond field
	 * at the current time's value.
	 */
	static Date at(int hour) {
		Calendar time = Calendar.getInstance();
		time.set(2024, Calendar.FEBRUARY, 10, hour, 0, 0);
		return time.getTime();
	}

	public static void main(String[] args) {
		IDao dao = CalEngine.getDefaultDaoInstance();
		if(dao.insertUserInfo("an", new User())){
			dao.insertAnEvent("an", new Event(at(9), at(11), "Tet visit"));
			dao.insertAnEvent("an", new Event(at(12), at(13), "Lunch"));
			dao.insertAnEvent("an", new Event(at(11), "Call"));
		}
		// Under JdbcDao's overlap rule, this prints true: "Tet visit" (9 to 11) overlaps it, and
		// so does "Call", read as the instant 11:00; "Lunch" begins exactly at 12:00 and so does
		// not conflict.
		System.out.println("10:00-12:00 conflicts: " + dao.checkEventConflict("an", new Event(at(10), at(12), "Nap")));
		Day day = new Day(2024, Calendar.FEBRUARY, 10);
		// The month is zero-based here, as in Calendar.
		for(Event event : dao.searchEventByDate("an", 2024, Calendar.FEBRUARY, 10)){
			day.addEvent(event);
			System.out.println(event.getEventID() + " " + event.getBeginTime() + " " + event.getTitle());
		}
		LunarDay lunar = day.getLunarDate();
		System.out.println(day.size() + " events on lunar " + lunar.getDay() + "/" + lunar.getMonth() + "/"
				+ lunar.getYear());
	}
}
