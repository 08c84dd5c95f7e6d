package com.pelrerio.comet.examples;

import com.pelrerio.comdrv.CometDRVManager;
import com.pelrerio.comet.events.CometDRV;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Identifiers;

/**
 * Does the server's part for the event driver, with the stand-in server: loads the driver as the
 * server does, subscribes to the datapoint given first, writes each following
 * "&lt;node id&gt;=&lt;number&gt;" and calls one method. Run from a folder holding
 * drivers/events/datapoints.com.
 * <p>
 * Example: {@code EventsExample "ns=1;s=Tank" "ns=1;s=Tank.Level=85" "ns=1;s=Tank.Level=50"}
 */
public class EventsExample {

	public static void main(String[] args) {
		CometDRVManager server = CometDRVManager.getDRVManager();
		server.write(Identifiers.Server_NamespaceArray,
				new DataValue(new Variant(new String[] { "http://opcfoundation.org/UA/", "urn:pelrerio:comet:events" })));

		CometDRV driver = new CometDRV();
		driver.setDrvId(1);
		driver.setDriverName("events");
		driver.start();
		driver.doStartup();
		driver.initialize();

		NodeId datapoint = NodeId.parseNodeId(args[0]);
		System.out.println("subscribe " + datapoint + ": " + server.subscribeEvents(datapoint));
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].lastIndexOf('=');
			NodeId node = NodeId.parseNodeId(args[i].substring(0, eq));
			Double value = Double.valueOf(args[i].substring(eq + 1));
			System.out.println("write " + node + " = " + value + ": " + server.write(node, new DataValue(new Variant(value))));
		}
		System.out.println("call method on " + datapoint + ": "
				+ server.callMethod(datapoint, new NodeId(1, "Acknowledge"), new Variant[0]).getStatusCode());
	}
}
