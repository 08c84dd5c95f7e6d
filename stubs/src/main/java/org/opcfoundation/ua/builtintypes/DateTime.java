// Stand-in for the OPC UA Java stack's DateTime (the stack is not served here): a point in time.
package org.opcfoundation.ua.builtintypes;

import java.text.ParseException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

public class DateTime {
	private final Instant instant;

	public DateTime() {
		this(Instant.now());
	}

	private DateTime(Instant instant) {
		this.instant = instant;
	}

	public static DateTime currentTime() {
		return new DateTime();
	}

	/**
	 * Reads an ISO 8601 date and time with offset, e.g. 2024-05-01T12:00:00Z.
	 */
	public static DateTime parseDateTime(String text) throws ParseException {
		try {
			return new DateTime(OffsetDateTime.parse(String.valueOf(text)).toInstant());
		} catch (DateTimeParseException e) {
			throw new ParseException("Not an ISO 8601 date: " + text, 0);
		}
	}

	@Override
	public String toString() {
		return instant.toString();
	}
}
