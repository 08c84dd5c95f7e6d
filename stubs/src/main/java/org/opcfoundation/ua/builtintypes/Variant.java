// Stand-in for the OPC UA Java stack's Variant (the stack is not served here): holds any value.
package org.opcfoundation.ua.builtintypes;

public class Variant {
	public static final Variant NULL = new Variant(null);

	private final Object value;

	public Variant(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public boolean isEmpty() {
		return value == null;
	}

	/**
	 * A Number or a Boolean counts as a number.
	 */
	public boolean isNumber() {
		return value instanceof Number || value instanceof Boolean;
	}

	/**
	 * The number itself, or 1/0 for a Boolean.
	 */
	public Number toNumber() {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		return (Number) value;
	}

	/**
	 * The class of the value, or of its elements for an array.
	 */
	public Class<?> getCompositeClass() {
		return value.getClass().isArray() ? value.getClass().getComponentType() : value.getClass();
	}

	public String toString(boolean withType) {
		if (isEmpty()) {
			return "";
		}
		return withType ? getCompositeClass().getSimpleName() + " " + value : value.toString();
	}
}
