// Stand-in for the Comet OPC UA server's monitoring listener interface (the server is not part of
// this project): the server asks it when a client subscribes to a node.
package com.pelrerio.comdrv;

import opc.sdk.core.node.Node;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;

public interface IMonitoringListener {
	StatusCode registerNotification(Node node, MonitoredItemCreateRequest itemToCreate);

	StatusCode modifyNotification(NodeId nodeId, MonitoredItemModifyRequest itemToModify);

	StatusCode unregisterNotification(NodeId nodeId);

	StatusCode registerEvent(Node node, MonitoredItemCreateRequest itemToCreate);

	StatusCode unregisterEvent(NodeId nodeId);
}
