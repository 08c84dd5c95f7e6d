/*
 * Plain-string form of a parsed reply, holding the sender address and a key/value map. Unlike
 * BroadcastMessage, its getters return null when a key is missing rather than an empty string.
 */
package com.pelrerio.comet.broadcast;

import java.util.LinkedHashMap;
import java.util.Map;

public class BroadcastMessageProperty {
	private Map<String, String> values;
	private String address;

	public BroadcastMessageProperty(String address) {
		this.address = address;
		this.values = new LinkedHashMap<>();
	}

	public String getAddress() {
		return address;
	}

	public Map<String, String> getKeyValuePairs() {
		return values;
	}

	/**
	 * Stores the given map itself, so later changes to it show through the getters.
	 */
	protected void setKeyValuePairs(Map<String, String> values) {
		this.values = values;
	}

	public String getConnectionName() {
		return values.get(BroadcastConstants.ATTR_CONNAME);
	}

	public String getConnectionTimeout() {
		return values.get(BroadcastConstants.ATTR_CONTIMEOUT);
	}

	public String getHost() {
		return address;
	}

	public String getUsername() {
		return values.get(BroadcastConstants.ATTR_USER);
	}

	public String getPassword() {
		return values.get(BroadcastConstants.ATTR_PASSWORD);
	}

	public String getFileSeparator() {
		return values.get(BroadcastConstants.ATTR_SEPARATOR);
	}

	public String getRootpath() {
		return values.get(BroadcastConstants.ATTR_ROOTPATH);
	}
}
