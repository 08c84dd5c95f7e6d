/*
 * Declares read access to a status's level, user name, module id, plugin version and sender, plus
 * five status codes where OK is zero and the other four are single bits.
 */
package com.pelrerio.comet.logging;

public interface ICometStatus
{
	// status pour le logging
	public static final int OK = 0x0000;
	public static final int INFO = 0x0001;
	public static final int WARNING = 0x0002;
	public static final int ERROR = 0x0004;
	public static final int CANCEL = 0x0008;
	
	public abstract int getLevel();

	public abstract String getUserName();

	public abstract int getModuleId();

	public abstract String getPluginVersion();

	public abstract String getSender();
}
