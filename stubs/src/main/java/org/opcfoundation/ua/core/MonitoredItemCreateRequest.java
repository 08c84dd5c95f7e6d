// Stand-in for the OPC UA Java stack's MonitoredItemCreateRequest (the stack is not served here).
package org.opcfoundation.ua.core;

public class MonitoredItemCreateRequest {
}
