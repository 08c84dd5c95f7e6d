// Stand-in for the Comet server's answer to discovery requests (the server is not part of this
// project).
package com.pelrerio.comet.stubs.discovery;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens on a UDP port (44000, or the first argument that is a number) and answers each request
 * to its sender, one "key: value;" line per attribute, keyed as BroadcastConstants names them:
 * "getproperties()" with conName, conTimeout, userName and passWD from its settings (arguments
 * such as conName=demo), fileSep and rootPath from its environment; "getinfo()" with its conType
 * and conName. Anything else gets no answer.
 */
public class DiscoveryServer {
	private static final int DEFAULT_PORT = 44000;

	public static void main(String[] args) throws IOException {
		int port = DEFAULT_PORT;
		Map<String, String> settings = new HashMap<>();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq < 0) {
				port = Integer.parseInt(arg);
			} else {
				settings.put(arg.substring(0, eq), arg.substring(eq + 1));
			}
		}
		settings.put("fileSep", File.separator);
		settings.put("rootPath", System.getProperty("user.dir"));

		try (DatagramSocket socket = new DatagramSocket(port)) {
			System.out.println("Discovery stand-in listening on UDP port " + socket.getLocalPort());
			while (true) {
				byte[] buffer = new byte[1024];
				DatagramPacket request = new DatagramPacket(buffer, buffer.length);
				socket.receive(request);
				String command = new String(request.getData(), 0, request.getLength()).trim();
				String answer;
				if ("getproperties()".equals(command)) {
					answer = lines(settings, "conName", "conTimeout", "userName", "passWD", "fileSep", "rootPath");
				} else if ("getinfo()".equals(command)) {
					answer = lines(settings, "conType", "conName");
				} else {
					continue;
				}
				byte[] data = answer.getBytes();
				socket.send(new DatagramPacket(data, data.length, request.getSocketAddress()));
				System.out.println("Answered " + command + " from " + request.getAddress().getHostAddress());
			}
		}
	}

	private static String lines(Map<String, String> settings, String... keys) {
		StringBuilder answer = new StringBuilder();
		for (String key : keys) {
			answer.append(key).append(": ").append(settings.getOrDefault(key, "")).append(";\n");
		}
		return answer.toString();
	}
}
