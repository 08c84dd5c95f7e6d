// Stand-in for the OPC UA Java stack's UnsignedInteger (the stack is not served here).
package org.opcfoundation.ua.builtintypes;

public class UnsignedInteger {
	private final long value;

	private UnsignedInteger(long value) {
		this.value = value;
	}

	public static UnsignedInteger valueOf(long value) {
		return new UnsignedInteger(value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
