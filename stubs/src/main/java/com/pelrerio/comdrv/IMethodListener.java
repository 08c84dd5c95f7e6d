// Stand-in for the Comet OPC UA server's method listener interface (the server is not part of this
// project): the server asks it when a client calls a method.
package com.pelrerio.comdrv;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.CallMethodResult;

public interface IMethodListener {
	CallMethodResult callMethod(NodeId objectId, NodeId methodId, Variant[] inputArguments);
}
