// Stand-in for the Comet OPC UA server's driver base class (the server is not part of this project):
// what a driver gets from the server, its id, name and namespace table, and the life-cycle methods
// the server calls.
package com.pelrerio.comdrv;

import org.opcfoundation.ua.common.NamespaceTable;

public abstract class ExtendedCometDRV {
	protected CometDRVManager drvManager = CometDRVManager.getDRVManager();
	protected long drvId = -1;
	private String driverName = "";
	private NamespaceTable namespaceTable;

	public void setDrvId(long drvId) {
		this.drvId = drvId;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public NamespaceTable getNamespaceTable() {
		return namespaceTable;
	}

	public void setNamespaceTable(NamespaceTable namespaceTable) {
		this.namespaceTable = namespaceTable;
	}

	public abstract void setDeviceAddress(String address);

	public abstract void setDrvProperties(String drvProperties);

	public abstract void setDrvReconnectTimeout(String timeout);

	public abstract long getDeviceState();

	public abstract boolean start();

	public abstract boolean doStartup();

	public abstract void initialize();

	public abstract void checkCommunication();

	public abstract boolean doWork();

	public abstract boolean doFinish();
}
