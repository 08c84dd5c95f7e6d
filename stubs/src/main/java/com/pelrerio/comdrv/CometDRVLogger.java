// Stand-in for the Comet OPC UA server's logger as drivers get it (the server is not part of this
// project): prints errors to stderr.
package com.pelrerio.comdrv;

public class CometDRVLogger {
	public void error(String message) {
		System.err.println(message);
	}
}
