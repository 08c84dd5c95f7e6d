/*
 * Runs the events driver end to end against the CometDRVManager singleton. The test writes a
 * datapoint file and a driver info file under drivers/events in the working directory, writes the
 * server namespace array, and calls start, doStartup and initialize on the driver in that order.
 * It then checks the published build info, which nodes can be subscribed or are write-connected to
 * the driver, and which writes fire events. A second test checks that a write handler with no
 * definitions answers BAD.
 */
package com.pelrerio.comet.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelrerio.comdrv.CometDRVManager;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import opc.sdk.ua.classes.event.BaseEventState;

import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;

/**
 * The driver as the server runs it, in the stand-in server; surefire runs it in target/test-work.
 */
public class CometDRVTest {

	/**
	 * The namespace URI the datapoint file names; the namespace write below puts it at index 1, so
	 * ids written as ns=URI in the file are checked as ns=1.
	 */
	private static final String URI = "urn:test:events";

	/**
	 * One datapoint, Boiler, with two events. The first has its own event type HotEvent, severity
	 * 800, and holds when Boiler.Temp > 10. The second has no event node id and is checked as
	 * BaseEventType; it holds when Boiler.Pressure < 5 And the group Boiler.Temp <= 10 is true.
	 */
	private static final String DATAPOINTS = "<datapoints><dp><name value=\"Boiler\" />"
			+ "<nodeid value=\"ns=" + URI + ";s=Boiler\" />"
			+ "<event><nodeid value=\"ns=" + URI + ";s=HotEvent\" /><message value=\"Too hot\" /><severity value=\"800\" />"
			+ "<expression type=\"Input\"><nodeid value=\"ns=" + URI + ";s=Boiler.Temp\" /></expression>"
			+ "<expression type=\"GreaterThan\"><expression type=\"Value\"><value datatype=\"java.lang.Integer\" value=\"10\" /></expression></expression>"
			+ "</event>"
			+ "<event><message value=\"Low pressure\" /><severity value=\"200\" />"
			+ "<expression type=\"Input\"><nodeid value=\"ns=" + URI + ";s=Boiler.Pressure\" /></expression>"
			+ "<expression type=\"LessThan\"><expression type=\"Value\"><value datatype=\"java.lang.Integer\" value=\"5\" /></expression></expression>"
			+ "<expression type=\"And\" />"
			+ "<expression type=\"Group\"><expression type=\"Input\"><nodeid value=\"ns=" + URI + ";s=Boiler.Temp\" /></expression>"
			+ "<expression type=\"LessEqual\"><expression type=\"Value\"><value datatype=\"java.lang.Integer\" value=\"10\" /></expression></expression></expression>"
			+ "</event></dp></datapoints>";

	/**
	 * A line starting with # names a field and the next line holds its value; the assertions read
	 * these values back from the BuildInfo nodes, while the manufacturer name, absent from this
	 * file, comes from the driver.
	 */
	private static final String DRV_INFO = "## build of the test\n#drvweb\nhttp://example.test/events\n#drvversion\n2.1\n"
			+ "#drvbuilddate\n2024-05-01T12:00:00Z\n#drvrevision\n42\n";

