package com.pelrerio.comet.broadcast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class BroadcastMessageBuilder {
	public BroadcastMessage build(String address, String message) {
		BroadcastMessage bcMessage = new BroadcastMessage(address);

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new StringReader(message));
			String line = null;
			while ((line = reader.readLine()) != null) {
				addLine(bcMessage, line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bcMessage;
	}

	private void addLine(BroadcastMessage bcMessage, String line) {
		// Only the first colon ends the key, so a value such as "C:\data" keeps its own colons
		String[] keyVal = line.split(":", 2);
		if (keyVal == null) {
			return;
		}
		if (keyVal.length != 2) {
			return;
		}
		String key = keyVal[0].trim();
		String value = keyVal[1].trim();
		// Lines have the form "key: value;", strip the trailing semicolon if present
		int end = value.lastIndexOf(";");
		bcMessage.addEntry(key, end < 0 ? value : value.substring(0, end));
	}
}
