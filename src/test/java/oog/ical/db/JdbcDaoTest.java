/*
 * Runs the default DAO against its configured database. Each test uses its own usernames and its
 * own December 2026 day, so its searches, which always filter by username, never see rows from the
 * other tests. Dates come from a cleared Calendar so that stored times compare exactly.
 */
package oog.ical.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import oog.ical.core.CalEngine;
import oog.ical.core.Event;
import oog.ical.core.User;

import org.junit.Test;

public class JdbcDaoTest {
	private IDao dao = CalEngine.getDefaultDaoInstance();

	/**
	 * clear zeroes seconds and milliseconds, so equality searches such as endTime = at(2, 17) can
	 * match exactly.
	 */
	private static Date at(int day, int hour) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2026, Calendar.DECEMBER, day, hour, 0);
		return calendar.getTime();
	}

	/**
	 * Returns the new eventID, or -1 when the insert failed.
	 */
	private int add(String username, String title, int day, int beginHour, int endHour) {
		return this.dao.insertAnEvent(username, new Event(at(day, beginHour), at(day, endHour), title));
	}

	private static String titles(Event[] events) {
		String titles = "";
		for(Event event : events){
			titles += event.getTitle() + ";";
		}
		return titles;
	}

	@Test
	public void savesAndUpdatesUserInfo() {
		User user = new User();
		assertTrue(this.dao.insertUserInfo("ann", user));
		// The second insert for "ann" is expected to be rejected by the database, which makes
		// update return -1.
		assertFalse(this.dao.insertUserInfo("ann", user));
		user.setPhone("0901234567");
		assertTrue(this.dao.updateUserInfo("ann", user));
		// No "bob" row exists, so zero rows change and the result is false.
		assertFalse(this.dao.updateUserInfo("bob", user));
	}

	@Test
	public void addsUpdatesAndDeletesEvents() {
		Event event = new Event(at(1, 9), at(1, 10), "Standup");
		event.setRepeatType(Event.LOOP_DAY);
		int id = this.dao.insertAnEvent("cat", event);
		// The test expects each new insert to get a larger eventID.
		assertTrue(add("cat", "Lunch", 1, 11, 12) > id);
		Event stored = this.dao.searchEventByValue("cat", "eventID", id)[0];
		assertTrue("cat".equals(stored.getUsername()) && stored.isDuplicate(event));
		assertEquals(Event.LOOP_DAY, stored.getRepeatType());

		event.setTitle("Review");
		// The UPDATE filters on username, so "dan" cannot change an event owned by "cat".
		assertFalse(this.dao.updateAnEvent("dan", id, event));
		assertTrue(this.dao.updateAnEvent("cat", id, event));
		assertEquals("Review", this.dao.searchEventByValue("cat", "eventID", id)[0].getTitle());
		assertFalse(this.dao.deleteAnEvent("dan", id));
		assertTrue(this.dao.deleteAnEvent("cat", id));
		// Searching the username column for the owner lists every event "cat" still has, which is
		// only "Lunch" after the delete.
		assertEquals("Lunch;", titles(this.dao.searchEventByValue("cat", "username", "cat")));
	}

	@Test
	public void searchesByFieldValue() {
		add("eve", "Gym", 2, 18, 19);
		add("eve", "Gym", 2, 7, 8);
		add("eve", "Work", 2, 9, 17);
		add("fay", "Gym", 2, 7, 8);
		// Both of eve's "Gym" events match, in beginTime order, and fay's "Gym" is left out.
		assertEquals("Gym;Gym;", titles(this.dao.searchEventByValue("eve", "title", "Gym")));
		assertEquals("Work;", titles(this.dao.searchEventByValue("eve", "endTime", at(2, 17))));
		// An unknown column yields an empty array, not an exception.
		assertEquals(0, this.dao.searchEventByValue("eve", "no such field", "Gym").length);
	}

	@Test
	public void searchesByDate() {
		add("gus", "Late", 3, 23, 23);
		add("gus", "Early", 3, 0, 1);
		add("gus", "Next", 4, 0, 1);
		add("hal", "Other", 3, 12, 13);
		// The 00:00 event on day 3 is included and the 00:00 event on day 4 is not; results are
		// ordered by beginTime.
		assertEquals("Early;Late;", titles(this.dao.searchEventByDate("gus", 2026, Calendar.DECEMBER, 3)));
	}

	@Test
	public void searchesInTimeRange() {
		add("ida", "Before", 5, 8, 9);
		add("ida", "Start", 5, 9, 10);
		add("ida", "End", 5, 12, 13);
		add("jon", "Other", 5, 10, 11);
		// "Before" starts at 8:00, outside the range. "End" starts exactly at 12:00 and is kept,
		// because BETWEEN includes its ends.
		assertEquals("Start;End;", titles(this.dao.searchEventsInRange("ida", at(5, 9), at(5, 12))));
	}

	@Test
	public void searchesByDateInRepeatRange() {
		// Repeat ranges begin on days 6, 7 and 8 and all end on day 10. So day 10 matches both of
		// kim's events, while day 6 at 12:00 matches only Repeat0.
		String[] users = {"kim", "kim", "lee"};
		for(int i = 0; i < users.length; i++){
			Event event = new Event(at(6, 9), "Repeat" + i);
			event.setBeginRepeat(at(6 + i, 0));
			event.setEndRepeat(at(10, 0));
			this.dao.insertAnEvent(users[i], event);
		}
		assertEquals("Repeat0;Repeat1;", titles(this.dao.searchEventByDateInRepeatRange("kim", at(10, 0))));
		assertEquals("Repeat0;", titles(this.dao.searchEventByDateInRepeatRange("kim", at(6, 12))));
	}

	@Test
	public void checksTimeConflicts() {
		add("max", "Meeting", 8, 10, 12);
		add("nat", "Other", 8, 13, 14);
		Event overlap = new Event(at(8, 11), at(8, 13), "Overlap");
		assertTrue(this.dao.checkEventConflict("max", overlap));
		assertFalse(this.dao.checkEventConflict("max", new Event(at(8, 12), at(8, 14), "Touching")));
		// An event with no end is treated as the instant 11:00, which falls inside "Meeting".
		assertTrue(this.dao.checkEventConflict("max", new Event(at(8, 11), "No end")));
		overlap.setEventID(this.dao.insertAnEvent("nat", overlap));
		// Once stored, "Overlap" is skipped by its own eventID. nat's "Other" (13 to 14) only
		// touches it at 13:00, so there is no conflict.
		assertFalse(this.dao.checkEventConflict("nat", overlap));
	}
}
