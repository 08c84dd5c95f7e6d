// Stand-in for the OPC UA Java stack's attribute ids (the stack is not served here).
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class Attributes {
	public static final UnsignedInteger Value = UnsignedInteger.valueOf(13);
}
