CREATE TABLE IF NOT EXISTS CAL_USER(username VARCHAR PRIMARY KEY, email VARCHAR, phone VARCHAR);
CREATE TABLE IF NOT EXISTS CAL_EVENT(eventID INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR NOT NULL,
	beginTime TIMESTAMP, endTime TIMESTAMP, title VARCHAR, repeatType INT, description VARCHAR,
	reminderType INT, timeRemindBeforeEvent BIGINT, isLunar BOOLEAN, eventType INT, repeatByNumber BOOLEAN,
	beginRepeat TIMESTAMP, endRepeat TIMESTAMP, daysOfWeek VARCHAR, dayOfWeekOrder INT, weekOfMonth INT,
	mailRemind VARCHAR, phoneRemind VARCHAR);
