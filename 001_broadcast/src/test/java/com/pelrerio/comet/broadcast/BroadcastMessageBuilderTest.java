/*
 * Feeds a multi-line reply to BroadcastMessageBuilder and checks how each line becomes a key and a
 * value.
 */
package com.pelrerio.comet.broadcast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BroadcastMessageBuilderTest {

	@Test
	public void parsesKeyValueLines() {
		// Expected values show the rules: key and value are trimmed, the split is at the first
		// colon, only a final semicolon is dropped, and a line without a colon is skipped, leaving
		// five pairs.
		String reply = "  conName :  plant one;  \n" + "userName: admin\n" + "no separator here;\n" + "passWD: a:b;\n"
				+ "conTimeout: 10;extra;\n" + "rootPath: C:\\comet\\root;\n";
		BroadcastMessage message = new BroadcastMessageBuilder().build("10.0.0.5", reply);

		assertEquals("plant one", message.getConnectionName());
		assertEquals("admin", message.getUsername());
		assertEquals("a:b", message.getPassword());
		assertEquals("10;extra", message.getConnectionTimeout());
		assertEquals("C:\\comet\\root", message.getRootpath());
		assertEquals(5, message.getKeyValuePairs().size());
		assertEquals("10.0.0.5", message.getHost());
	}
}
