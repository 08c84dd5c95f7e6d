// Stand-in for the OPC UA server SDK's Node (the SDK is not served here): a node of the address space.
package opc.sdk.core.node;

import org.opcfoundation.ua.builtintypes.NodeId;

public class Node {
	private final NodeId nodeId;

	public Node(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public NodeId getNodeId() {
		return nodeId;
	}
}
