// Stand-in for the OPC UA Java stack's TimestampsToReturn (the stack is not served here).
package org.opcfoundation.ua.core;

public enum TimestampsToReturn {
	Both
}
