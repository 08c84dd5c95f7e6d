// Stand-in for the OPC UA Java stack's NodeId (the stack is not served here): a namespace index
// with a numeric or string identifier, equal by value.
package org.opcfoundation.ua.builtintypes;

public final class NodeId {
	public static final NodeId NULL = new NodeId(0, 0);

	private final int namespaceIndex;
	private final Object value;

	public NodeId(int namespaceIndex, int value) {
		this.namespaceIndex = namespaceIndex;
		this.value = value;
	}

	public NodeId(int namespaceIndex, String value) {
		this.namespaceIndex = namespaceIndex;
		this.value = value;
	}

	/**
	 * Reads "ns=<index>;i=<number>" or "ns=<index>;s=<text>"; without "ns=" the namespace is 0.
	 */
	public static NodeId parseNodeId(String text) {
		int namespaceIndex = 0;
		String id = text;
		if (text.startsWith("ns=")) {
			int end = text.indexOf(';');
			if (end < 0) {
				throw new IllegalArgumentException("Invalid node id: " + text);
			}
			namespaceIndex = Integer.parseInt(text.substring(3, end));
			id = text.substring(end + 1);
		}
		if (id.startsWith("i=")) {
			return new NodeId(namespaceIndex, Integer.parseInt(id.substring(2)));
		}
		if (id.startsWith("s=")) {
			return new NodeId(namespaceIndex, id.substring(2));
		}
		throw new IllegalArgumentException("Invalid node id: " + text);
	}

	public static boolean isNull(NodeId nodeId) {
		return nodeId == null || NULL.equals(nodeId);
	}

	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NodeId && ((NodeId) other).namespaceIndex == namespaceIndex
				&& ((NodeId) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return 31 * namespaceIndex + value.hashCode();
	}

	@Override
	public String toString() {
		String id = (value instanceof String ? "s=" : "i=") + value;
		return namespaceIndex == 0 ? id : "ns=" + namespaceIndex + ";" + id;
	}
}
