// Stand-in for the OPC UA server SDK's BaseEventState (the SDK is not served here): the properties of
// an event.
package opc.sdk.ua.classes.event;

import opc.sdk.core.node.Node;
import opc.sdk.ua.classes.PropertyState;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

public class BaseEventState {
	private final Node parent;
	private PropertyState<byte[]> eventId;
	private PropertyState<NodeId> eventType;
	private PropertyState<LocalizedText> message;
	private PropertyState<UnsignedShort> severity;
	private PropertyState<String> sourceName;
	private PropertyState<NodeId> sourceNode;
	private PropertyState<DateTime> time;

	public BaseEventState(Node parent) {
		this.parent = parent;
	}

	public void setEventId(PropertyState<byte[]> eventId) {
		this.eventId = eventId;
	}

	public PropertyState<NodeId> getEventType() {
		return eventType;
	}

	public void setEventType(PropertyState<NodeId> eventType) {
		this.eventType = eventType;
	}

	public PropertyState<LocalizedText> getMessage() {
		return message;
	}

	public void setMessage(PropertyState<LocalizedText> message) {
		this.message = message;
	}

	public PropertyState<UnsignedShort> getSeverity() {
		return severity;
	}

	public void setSeverity(PropertyState<UnsignedShort> severity) {
		this.severity = severity;
	}

	public PropertyState<String> getSourceName() {
		return sourceName;
	}

	public void setSourceName(PropertyState<String> sourceName) {
		this.sourceName = sourceName;
	}

	public PropertyState<NodeId> getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(PropertyState<NodeId> sourceNode) {
		this.sourceNode = sourceNode;
	}

	public void setTime(PropertyState<DateTime> time) {
		this.time = time;
	}
}
