// Stand-in for the OPC UA Java stack's UnsignedShort (the stack is not served here).
package org.opcfoundation.ua.builtintypes;

public class UnsignedShort {
	private final int value;

	private UnsignedShort(int value) {
		this.value = value;
	}

	public static UnsignedShort valueOf(int value) {
		return new UnsignedShort(value);
	}

	public int intValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
