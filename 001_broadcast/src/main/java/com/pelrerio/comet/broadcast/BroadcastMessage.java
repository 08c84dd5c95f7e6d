/*
 * Holds one parsed discovery reply: the sender's address plus key/value entries in arrival order,
 * each entry linked back to this message. The named getters look up fixed keys from
 * BroadcastConstants and return an empty string when a key is absent.
 */
package com.pelrerio.comet.broadcast;

import java.util.LinkedHashMap;
import java.util.Map;

public class BroadcastMessage implements IBroadcast {
	/**
	 * A repeated key replaces the earlier entry but keeps its original position in the
	 * LinkedHashMap order.
	 */
	private Map<String, BroadcastEntry> values;
	private String address;

	public BroadcastMessage(String address) {
		this.address = address;
		this.values = new LinkedHashMap<>();
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Returns the live map, so changes made by a caller alter this message.
	 */
	public Map<String, BroadcastEntry> getKeyValuePairs() {
		return values;
	}

	/**
	 * Sets the entry's parent before storing it, so every stored entry points back here.
	 */
	protected void addEntry(String key, String value) {
		BroadcastEntry entry = new BroadcastEntry(key, value);
		entry.setParent(this);
		values.put(key, entry);
	}

	public String getConnectionName() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_CONNAME);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}

	public String getConnectionTimeout() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_CONTIMEOUT);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}

	/**
	 * Same value as getAddress.
	 */
	public String getHost() {
		return address;
	}

	public String getUsername() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_USER);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}

	public String getPassword() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_PASSWORD);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}

	public String getFileSeparator() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_SEPARATOR);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}

	public String getRootpath() {
		BroadcastEntry entry = values.get(BroadcastConstants.ATTR_ROOTPATH);
		if (entry == null) {
			return "";
		}
		return entry.getValue();
	}
}
