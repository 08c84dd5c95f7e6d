// Stand-in for the Comet OPC UA server's configuration (the server is not part of this project).
package com.pelrerio.comdrv;

public class CometConfig {
	/**
	 * Milliseconds between the server's calls of a driver's doWork.
	 */
	public static long ScheduleInterval = 1000L;
}
