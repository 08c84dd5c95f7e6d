/*
 * Turns event subscriptions into write routing. registerEvent finds the subscribed datapoint and
 * walks each event definition's expression tree. For every Input expression it flags the target
 * node as write-connected for this driver and records the definition under that target in the
 * shared events map, which EventsWriteHandler consults. unregisterEvent answers Good and the other
 * callbacks answer null.
 */
package com.pelrerio.comet.events;

import com.pelrerio.comdrv.CometDRVManager;
import com.pelrerio.comdrv.IMonitoringListener;
import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.dp.EventDefItemModel;
import com.pelrerio.comet.events.dp.EventDpItemModel;
import com.pelrerio.comet.events.expression.AbstractExpressionModel;
import com.pelrerio.comet.events.expression.io.AbstractIOExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import opc.sdk.core.node.Node;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;

public class EventsNotificationHandler implements IMonitoringListener {

	private Map<NodeId, EventDpItemModel> datapoints;

	private Map<NodeId, List<EventDefItemModel>> events;
	private long drvId = -1;
	
	public EventsNotificationHandler(long drvId,Map<NodeId, EventDpItemModel> datapoints,Map<NodeId, List<EventDefItemModel>> events) {
		super();
		this.datapoints = datapoints;
		this.drvId = drvId;
		this.events = events;
	}

	@Override
	public StatusCode unregisterEvent(NodeId nodeId) {
		return StatusCode.GOOD;
	}

	@Override
	public StatusCode unregisterNotification(NodeId nodeId) {
		return null;
	}

	@Override
	public StatusCode modifyNotification(NodeId nodeId,
			MonitoredItemModifyRequest itemToModify) {
		return null;
	}

	@Override
	public StatusCode registerEvent(Node node,
			MonitoredItemCreateRequest itemToCreate) {
		NodeId objectId = node.getNodeId();
		EventDpItemModel datapoint = datapoints.get(objectId);
		// Nodes that were not loaded as datapoints get null instead of a status code.
		if (datapoint == null) return null;
		
		AbstractEventModel[] evts = datapoint.getChildren();
		for (AbstractEventModel evt : evts) {
			if (evt instanceof EventDefItemModel) {
				evaluateEvent(evt,(EventDefItemModel)evt);
			}
		}
		
		return StatusCode.GOOD;
	}

	/**
	 * evt is the subtree being walked while event stays the top definition, so an Input at any
	 * depth is registered for that same definition. Only expression children are descended into.
	 */
	private void evaluateEvent(AbstractEventModel evt,EventDefItemModel event) {
			AbstractEventModel[] children = evt.getChildren();
			for (AbstractEventModel abstractEventModel : children) {
				if (abstractEventModel instanceof AbstractExpressionModel) {
					ExpressionType type = ((AbstractExpressionModel)abstractEventModel).getType();
					switch (type) {
					case Input:
					{
						NodeId targetId = ((AbstractIOExpressionModel)abstractEventModel).getNodeId();
						// The target is flagged under this driver's id before the definition is
						// recorded for it.
						CometDRVManager.getDRVManager().getResourceManager().getCometConnection().setDriverWriteConnected(targetId, true, (byte)0x01, drvId);						
						addEventToHandler ( targetId,event);
					} break;
					default:
						break;
					}
					evaluateEvent(abstractEventModel, event);
				}
			}
	}

	private void addEventToHandler(NodeId targetId, EventDefItemModel event) {
		List<EventDefItemModel> items = events.get(targetId);
		if (items == null) {
			items = new ArrayList<EventDefItemModel>();
			events.put(targetId, items);
		}	
		// Repeated subscriptions, or two inputs naming one target, add a definition only once. For
		// example, a definition reading inputs A and B ends up as {A:[def], B:[def]}.
		if (items.contains(event)) return;

		items.add(event);
	}

	@Override
	public StatusCode registerNotification(Node node,
			MonitoredItemCreateRequest itemToCreate) {
		return null;
	}

}
