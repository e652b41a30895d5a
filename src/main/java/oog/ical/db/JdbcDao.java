/*
 * Maps User objects to CAL_USER rows and Event objects to CAL_EVENT rows with prepared statements
 * on one connection. The constructor opens that connection, and every call after it shares it.
 * Writes go through update, which returns the affected row count or -1 on an SQLException. The
 * boolean methods are therefore true only when exactly one row changed. Reads go through search,
 * which always filters on username first and returns whatever rows it read before any error.
 * eventValues and setValues keep the parameters in EVENT_COLUMNS order, and readEvent maps a row
 * back into an Event.
 */
package oog.ical.db;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import oog.ical.core.Event;
import oog.ical.core.User;

import org.apache.log4j.Logger;

import rocky.common.PropertiesManager;

/**
 * IDao on a JDBC database, an embedded H2 one by default, opened from the DbUrl property of
 * /cal.properties. Searches return events in beginTime order.
 */
public class JdbcDao implements IDao {
	/**
	 * After construction, SQL failures are logged here instead of thrown.
	 */
	static final Logger LOG = Logger.getLogger("JdbcDao");
	/** The CAL_EVENT columns that hold the Event fields, in the order of eventValues. */
	private static final String EVENT_COLUMNS = "beginTime, endTime, title, repeatType, description, reminderType, "
			+ "timeRemindBeforeEvent, isLunar, eventType, repeatByNumber, beginRepeat, endRepeat, daysOfWeek, "
			+ "dayOfWeekOrder, weekOfMonth, mailRemind, phoneRemind";
	private Connection connection;

	/**
	 * Throws IOException when /cal.properties cannot be loaded and SQLException when the
	 * connection cannot be opened.
	 */
	public JdbcDao() throws IOException, SQLException {
		PropertiesManager propertiesManager = new PropertiesManager("/cal.properties");
		this.connection = DriverManager.getConnection(propertiesManager.getProperty("DbUrl"));
	}

	public boolean insertUserInfo(String username, User user) {
		return update("INSERT INTO CAL_USER(email, phone, username) VALUES(?, ?, ?)",
				user.getEmail(), user.getPhone(), username) == 1;
	}

	public boolean updateUserInfo(String username, User user) {
		return update("UPDATE CAL_USER SET email = ?, phone = ? WHERE username = ?",
				user.getEmail(), user.getPhone(), username) == 1;
	}

	/**
	 * @return the new eventID, or -1 when it could not be stored
	 */
	public int insertAnEvent(String username, Event event) {
		// replaceAll turns each column name into "?" and keeps the commas. That gives 17
		// placeholders for the Event values, plus one more for username.
		String sql = "INSERT INTO CAL_EVENT(" + EVENT_COLUMNS + ", username) VALUES("
				+ EVENT_COLUMNS.replaceAll("\\w+", "?") + ", ?)";
		try (PreparedStatement ps = this.connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			setValues(ps, eventValues(event, username));
			ps.executeUpdate();
			// The new eventID comes from the first generated-key column. If there is no key row,
			// getInt throws, and that failure also ends in -1.
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			return keys.getInt(1);
		} catch (SQLException ex) {
			LOG.error("Insert an event of '" + username + "'", ex);
			return -1;
		}
	}

	public boolean updateAnEvent(String username, int eventId, Event event) {
		// replace turns "beginTime, endTime, ..." into "beginTime = ?, endTime = ?, ...", and the
		// appended " = ?" completes the last column. The username and eventId follow as the final
		// two parameters. An eventId that belongs to another user matches no row, so the method
		// returns false.
		return update("UPDATE CAL_EVENT SET " + EVENT_COLUMNS.replace(",", " = ?,")
				+ " = ? WHERE username = ? AND eventID = ?", eventValues(event, username, eventId)) == 1;
	}

	public boolean deleteAnEvent(String username, int eventId) {
		return update("DELETE FROM CAL_EVENT WHERE username = ? AND eventID = ?", username, eventId) == 1;
	}

	/**
	 * @param field the name of an Event property, which names its column
	 */
	public Event[] searchEventByValue(String username, String field, Object value) {
		// The field name is upper-cased and quoted as an identifier, with inner quotes doubled, so
		// "eventID" is looked up as "EVENTID". An unknown column raises an SQLException, which
		// search logs before returning an empty array.
		return search("\"" + field.toUpperCase().replace("\"", "\"\"") + "\" = ?", username, value);
	}

	/**
	 * @param month counts from zero, as in Calendar
	 */
	public Event[] searchEventByDate(String username, int year, int month, int day) {
		// clear zeroes the time fields, so begin is local midnight and end is the next midnight.
		// The half-open range takes an event at 00:00 on the day but not one at 00:00 on the next
		// day.
		Calendar begin = Calendar.getInstance();
		begin.clear();
		begin.set(year, month, day);
		Calendar end = (Calendar) begin.clone();
		end.add(Calendar.DAY_OF_MONTH, 1);
		return search("beginTime >= ? AND beginTime < ?", username, begin.getTime(), end.getTime());
	}

