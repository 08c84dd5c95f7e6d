// Stand-in for the OPC UA Java stack's DataValue (the stack is not served here): a value as read or
// written.
package org.opcfoundation.ua.builtintypes;

public class DataValue {
	private final Variant value;

	public DataValue() {
		this(Variant.NULL);
	}

	public DataValue(Variant value) {
		this.value = value;
	}

	public Variant getValue() {
		return value;
	}
}
