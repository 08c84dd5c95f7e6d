/*
 * Answers every method call with Good and empty result arrays, whatever the object, method or
 * input arguments.
 */
package com.pelrerio.comet.events;

import com.pelrerio.comdrv.IMethodListener;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.CallMethodResult;

public class EventsCallHandler implements IMethodListener {
		@Override
		public CallMethodResult callMethod(NodeId objId, NodeId methodId,Variant[] inputargs) {
			CallMethodResult result = new CallMethodResult();
			// The arrays are empty rather than null, so callers that iterate the results see zero
			// entries.
			result.setInputArgumentDiagnosticInfos(new DiagnosticInfo[0]);
			result.setInputArgumentResults(new StatusCode[0]);
			result.setOutputArguments(new Variant[0]);
			result.setStatusCode(StatusCode.GOOD);
			return result;
		}
	}