	public Event[] searchEventsInRange(String username, Date beginTime, Date endTime) {
		// BETWEEN includes both ends, so an event beginning exactly at endTime is returned.
		return search("beginTime BETWEEN ? AND ?", username, beginTime, endTime);
	}

	public Event[] searchEventByDateInRepeatRange(String username, Date date) {
		// The same date fills both placeholders. A row whose beginRepeat or endRepeat is NULL
		// never matches, because SQL comparisons with NULL are not true.
		return search("beginRepeat <= ? AND endRepeat >= ?", username, date, date);
	}

	/**
	 * An event without endTime ends at its beginTime; events that only touch do not conflict.
	 */
	public boolean checkEventConflict(String username, Event event) {
		// A stored event conflicts when it begins before this one ends and ends after this one
		// begins. Example: a stored 10 to 12 event against a new 12 to 14 event gives 10 < 14 true
		// but 12 > 12 false, so there is no conflict.
		Date end = event.getEndTime() == null ? event.getBeginTime() : event.getEndTime();
		// Excluding the event's own eventID keeps a stored event from conflicting with itself.
		return search("eventID <> ? AND beginTime < ? AND COALESCE(endTime, beginTime) > ?", username,
				event.getEventID(), end, event.getBeginTime()).length > 0;
	}

	private int update(String sql, Object... values) {
		try (PreparedStatement ps = this.connection.prepareStatement(sql)) {
			setValues(ps, values);
			return ps.executeUpdate();
		} catch (SQLException ex) {
			LOG.error("Execute '" + sql + "'", ex);
			// Returning -1 makes every "== 1" check false when the statement fails.
			return -1;
		}
	}

	/**
	 * @param values the username, then the values of the condition's parameters
	 */
	private Event[] search(String condition, Object... values) {
		// Because username is the first placeholder, values must start with it. eventID orders
		// events that share a beginTime.
		String sql = "SELECT * FROM CAL_EVENT WHERE username = ? AND " + condition + " ORDER BY beginTime, eventID";
		ArrayList<Event> events = new ArrayList<Event>();
		try (PreparedStatement ps = this.connection.prepareStatement(sql)) {
			setValues(ps, values);
			ResultSet rs = ps.executeQuery();
			while(rs.next()){
				events.add(readEvent(rs));
			}
		} catch (SQLException ex) {
			LOG.error("Search '" + sql + "'", ex);
		}
		// After an error mid-read, the events already read are still returned.
		return events.toArray(new Event[events.size()]);
	}

	private static Object[] eventValues(Event event, Object... keys) {
		// The order must match EVENT_COLUMNS. The keys are appended after the 17 Event values so
		// they fill the trailing WHERE or username placeholders.
		ArrayList<Object> values = new ArrayList<Object>(Arrays.asList(event.getBeginTime(), event.getEndTime(),
				event.getTitle(), event.getRepeatType(), event.getDescription(), event.getReminderType(),
				event.getTimeRemindBeforeEvent(), event.isLunar(), event.getEventType(), event.isRepeatByNumber(),
				event.getBeginRepeat(), event.getEndRepeat(), event.getDaysOfWeek(), event.getDayOfWeekOrder(),
				event.getWeekOfMonth(), event.getMailRemind(), event.getPhoneRemind()));
		values.addAll(Arrays.asList(keys));
		return values.toArray();
	}

	private static void setValues(PreparedStatement ps, Object[] values) throws SQLException {
		for(int i = 0; i < values.length; i++){
			Object value = values[i];
			// JDBC parameters count from 1. Each Date is sent as a Timestamp so its time of day is
			// kept, which readEvent reads back with getTimestamp.
			ps.setObject(i + 1, value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
		}
	}

	private static Event readEvent(ResultSet rs) throws SQLException {
		Event event = new Event(toDate(rs.getTimestamp("beginTime")), toDate(rs.getTimestamp("endTime")),
				rs.getString("title"), rs.getString("description"));
		event.setEventID(rs.getInt("eventID"));
		event.setUsername(rs.getString("username"));
		event.setRepeatType(rs.getInt("repeatType"));
		event.setReminderType(rs.getInt("reminderType"));
		// getInt, getLong and getBoolean return 0 or false for SQL NULL, so empty columns come
		// back as zero values.
		event.setTimeRemindBeforeEvent(rs.getLong("timeRemindBeforeEvent"));
		event.setLunar(rs.getBoolean("isLunar"));
		event.setEventType(rs.getInt("eventType"));
		event.setRepeatByNumber(rs.getBoolean("repeatByNumber"));
		event.setBeginRepeat(toDate(rs.getTimestamp("beginRepeat")));
		event.setEndRepeat(toDate(rs.getTimestamp("endRepeat")));
		event.setDaysOfWeek(rs.getString("daysOfWeek"));
		event.setDayOfWeekOrder(rs.getInt("dayOfWeekOrder"));
		event.setWeekOfMonth(rs.getInt("weekOfMonth"));
		event.setMailRemind(rs.getString("mailRemind"));
		event.setPhoneRemind(rs.getString("phoneRemind"));
		return event;
	}

	private static Date toDate(Timestamp timestamp) {
		// NULL timestamps, such as a missing endTime, stay null instead of failing.
		return timestamp == null ? null : new Date(timestamp.getTime());
	}
}
