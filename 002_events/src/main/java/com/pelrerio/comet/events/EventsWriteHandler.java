/*
 * Fires OPC UA events when a watched node is written. All four write callbacks go through lookup,
 * which takes the definitions that EventsNotificationHandler stored for the written node. lookup
 * evaluates each definition in a fresh DefaultEvaluationContext and fires a BaseEventState for
 * each one whose result is Boolean true. The event is built from the definition's type, message
 * and severity, with its parent datapoint as the source. prepareWrite always returns false.
 */
package com.pelrerio.comet.events;

import com.pelrerio.comdrv.CometDRVManager;
import com.pelrerio.comdrv.IWriteListener;
import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.dp.EventDefItemModel;
import com.pelrerio.comet.events.dp.EventDpItemModel;
import com.pelrerio.comet.events.evaluation.DefaultEvaluationContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import opc.sdk.ua.classes.PropertyState;
import opc.sdk.ua.classes.event.BaseEventState;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.Identifiers;

public class EventsWriteHandler implements IWriteListener {

	private Map<NodeId, EventDpItemModel> datapoints;

	private Map<NodeId, List<EventDefItemModel>> events;

	private long drvId = -1;
	
	public EventsWriteHandler(long drvId,
			Map<NodeId, EventDpItemModel> dps,Map<NodeId, List<EventDefItemModel>> events) {
		super();
		this.drvId = drvId;
		this.datapoints = dps;
		this.events = events;
	}
	
	// ***************************************************
	// Write Listener
	// ***************************************************
	@Override
	public boolean prepareWrite(NodeId nodeId) {
		return false;
	}

	@Override
	public StatusCode asyncWriteValue(NodeId nodeId, DataValue value,
			DataValue oldValue, long senderState) {
		return lookup(nodeId,value);
	}

	private StatusCode lookup(NodeId nodeId, DataValue value) {
		/////////
		List<EventDefItemModel> definitions =  events.get(nodeId);
		// A node with no registered definitions answers Bad. Once any definition exists, the
		// answer is Good whether or not an event fired.
		if (definitions == null) return StatusCode.BAD;
		
		for (EventDefItemModel evt : definitions) {
			DefaultEvaluationContext ctx;
			// A new context per definition keeps one evaluation's state from reaching the next.
			ctx = new DefaultEvaluationContext(drvId);
			evt.evaluate(ctx);
			Object result = ctx.finish();
			// Null, non-Boolean or false results fire nothing. The message gets the result
			// appended, so "Overheat" becomes "Overheat | Result: true".
			if (result != null && result instanceof Boolean ){
				if (((Boolean)result)) { // only on true conditions should an event be fired.
					fire(evt, nodeId, evt,evt.getMessage() +" | Result: " + result);
				}
			}
		}
		
		return StatusCode.GOOD;
	}

	private void fire(AbstractEventModel item, NodeId nodeId, EventDefItemModel evt,
			String message) {
		// The event is fired against the written node, while its SourceNode property names the
		// parent datapoint.
		NodeId[] nodeIds = new NodeId[] {nodeId};
		BaseEventState event = constructEvent(item,evt,message);
		BaseEventState[] eventstates = new BaseEventState[] {event};
		// The single state entry carries this driver's id and pairs by position with the one node
		// and one event.
		Long[] dpStates = new Long[] {drvId};
		
		CometDRVManager.getDRVManager().fireEventFromDriver(nodeIds, eventstates, dpStates);
	}

	private BaseEventState constructEvent(AbstractEventModel item, EventDefItemModel evt,
			String message) {
		// Fall back to BaseEventType when the event definition has no own type
		NodeId eventTypeId = ((EventDefItemModel)item).getNodeId();
		if (NodeId.isNull (eventTypeId)) eventTypeId = Identifiers.BaseEventType;
		
		EventDpItemModel parent = (EventDpItemModel) item.getParent();
		NodeId sourceNodeId = parent.getNodeId();
		String sourceNodeName = parent.getDisplayname();
		BaseEventState eventState = new BaseEventState(null);
		fillbasic(eventState,eventTypeId,item,sourceNodeId,sourceNodeName,evt.getSeverity(),message); 
		return eventState;
	}
	
	/**
	 * Fills seven base properties: a new random EventId, EventType, Message, Severity, SourceName,
	 * the current time and SourceNode.
	 */
	private void fillbasic(BaseEventState eventState, NodeId eventTypeId,
			AbstractEventModel item, NodeId sourceNodeId, String sourceNodeName,
			int severity, String message) {

		byte[] randomId = createEventId();

		PropertyState<byte[]> eventId = new PropertyState<>(eventState);
		eventId.setValue(randomId);
		eventState.setEventId(eventId);
		PropertyState<NodeId> eventType = new PropertyState<>(eventState);
		eventType.setValue(eventTypeId);
		eventState.setEventType(eventType);
		PropertyState<LocalizedText> eventMessage = new PropertyState<>(eventState);
		eventMessage.setValue(new LocalizedText(message));
		eventState.setMessage(eventMessage);
		PropertyState<UnsignedShort> eventSeverity = new PropertyState<>(eventState);
		eventSeverity.setValue(UnsignedShort.valueOf(severity));
		eventState.setSeverity(eventSeverity);
		PropertyState<String> sourceName = new PropertyState<>(eventState);
		sourceName.setValue(sourceNodeName);
		eventState.setSourceName(sourceName);
		PropertyState<DateTime> time = new PropertyState<>(eventState);
		time.setValue(DateTime.currentTime());
		eventState.setTime(time);
		PropertyState<NodeId> source = new PropertyState<>(eventState);
		source.setValue(sourceNodeId);
		eventState.setSourceNode(source);
	}

	private byte[] createEventId() {
		//	The Event id must be a random, globally unique array within process lifetime
		//  Solution is using UUID and converting it to a byte[]
		// For this purpose the UUID will be written into a stream an converted to a byte
		// array
		UUID evtId = UUID.randomUUID();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(evtId.getMostSignificantBits());
			dos.writeLong(evtId.getLeastSignificantBits());
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// DataOutputStream writes both halves big-endian, giving a 16-byte id with the most
		// significant half first.
		return baos.toByteArray();
	}

	/**
	 * The index range is not considered, so array-range writes are handled like whole-value
	 * writes.
	 */
	@Override
	public StatusCode asyncWriteValue(NodeId nodeId, DataValue value,
			DataValue oldValue, String indexRange, long senderState) {
		return lookup(nodeId,value);	
	}


	/**
	 * Synchronous writes behave like asynchronous ones, with evaluation and firing finished before
	 * returning.
	 */
	@Override
	public StatusCode syncWriteValue(NodeId nodeId, DataValue value,
			DataValue oldValue, long senderState) {
		return lookup(nodeId,value);		
	}

	@Override
	public StatusCode syncWriteValue(NodeId nodeId, DataValue value,
			DataValue oldValue, String indexRange, long senderState) {
		return lookup(nodeId,value);		
	}

}
