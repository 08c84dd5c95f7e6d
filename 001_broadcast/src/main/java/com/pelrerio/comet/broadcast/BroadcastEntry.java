/*
 * Holds one key and its text value; only the value can be read back, and the parent is assigned
 * after construction.
 */
package com.pelrerio.comet.broadcast;

public class BroadcastEntry {
	private String key;
	private String value;
	private IBroadcast parent;

	public BroadcastEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setParent(IBroadcast parent) {
		this.parent = parent;
	}
}
