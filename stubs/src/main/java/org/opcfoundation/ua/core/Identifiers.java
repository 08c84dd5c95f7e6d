// Stand-in for the OPC UA Java stack's Identifiers (the stack is not served here): the standard node
// ids (namespace 0) that the driver uses.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.builtintypes.NodeId;

public class Identifiers {
	public static final NodeId BaseEventType = new NodeId(0, 2041);
	public static final NodeId Server_NamespaceArray = new NodeId(0, 2255);
	public static final NodeId Server_ServerStatus_StartTime = new NodeId(0, 2257);
	public static final NodeId Server_ServerStatus_BuildInfo = new NodeId(0, 2260);
	public static final NodeId Server_ServerStatus_BuildInfo_ProductName = new NodeId(0, 2261);
	public static final NodeId Server_ServerStatus_BuildInfo_ProductUri = new NodeId(0, 2262);
	public static final NodeId Server_ServerStatus_BuildInfo_ManufacturerName = new NodeId(0, 2263);
	public static final NodeId Server_ServerStatus_BuildInfo_SoftwareVersion = new NodeId(0, 2264);
	public static final NodeId Server_ServerStatus_BuildInfo_BuildNumber = new NodeId(0, 2265);
	public static final NodeId Server_ServerStatus_BuildInfo_BuildDate = new NodeId(0, 2266);
}
