/*
 * Runs an event driver inside the comdrv framework. start reads the server namespace table, and
 * doStartup loads event datapoints from a file into the dps map. initialize then registers the
 * notification, write and method listeners and publishes build information. The dps and events
 * maps are created once here and handed by reference to EventsNotificationHandler and
 * EventsWriteHandler, so entries added later are seen by both. doWork and doFinish just return
 * true, so no cyclic work is done.
 */
package com.pelrerio.comet.events;

import com.pelrerio.comdrv.CometConfig;
import com.pelrerio.comdrv.CometDRVManager;
import com.pelrerio.comdrv.ExtendedCometDRV;
import com.pelrerio.comet.events.dp.EventDefItemModel;
import com.pelrerio.comet.events.dp.EventDpItemModel;
import com.pelrerio.comet.events.model.EventsImporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.BuildInfo;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.TimestampsToReturn;

public class CometDRV extends ExtendedCometDRV {

	/**
	 * Datapoints keyed by their own NodeId, filled by doStartup and read by the notification
	 * handler when an event subscription arrives.
	 */
	private Map<NodeId, EventDpItemModel> dps = new HashMap<NodeId, EventDpItemModel>();

	/**
	 * Maps an input node's NodeId to the event definitions that reference it. It starts empty,
	 * grows in EventsNotificationHandler.registerEvent and is looked up by EventsWriteHandler on
	 * every write.
	 */
	private Map<NodeId, List<EventDefItemModel>> events = new HashMap<>();

	@Override
	public void setDeviceAddress(String address) {
		// Not used by this driver
	}

	@Override
	public void setDrvProperties(String drvProperties) {
		// Not used by this driver
	}

	@Override
	public long getDeviceState() {
		return 1001L;
	}

	@Override
	public boolean start() {
		/* Driver specific preparation goes here:
		 * - Reading parameters needed
		 * - Establishing device connection
		 * - Preparing a list of methods to be called from listeners
		 *   (cyclic, monitoring, write)
		 * Optional step
		 * return "true" if ok, "false" otherwise
		 */

		/////////////////
		// Read namespace table from comet
		NamespaceTable nstable = null;
		int nsindex = 0;
		DataValue[] response = drvManager.readFromDriver(
				new NodeId[]{Identifiers.Server_NamespaceArray},
				new UnsignedInteger[]{Attributes.Value},
				new String[1],
				new QualifiedName[1],
				new Long[]{drvId},
				0,
				TimestampsToReturn.Both);
		// If nothing comes back, nstable stays null and setNamespaceTable is still called with
		// null.
		if (response != null && response.length > 0) {
			// The namespace array must arrive as a String array, otherwise this cast throws
			// ClassCastException.
			nstable = NamespaceTable.createFromArray((String[]) response[nsindex].getValue().getValue());
		}
		// doStartup hands getNamespaceTable() to the importer, so this must run before doStartup
		// for the importer to receive this table.
		this.setNamespaceTable(nstable);
		/////////////////

		// This does set the interval to a very high value
		CometConfig.ScheduleInterval = 10000000L;
		return true;
	}

