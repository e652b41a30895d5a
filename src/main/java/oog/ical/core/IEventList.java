/*
 * Indexed list of events with adding, index lookup and removal, duplicate checks and array export.
 */
package oog.ical.core;

public interface IEventList {
	public void addEvent(Event event);
	
	public Event getEventByIndex(int index);
	
	public boolean deleteEventByIndex(int index);
	
	public boolean deleteAll();
	
	public boolean isInList(Event event);
	
	public Event[] toArray();
	
	public int size();
}
