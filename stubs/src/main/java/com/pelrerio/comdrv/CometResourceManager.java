// Stand-in for the Comet OPC UA server's resource manager (the server is not part of this project).
package com.pelrerio.comdrv;

import java.io.File;

public class CometResourceManager {
	private final CometConnection connection = new CometConnection();
	private final CometDRVLogger logger = new CometDRVLogger();

	/**
	 * The working directory, with a trailing separator.
	 */
	public String getRuntimeDir() {
		return System.getProperty("user.dir") + File.separator;
	}

	public CometConnection getCometConnection() {
		return connection;
	}

	public CometDRVLogger getLogger() {
		return logger;
	}
}
