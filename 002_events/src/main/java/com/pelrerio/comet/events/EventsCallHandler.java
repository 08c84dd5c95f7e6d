package com.pelrerio.comet.events;

import com.pelrerio.comdrv.IMethodListener;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.CallMethodResult;

/**
 * Accepts every method call and returns GOOD with empty result, diagnostic and output arrays,
 * whatever the object, method or arguments.
 */
public class EventsCallHandler implements IMethodListener {
		@Override
		public CallMethodResult callMethod(NodeId objId, NodeId methodId,Variant[] inputargs) {
			DiagnosticInfo[] InputArgumentDiagnosticInfos = new DiagnosticInfo[0];
			StatusCode[] InputArgumentResults = new StatusCode [0];
			Variant[] OutputArguments= new Variant[0];
	
			CallMethodResult result = new CallMethodResult();
			result.setInputArgumentDiagnosticInfos(InputArgumentDiagnosticInfos);
			result.setInputArgumentResults(InputArgumentResults);
			result.setOutputArguments(OutputArguments);
			result.setStatusCode(StatusCode.GOOD);
			return result;
		}
	}
