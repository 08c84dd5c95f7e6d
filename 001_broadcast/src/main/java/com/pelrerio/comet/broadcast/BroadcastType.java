/*
 * Maps each request kind to the command string sent in the discovery datagram.
 */
package com.pelrerio.comet.broadcast;

public enum BroadcastType {
	Property(BroadcastConstants.BC_PROPERTIES), Info(BroadcastConstants.BC_INFO);

	private String command = "";

	private BroadcastType(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}
}
