// Stand-in for the OPC UA Java stack's StatusCode (the stack is not served here): good or bad.
package org.opcfoundation.ua.builtintypes;

public class StatusCode {
	public static final StatusCode GOOD = new StatusCode("GOOD");
	public static final StatusCode BAD = new StatusCode("BAD");

	private final String name;

	private StatusCode(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
