/*
 * Checks Day without a database. The first test checks its lunar date: 10 February 2024 is lunar
 * 1/1/2024. The second checks how its event list behaves when it is empty, when events are added
 * and when they are deleted.
 */
package oog.ical.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DayTest {
	@Test
	public void carriesTheLunarDateOfItsOwnDay() {
		LunarDay tet = new Day(2024, Calendar.FEBRUARY, 10).getLunarDate();
		assertArrayEquals(new int[]{1, 1, 2024}, new int[]{tet.getDay(), tet.getMonth(), tet.getYear()});
	}

	@Test
	public void keepsItsEventList() {
		Day day = new Day(2024, Calendar.FEBRUARY, 10);
		// Deleting from an empty Day reports false instead of failing.
		assertFalse(day.deleteEventByIndex(0));
		assertFalse(day.deleteAll());
		Event first = new Event(new Date(1000), new Date(2000), "Tet");
		Event second = new Event(new Date(1000), "Visit");
		day.addEvent(first);
		day.addEvent(second);
		assertSame(second, day.getEventByIndex(1));
		// A different Event object with the same times and title counts as in the list, but a
		// different end time does not.
		assertTrue(day.isInList(new Event(new Date(1000), new Date(2000), "Tet")));
		assertFalse(day.isInList(new Event(new Date(1000), new Date(3000), "Tet")));
		assertArrayEquals(new Event[]{first, second}, day.toArray());
		// Removing index 0 shifts the second event down to index 0.
		assertTrue(day.deleteEventByIndex(0));
		assertEquals(1, day.size());
		assertSame(second, day.getEventByIndex(0));
		assertTrue(day.deleteAll());
		assertEquals(0, day.size());
	}
}
