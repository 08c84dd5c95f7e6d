// Stand-in for the OPC UA Java stack's LocalizedText (the stack is not served here): a text.
package org.opcfoundation.ua.builtintypes;

public class LocalizedText {
	private final String text;

	public LocalizedText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
