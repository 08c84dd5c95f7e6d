/*
 * Shared discovery settings: request command strings, the UDP port, default target address,
 * receive timeout in milliseconds, and the keys under which reply fields are stored.
 */
package com.pelrerio.comet.broadcast;

public class BroadcastConstants {
	public static final String BC_INFO = "getinfo()";
	public static final String BC_PROPERTIES = "getproperties()";

	public static final int BC_PORT = 44000;
	public static final String BC_IP = "255.255.255.255";
	/**
	 * Not final; BroadcastClient copies it into a field when constructed, so changes affect only
	 * later clients.
	 */
	public static int BC_TIMEOUT = 5000;

	public static final String ATTR_CONTYPE = "conType";
	public static final String ATTR_CONNAME = "conName";
	public static final String ATTR_CONTIMEOUT = "conTimeout";
	public static final String ATTR_USER = "userName";
	public static final String ATTR_PASSWORD = "passWD";
	public static final String ATTR_SEPARATOR = "fileSep";
	public static final String ATTR_ROOTPATH = "rootPath";
}
