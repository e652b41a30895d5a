/*
 * Storage operations for users and events, each scoped by a username. Single events are addressed
 * by an integer id. Searches return Event arrays by a field and value, by calendar date, by time
 * range or by repeat range, and a conflict check tests a candidate event.
 */
package oog.ical.db;

import java.util.Date;

import oog.ical.core.Event;
import oog.ical.core.User;

public interface IDao {
	
	public boolean insertUserInfo(String username, User user); 
	
	public int insertAnEvent(String username, Event event);
	
	public boolean updateUserInfo(String username, User user);
	
	public boolean updateAnEvent(String username, int eventId, Event event);
	
	public boolean deleteAnEvent(String username, int eventId);
	
	public Event[] searchEventByValue(String username, String field, Object value);
	
	public Event[] searchEventByDate(String username, int year, int month, int day);
	
	public Event[] searchEventsInRange(String username, Date beginTime, Date endTime);
	
	public Event[] searchEventByDateInRepeatRange(String username, Date date);
	
	public boolean checkEventConflict(String username, Event event);
}
