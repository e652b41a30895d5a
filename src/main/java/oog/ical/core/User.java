package oog.ical.core;

/**
 * A user's info that reminders reach: the mail address for REMIND_MAIL and the phone number for
 * REMIND_MESSAGE.
 */
public class User {
	private String email;
	private String phone;

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
