// Stand-in for the Comet OPC UA server's write listener interface (the server is not part of this
// project): the server hands it the writes to the nodes connected to its driver.
package com.pelrerio.comdrv;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;

public interface IWriteListener {
	boolean prepareWrite(NodeId nodeId);

	StatusCode asyncWriteValue(NodeId nodeId, DataValue value, DataValue oldValue, long senderState);

	StatusCode asyncWriteValue(NodeId nodeId, DataValue value, DataValue oldValue, String indexRange, long senderState);

	StatusCode syncWriteValue(NodeId nodeId, DataValue value, DataValue oldValue, long senderState);

	StatusCode syncWriteValue(NodeId nodeId, DataValue value, DataValue oldValue, String indexRange, long senderState);
}
