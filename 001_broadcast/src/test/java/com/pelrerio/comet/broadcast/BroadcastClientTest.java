/*
 * Starts the discovery server from the stubs package on a free UDP port in a background thread,
 * then checks that a client probing that port gets exactly one reply whose fields echo the
 * key=value settings given to the server.
 */
package com.pelrerio.comet.broadcast;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.DatagramSocket;
import java.util.List;

import org.junit.Test;

import com.pelrerio.comet.stubs.discovery.DiscoveryServer;

public class BroadcastClientTest {

	@Test
	public void findsTheStandInServer() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port, and closing the probe at once frees that port for
		// the server to bind.
		try (DatagramSocket probe = new DatagramSocket(0)) {
			port = probe.getLocalPort();
		}
		String[] settings = { String.valueOf(port), "conName=demo", "conTimeout=30", "userName=operator", "passWD=secret" };
		Thread server = new Thread(() -> {
			try {
				DiscoveryServer.main(settings);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		server.setDaemon(true);
		server.start();
		// Gives the server thread time to bind before the client sends, since nothing else signals
		// that it is ready.
		Thread.sleep(300);

		BroadcastClient client = new BroadcastClient();
		client.setPort(port);
		client.setTimeout(500);
		client.setMessageType(BroadcastType.Property);
		List<BroadcastMessage> messages = client.findServerByUDP();

		assertEquals(1, messages.size());
		BroadcastMessage message = messages.get(0);
		assertEquals("demo", message.getConnectionName());
		assertEquals("30", message.getConnectionTimeout());
		assertEquals("operator", message.getUsername());
		assertEquals("secret", message.getPassword());
		// The server runs in this JVM, so its separator and working directory equal the test's
		// own.
		assertEquals(File.separator, message.getFileSeparator());
		assertEquals(System.getProperty("user.dir"), message.getRootpath());
		assertEquals("10.77.0.1", message.getHost());
	}
}
