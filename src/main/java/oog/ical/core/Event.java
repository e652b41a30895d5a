package oog.ical.core;

import java.util.Date;
import java.util.Objects;

/**
 * Plain data holder. Setters store values as given with no range checks, and Date fields are kept
 * by reference, so changing a returned Date changes the event.
 */
public class Event{
	public static final int NO_REMIND = 0;//Khong nhac lich trinh
	public static final int REMIND_MAIL = 1;//Nhac lich trinh qua Email
	public static final int REMIND_MESSAGE = 2;//Nhac lich trinh qua tin nhan
	
	public static final int NO_LOOP = 0;//Khong lap, su kien xay ra 1 lan
	public static final int LOOP_DAY = 1;//Lap hang ngay
	public static final int LOOP_WEEK = 2;//Lap hang tuan
	public static final int LOOP_MONTH = 3;//Lap hang thang
	public static final int LOOP_YEAR = 4;//Lap hang nam
	
	private String username; //Tên user lưu lịch trình
	private int eventID;
	private Date beginTime;
	private Date endTime;
	private String title;
	/**
	 * Expected to be one of NO_LOOP to LOOP_YEAR; the setter accepts any int.
	 */
	private int repeatType;
	private String description;
	/**
	 * Expected to be one of NO_REMIND, REMIND_MAIL or REMIND_MESSAGE; the setter accepts any int.
	 */
	private int reminderType;
	private long timeRemindBeforeEvent;
	private boolean isLunar;
	private int eventType;
	private boolean repeatByNumber;
	private Date beginRepeat;
	private Date endRepeat;
	private String daysOfWeek;
	private int dayOfWeekOrder;
	private int weekOfMonth;
	private String mailRemind;
	private String phoneRemind;
	
	/**
	 * All int fields start at 0, so repeatType is NO_LOOP and reminderType is NO_REMIND. Object
	 * fields start as null.
	 */
	public Event() {}
	
	/**
	 * endTime and description stay null.
	 */
	public Event(Date beginTime, String title){
		this.beginTime = beginTime;
		this.title = title;
	}
	
	/**
	 * description stays null.
	 */
	public Event(Date beginTime, Date endTime, String title){
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.title = title;
	}
	
	public Event(Date beginTime, Date endTime, String title, String description){
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.title = title;
		this.description = description;
	}
	
	/**
	 * @return the mailRemind
	 */
	public String getMailRemind() {
		return this.mailRemind;
	}
	/**
	 * @param mailRemind the mailRemind to set
	 */
	public void setMailRemind(String mailRemind) {
		this.mailRemind = mailRemind;
	}
	/**
	 * @return the phoneRemind
	 */
	public String getPhoneRemind() {
		return this.phoneRemind;
	}
	/**
	 * @param phoneRemind the phoneRemind to set
	 */
	public void setPhoneRemind(String phoneRemind) {
		this.phoneRemind = phoneRemind;
	}
	
	public int getEventID() {
		return this.eventID;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}
	public Date getBeginTime() {
		return this.beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getRepeatType() {
		return this.repeatType;
	}

	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}
	
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public int getReminderType() {
		return this.reminderType;
	}

	public void setReminderType(int reminderType) {
		this.reminderType = reminderType;
	}
	
	public long getTimeRemindBeforeEvent() {
		return this.timeRemindBeforeEvent;
	}

	public void setTimeRemindBeforeEvent(long timeRemindBeforeEvent) {
		this.timeRemindBeforeEvent = timeRemindBeforeEvent;
	}
	
	public boolean isLunar() {
		return this.isLunar;
	}

	public void setLunar(boolean isLunar) {
		this.isLunar = isLunar;
	}
	
	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public boolean isRepeatByNumber() {
		return this.repeatByNumber;
	}

	public void setRepeatByNumber(boolean repeatByNumber) {
		this.repeatByNumber = repeatByNumber;
	}
	
	public Date getBeginRepeat() {
		return this.beginRepeat;
	}

	public void setBeginRepeat(Date beginRepeat) {
		this.beginRepeat = beginRepeat;
	}
	
	public Date getEndRepeat() {
		return this.endRepeat;
	}

	public void setEndRepeat(Date endRepeat) {
		this.endRepeat = endRepeat;
	}
	
	public String getDaysOfWeek() {
		return this.daysOfWeek;
	}

	/**
	 * @param daysOfWeek chuỗi bit quy ước
	 * 0: Không lặp lại vào ngày đó
	 * 1: lặp lại vào ngày đó
	 * Thứ tự theo dãy: Thứ_Hai-Thứ_Ba-Thứ_Tư-Thứ_Năm-Thứ_Sáu-Thứ_Bảy-Chủ_Nhật
	 */
	public void setDaysOfWeek(String daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}
	
	public int getDayOfWeekOrder() {
		return this.dayOfWeekOrder;
	}

	// Số 0 có nghĩa là theo thứ tự (không cần bỏ tuần)
	//Trong tháng có thể có 4 hoặc 5 tuần.
	public void setDayOfWeekOrder(int dayOfWeekOrder) {
		this.dayOfWeekOrder = dayOfWeekOrder;
	}
	
	public int getWeekOfMonth() {
		return weekOfMonth;
	}

	public void setWeekOfMonth(int weekOfMonth) {
		this.weekOfMonth = weekOfMonth;
	}

	/**
	 * Two events are duplicates when their title, beginTime and endTime are equal, null equal to null.
	 */
	public boolean isDuplicate(Event event) {
		return Objects.equals(this.title, event.title) && Objects.equals(this.beginTime, event.beginTime)
				&& Objects.equals(this.endTime, event.endTime);
	}
}
