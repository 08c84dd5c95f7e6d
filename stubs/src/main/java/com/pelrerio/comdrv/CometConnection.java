// Stand-in for the Comet OPC UA server's connection to its drivers (the server is not part of this
// project): records which driver a node's writes go to.
package com.pelrerio.comdrv;

import java.util.HashMap;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.NodeId;

public class CometConnection {
	private final Map<NodeId, Long> writeConnected = new HashMap<>();

	public void setDriverWriteConnected(NodeId nodeId, boolean connected, byte mode, long drvId) {
		if (connected) {
			writeConnected.put(nodeId, drvId);
		} else {
			writeConnected.remove(nodeId);
		}
	}

	/**
	 * The driver the node's writes go to, null when none.
	 */
	public Long getDriverWriteConnected(NodeId nodeId) {
		return writeConnected.get(nodeId);
	}
}
