/*
 * Holds one calendar date, its lunar counterpart and a list of events for that date. The
 * IEventList operations all work on that single list.
 */
package oog.ical.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import oog.ical.lunar.SolarToLunar;

public class Day implements IEventList{
	private ArrayList<Event> eventList;
	private Calendar date;
	private LunarDay lunarDate;
	
	/**
	 * date is the current moment, and lunarDate is a default LunarDay rather than one converted
	 * from date.
	 */
	public Day(){
		date = Calendar.getInstance();
		eventList = new ArrayList<Event>();
		lunarDate = new LunarDay();
	}
	
	/**
	 * month counts from zero, as in Calendar.set; the lunar conversion, which counts from one, gets
	 * month + 1.
	 */
	public Day(int year, int month, int day){
		date = Calendar.getInstance();
		// set changes only year, month and day, so the time of day from getInstance stays.
		date.set(year, month, day);
		eventList = new ArrayList<Event>();
		int[] lunarDate  = SolarToLunar.convertSolar2Lunar(day, month + 1, year, 7.0);
		this.lunarDate = new LunarDay(lunarDate[0], lunarDate[1], lunarDate[2]);
	}
	
	public LunarDay getLunarDate() {
		return lunarDate;
	}

	public void setLunarDate(LunarDay lunarDate) {
		this.lunarDate = lunarDate;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller change this Day's events.
	 */
	public ArrayList<Event> getEventList() {
		return eventList;
	}

	public void setEventList(ArrayList<Event> eventList) {
		this.eventList = eventList;
	}

	public void addEvent(Event event) {
		this.eventList.add(event);
	}

	public Event getEventByIndex(int index) {
		return this.eventList.get(index);
	}

	/**
	 * The index is checked only through remove. An empty list gives false for any index, while a
	 * bad index on a non-empty list throws.
	 */
	public boolean deleteEventByIndex(int index) {
		if(!this.eventList.isEmpty()){
			this.eventList.remove(index);
			return true;
		}
		return false;
	}

	/**
	 * Returns true when at least one event was removed, false when the list was already empty.
	 */
	public boolean deleteAll() {
		if(!this.eventList.isEmpty()){
			Iterator<Event> it = this.eventList.iterator();
			while(it.hasNext()){
				it.next();
				it.remove();
			}
			return true;
		}
		return false;
	}

	/**
	 * Matches by Event.isDuplicate rather than identity, so a separate object with the same title
	 * and times counts as present.
	 */
	public boolean isInList(Event event) {
		if(!this.eventList.isEmpty()){
			Iterator<Event> it = this.eventList.iterator();
			while(it.hasNext()){
				if(event.isDuplicate(it.next())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Copies in list order, and an empty list yields a zero-length array.
	 */
	public Event[] toArray() {
		Event[] eventArray = new Event[this.eventList.size()];
		if(!this.eventList.isEmpty()){
			Iterator<Event> it = this.eventList.iterator();
			for(int i = 0; i < this.eventList.size(); i++){
				eventArray[i] = it.next();
			}
		}
		return eventArray;
	}

	public int size() {
		return this.eventList.size();
	}

}