	@Test
	public void firesEventsForWritesThatMeetADefinition() throws Exception {
		// Relative paths resolve against the working directory, and the folder name matches the
		// driver name set below.
		write("drivers/events/datapoints.com", DATAPOINTS);
		write("drivers/events/drv.info", DRV_INFO);
		CometDRVManager server = CometDRVManager.getDRVManager();
		// Written before initialize loads the datapoint file, so the file's URI ids can be
		// resolved to an index in this array.
		server.write(Identifiers.Server_NamespaceArray, new DataValue(new Variant(new String[] { "http://opcfoundation.org/UA/", URI })));

		CometDRV driver = new CometDRV();
		driver.setDrvId(7);
		driver.setDriverName("events");
		driver.start();
		driver.doStartup();
		driver.initialize();

		assertEquals("http://example.test/events", read(Identifiers.Server_ServerStatus_BuildInfo_ProductUri));
		assertEquals("2.1", read(Identifiers.Server_ServerStatus_BuildInfo_SoftwareVersion));
		assertEquals("42", read(Identifiers.Server_ServerStatus_BuildInfo_BuildNumber));
		assertEquals("2024-05-01T12:00:00Z", read(Identifiers.Server_ServerStatus_BuildInfo_BuildDate).toString());
		assertEquals("Example Softworks", read(Identifiers.Server_ServerStatus_BuildInfo_ManufacturerName));
		assertNotNull(read(Identifiers.Server_ServerStatus_StartTime));

		// ns=1 because the URI sits at index 1 of the array written above.
		NodeId boiler = NodeId.parseNodeId("ns=1;s=Boiler");
		NodeId temp = NodeId.parseNodeId("ns=1;s=Boiler.Temp");
		NodeId pressure = NodeId.parseNodeId("ns=1;s=Boiler.Pressure");
		// The datapoint is subscribable, and the driver with id 7 holds the write connection of
		// both input nodes; subscribing an input node instead gives null.
		assertEquals(StatusCode.GOOD, server.subscribeEvents(boiler));
		assertEquals(Long.valueOf(7), server.getResourceManager().getCometConnection().getDriverWriteConnected(temp));
		assertEquals(Long.valueOf(7), server.getResourceManager().getCometConnection().getDriverWriteConnected(pressure));
		assertNull(server.subscribeEvents(temp));

		// Seeds Temp 0 and Pressure 50 as driver values so neither definition holds; counting
		// events from here leaves out anything the seeding fired.
		server.writeFromDriver(new NodeId[] { temp, pressure }, new UnsignedInteger[] { Attributes.Value, Attributes.Value },
				new String[2], new DataValue[] { new DataValue(new Variant(0)), new DataValue(new Variant(50)) }, new Long[] { 7L, 7L });
		List<BaseEventState> events = server.getFiredEvents();
		int before = events.size();

		// Temp 20 > 10 fires the first event; the second stays false because Pressure 50 is not <
		// 5.
		assertEquals(StatusCode.GOOD, server.write(temp, new DataValue(new Variant(20))));
		assertEquals(before + 1, events.size());
		BaseEventState hot = events.get(before);
		// The event text is the definition message followed by " | Result: " and the evaluated
		// result.
		assertEquals("Too hot | Result: true", hot.getMessage().getValue().getText());
		assertEquals(800, hot.getSeverity().getValue().intValue());
		assertEquals(boiler, hot.getSourceNode().getValue());
		assertEquals("Boiler", hot.getSourceName().getValue());
		assertEquals(NodeId.parseNodeId("ns=1;s=HotEvent"), hot.getEventType().getValue());

		// Temp 5 no longer exceeds 10 and Pressure is still 50, so nothing new fires.
		server.write(temp, new DataValue(new Variant(5)));
		assertEquals(before + 1, events.size());

		// Pressure 1 < 5 and Temp 5 <= 10 make the second definition true.
		server.write(pressure, new DataValue(new Variant(1)));
		assertEquals(before + 2, events.size());
		BaseEventState low = events.get(before + 1);
		assertEquals("Low pressure | Result: true", low.getMessage().getValue().getText());
		assertEquals(200, low.getSeverity().getValue().intValue());
		assertEquals(Identifiers.BaseEventType, low.getEventType().getValue());
	}

	@Test
	public void writeHandlerAnswersBadForANodeWithoutDefinition() {
		// Empty maps give the handler no definitions, so every node is unknown to it.
		EventsWriteHandler handler = new EventsWriteHandler(7, new HashMap<>(), new HashMap<>());
		assertEquals(StatusCode.BAD, handler.syncWriteValue(NodeId.parseNodeId("ns=1;s=Unknown"), new DataValue(), null, 7));
	}

	/**
	 * Creates any missing folders, then writes the text as UTF-8, replacing an earlier file.
	 */
	private static void write(String path, String text) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	/**
	 * Reads the Value attribute through the driver-side read for driver id 7, unwrapping the
	 * DataValue and then the Variant.
	 */
	private static Object read(NodeId nodeId) {
		return CometDRVManager.getDRVManager().readFromDriver(nodeId, Attributes.Value, null, null, 7, 0.0, null).getValue().getValue();
	}
}
