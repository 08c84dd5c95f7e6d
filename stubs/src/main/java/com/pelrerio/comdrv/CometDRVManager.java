// Stand-in for the Comet OPC UA server's driver manager (the server is not part of this project).
// Not a server: one instance with an in-memory address space (node id -> value) and the listeners
// that drivers register. It also offers what a client of the server does: write a value, subscribe
// to the events of a node and call a method.
package com.pelrerio.comdrv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import opc.sdk.core.node.Node;
import opc.sdk.ua.classes.event.BaseEventState;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.CallMethodResult;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.TimestampsToReturn;

public class CometDRVManager {
	private static final CometDRVManager manager = new CometDRVManager();

	private final Map<NodeId, DataValue> addressSpace = new HashMap<>();
	private final List<IMonitoringListener> monitoringListeners = new ArrayList<>();
	private final Map<Long, IWriteListener> writeListeners = new HashMap<>();
	private final List<IMethodListener> methodListeners = new ArrayList<>();
	private final List<BaseEventState> firedEvents = new ArrayList<>();
	private final CometResourceManager resourceManager = new CometResourceManager();

	private CometDRVManager() {
	}

	public static CometDRVManager getDRVManager() {
		return manager;
	}

	public CometResourceManager getResourceManager() {
		return resourceManager;
	}

	public DataValue[] readFromDriver(NodeId[] nodeIds, UnsignedInteger[] attributeIds, String[] indexRanges,
			QualifiedName[] dataEncodings, Long[] drvIds, double maxAge, TimestampsToReturn timestamps) {
		DataValue[] values = new DataValue[nodeIds.length];
		for (int i = 0; i < nodeIds.length; i++) {
			values[i] = readFromDriver(nodeIds[i], attributeIds[i], indexRanges[i], dataEncodings[i], drvIds[i], maxAge, timestamps);
		}
		return values;
	}

	/**
	 * The node's value; an empty value for a node never written.
	 */
	public DataValue readFromDriver(NodeId nodeId, UnsignedInteger attributeId, String indexRange,
			QualifiedName dataEncoding, long drvId, double maxAge, TimestampsToReturn timestamps) {
		return addressSpace.getOrDefault(nodeId, new DataValue());
	}

	public void writeFromDriver(NodeId[] nodeIds, UnsignedInteger[] attributeIds, String[] indexRanges,
			DataValue[] values, Long[] drvIds) {
		for (int i = 0; i < nodeIds.length; i++) {
			addressSpace.put(nodeIds[i], values[i]);
		}
	}

	public void addMonitoringListener(IMonitoringListener listener) {
		monitoringListeners.add(listener);
	}

	public void addWriteListener(long drvId, IWriteListener listener) {
		writeListeners.put(drvId, listener);
	}

	public void addMethodListener(IMethodListener listener) {
		methodListeners.add(listener);
	}

	/**
	 * Delivers each event by printing it, and keeps it.
	 */
	public void fireEventFromDriver(NodeId[] nodeIds, BaseEventState[] events, Long[] dpStates) {
		for (BaseEventState event : events) {
			System.out.println("Event from " + event.getSourceName().getValue() + " (" + event.getSourceNode().getValue()
					+ "): severity " + event.getSeverity().getValue() + ", type " + event.getEventType().getValue()
					+ ", message \"" + event.getMessage().getValue() + "\"");
			firedEvents.add(event);
		}
	}

	public List<BaseEventState> getFiredEvents() {
		return firedEvents;
	}

	/**
	 * A client's write: stores the value, then hands the write, with the old value, to the write
	 * listener of the driver the node is connected to and returns its status (GOOD when none is).
	 */
	public StatusCode write(NodeId nodeId, DataValue value) {
		DataValue oldValue = addressSpace.put(nodeId, value);
		Long drvId = resourceManager.getCometConnection().getDriverWriteConnected(nodeId);
		IWriteListener listener = drvId == null ? null : writeListeners.get(drvId);
		if (listener == null) {
			return StatusCode.GOOD;
		}
		return listener.syncWriteValue(nodeId, value, oldValue, drvId);
	}

	/**
	 * A client's event subscription on a node: the status the monitoring listeners answer, null when
	 * none answers.
	 */
	public StatusCode subscribeEvents(NodeId nodeId) {
		StatusCode status = null;
		for (IMonitoringListener listener : monitoringListeners) {
			StatusCode answer = listener.registerEvent(new Node(nodeId), new MonitoredItemCreateRequest());
			if (answer != null) {
				status = answer;
			}
		}
		return status;
	}

	/**
	 * A client's method call: the first result a method listener gives.
	 */
	public CallMethodResult callMethod(NodeId objectId, NodeId methodId, Variant[] inputArguments) {
		for (IMethodListener listener : methodListeners) {
			CallMethodResult result = listener.callMethod(objectId, methodId, inputArguments);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
}
