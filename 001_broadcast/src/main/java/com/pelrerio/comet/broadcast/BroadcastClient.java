/*
 * Finds servers on the local network over UDP by sending the selected command string to the
 * configured address, then to the broadcast address of every active non-loopback interface, and
 * parsing each reply into a message. After each interface send, replies are read until a receive
 * call fails, normally by timing out. The ip, port, timeout and message type fields are read only
 * when findServerByUDP runs, so setters must be called before it.
 */
package com.pelrerio.comet.broadcast;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class BroadcastClient {
	private String ip = BroadcastConstants.BC_IP;
	private BroadcastType messageType = BroadcastType.Property;
	private int port = BroadcastConstants.BC_PORT;
	private int timeout = BroadcastConstants.BC_TIMEOUT;

	public static void main(String[] args) {
		new BroadcastClient().findServerByUDP();
		System.out.println();
	}

	/**
	 * Returns every reply collected, or an empty list when none arrive or the socket cannot be
	 * opened; failures while sending or receiving are printed, not thrown.
	 */
	public List<BroadcastMessage> findServerByUDP() {
		List<BroadcastMessage> bcMessages = new ArrayList<>();

		MulticastSocket socket = null;
		try {
			socket = new MulticastSocket();

			socket.setBroadcast(true);
			socket.setReuseAddress(true);
			// Each receive blocks at most this many milliseconds, and the reply loop below depends
			// on the resulting timeout exception to end.
			socket.setSoTimeout(timeout);

			byte[] sendData = messageType.getCommand().getBytes();

			try {
				// The first send goes to the configured ip, the limited broadcast address by
				// default; any failure here, including an unresolvable name, is ignored silently.
				DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(ip), port);
				socket.send(sendPacket);
				System.out.println(this.getClass().getName() + ">>> Request packet sent to: " + ip + " (DEFAULT)");
			} catch (Exception e) {
			}

			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();

				if (networkInterface.isLoopback() || !networkInterface.isUp()) {
					continue; // Skip loopback and inactive interfaces
				}
				for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
					// Addresses without a broadcast address, such as IPv6 ones, return null here
					// and are skipped.
					InetAddress broadcast = interfaceAddress.getBroadcast();
					if (broadcast == null) {
						continue;
					}

					// Send the broadcast package!
					try {
						DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, broadcast, port);
						socket.send(sendPacket);
						System.out.println(this.getClass().getName() + ">>> Request packet sent to: " + broadcast.getHostAddress() + "; Interface: "
								+ networkInterface.getDisplayName());
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Wait for responses until the socket times out
					try {
						// Replies to any earlier send can also be picked up here, since all sends
						// share one socket.
						while (true) {
							// A fresh buffer per packet; a datagram longer than 15000 bytes is
							// truncated to fit.
							byte[] recvBuf = new byte[15000];
							DatagramPacket receivePacket = new DatagramPacket(recvBuf, recvBuf.length);
							socket.receive(receivePacket);

							System.out.println(this.getClass().getName() + ">>> Broadcast response from server: " + receivePacket.getAddress().getHostAddress());
							// getData returns the whole buffer, so trim removes the unused zero
							// bytes after the payload.
							String message = new String(receivePacket.getData()).trim();
							BroadcastMessageBuilder builder = new BroadcastMessageBuilder();
							BroadcastMessage bcMessage = builder.build(receivePacket.getAddress().getHostAddress(), message);
							bcMessages.add(bcMessage);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			System.out.println(this.getClass().getName() + ">>> Done looping over all network interfaces.");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (socket != null) {
				socket.close();
			}
		}

		return bcMessages;
	}

	public String getIP() {
		return ip;
	}

	public BroadcastType getMessageType() {
		return messageType;
	}

	public int getPort() {
		return port;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setIP(String ip) {
		this.ip = ip;
	}

	public void setMessageType(BroadcastType messageType) {
		this.messageType = messageType;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