	@Override
	public boolean doStartup() {
		// This is one possibility to read the datapoints
		EventsImporter importer = new EventsImporter();
		// This path is relative to the working directory, unlike drv.info in fillServerinfo, which
		// is built from the runtime directory.
		File dpfile = new File("drivers/" + getDriverName() + "/datapoints.com");

		// Open file
		FileInputStream input = null;
		// A missing, unreadable or malformed file is printed; dps then stays empty and startup
		// returns false.
		try {
			input = new FileInputStream(dpfile);
			List<EventDpItemModel> load = importer.loadDPs(input,getNamespaceTable());
			if (load == null) {
				return false;
			}
			for (EventDpItemModel item : load) {
				// Datapoints sharing a NodeId overwrite each other, so the last one loaded wins.
				dps.put(item.getNodeId(), item);
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	private void initializePLCAddress() {
	}

	@Override
	public void initialize() {

		/* InitializeHandlers - Registering the process hooks */
		initializeHandler();

		/* fill the server information data */
		fillServerinfo();

	}

	/**
	 * Collects build info from drv.info, keeping the defaults below for any key that is not found
	 * or when the file is absent. It then writes the result twice: once as a whole BuildInfo
	 * structure and once per field node.
	 */
	private void fillServerinfo() {
		// Those values can be read from a file at a certain point in time

		DateTime builddate = null;
		String revision = "x.x";
		String manufacturer = "Example Softworks";
		String productname = "Mass Test OPC UA Server";
		String productUri = "";
		String softwareversion = "x.x";
		String driverinfopath = drvManager.getResourceManager().getRuntimeDir() + "drivers"
				+ File.separator + getDriverName() + File.separator + "drv.info";

		File drvinfo = new File(driverinfopath);
		String line = "";
		if (drvinfo.exists()) {
			try {
				FileReader freader = new FileReader(drvinfo);
				BufferedReader reader = new BufferedReader(freader);
				// Lines starting with ## are skipped. A marker line makes the following line its
				// value: "#drvversion" followed by "1.2" sets softwareversion to "1.2". Other
				// lines are ignored, and a marker on the last line yields null for that value.
				while ( (line = reader.readLine()) != null ) {
					if (line.startsWith("##")) continue;
					if ("#drvweb".compareTo(line) == 0) {
						productUri = reader.readLine();					
						continue;
					}
					if ("#drvversion".compareTo(line) == 0) {
						softwareversion = reader.readLine();					
						continue;
					}
					if ("#drvbuilddate".compareTo(line) == 0) {
						// An unparsable date is logged and builddate stays null, and is then
						// written as null.
						try {
							builddate = DateTime.parseDateTime(reader.readLine());
						} catch (ParseException e) {
							drvManager.getResourceManager().getLogger().error(e.getMessage());
						} catch (IllegalArgumentException e) {
							drvManager.getResourceManager().getLogger().error(e.getMessage());
						}							
						continue;
					}
					if ("#drvrevision".compareTo(line) == 0) {
						revision = reader.readLine();					
						continue;
					}
				}
				if (freader != null) freader.close();
				if (reader != null) reader.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		//////////////////////////////////////

		BuildInfo info = new BuildInfo();
		info.setBuildDate(builddate);
		info.setBuildNumber(revision);
		info.setManufacturerName(manufacturer);
		info.setProductName(productname);
		info.setProductUri(productUri);	
		info.setSoftwareVersion(softwareversion);
		// Nodes, attributes and values line up by position across the seven entries. The first is
		// the complete BuildInfo and the other six are its individual fields, all tagged with this
		// driver's id.
		drvManager.writeFromDriver(new NodeId[]{
				Identifiers.Server_ServerStatus_BuildInfo,
				Identifiers.Server_ServerStatus_BuildInfo_BuildDate,
				Identifiers.Server_ServerStatus_BuildInfo_BuildNumber,
				Identifiers.Server_ServerStatus_BuildInfo_ManufacturerName,
				Identifiers.Server_ServerStatus_BuildInfo_ProductName,
				Identifiers.Server_ServerStatus_BuildInfo_ProductUri,
				Identifiers.Server_ServerStatus_BuildInfo_SoftwareVersion,
		}, 
		new UnsignedInteger[]{
				Attributes.Value,
				Attributes.Value,
				Attributes.Value,
				Attributes.Value,
				Attributes.Value,
				Attributes.Value,
				Attributes.Value,				
		}, 	
		new String[7], 
		new DataValue[]{
				new DataValue(new Variant(info)),
				new DataValue(new Variant(builddate)),
				new DataValue(new Variant(revision)),
				new DataValue(new Variant(manufacturer)),
				new DataValue(new Variant(productname)),
				new DataValue(new Variant(productUri)),
				new DataValue(new Variant(softwareversion)),
		}, 
		new Long[]{
				drvId, 
				drvId, 
				drvId,
				drvId,
				drvId,
				drvId,
				drvId,
		});
		// StartTime is written in a separate call with a freshly constructed DateTime.
		drvManager.writeFromDriver(new NodeId[]{
				Identifiers.Server_ServerStatus_StartTime,
		},
		new UnsignedInteger[] {
				Attributes.Value,					
		}, 						
		new String[1], 
		new DataValue[] {
				new DataValue(new Variant(new DateTime())),
		}, 
		new Long[]{
				drvId,
		});			
	}

	/**
	 * The notification and write handlers share the same dps and events instances, which lets
	 * subscriptions recorded by one drive event firing in the other. Only the write listener is
	 * registered under drvId.
	 */
	private void initializeHandler() {
		// Notification Handler
		EventsNotificationHandler notificationHandler = new EventsNotificationHandler(drvId,dps, events);
		CometDRVManager.getDRVManager().addMonitoringListener(notificationHandler);

		// WriteHandler
		EventsWriteHandler writeHandler = new EventsWriteHandler(drvId,dps,events);
		CometDRVManager.getDRVManager().addWriteListener(drvId,writeHandler);

		// MethodHandler
		EventsCallHandler callHandler = new EventsCallHandler();
		CometDRVManager.getDRVManager().addMethodListener(callHandler);
	}

	@Override
	public void checkCommunication() {
		// Not used by this driver
	}

	@Override
	public void setDrvReconnectTimeout(String timeout) {
		// Not used in this driver
	}

	@Override
	public boolean doWork() {
		return true;
	}

	@Override
	public boolean doFinish() {
		return true;
	}

}
