/*
 * Checks that the time zone used for new moons can move the lunar new year: at GMT+7 it falls on
 * 21 January 1985, while at GMT+8 it falls on 20 February 1985. It also checks the day, month and
 * year numbers for dates in 2007 and 2023.
 */
package oog.ical.lunar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class SolarToLunarTest {
	@Test
	public void convertsInTheGivenTimeZone() {
		assertArrayEquals(new int[]{1, 1, 1985}, SolarToLunar.convertSolar2Lunar(21, 1, 1985, 7.0));
		assertFalse(Arrays.equals(new int[]{1, 1, 1985}, SolarToLunar.convertSolar2Lunar(21, 1, 1985, 8.0)));
		assertArrayEquals(new int[]{1, 1, 1985}, SolarToLunar.convertSolar2Lunar(20, 2, 1985, 8.0));
		assertArrayEquals(new int[]{1, 1, 2007}, SolarToLunar.convertSolar2Lunar(17, 2, 2007, 7.0));
		assertArrayEquals(new int[]{2, 2, 2023}, SolarToLunar.convertSolar2Lunar(23, 3, 2023, 7.0));
	}
}
