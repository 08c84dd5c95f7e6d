// Stand-in for the OPC UA Java stack's CallMethodResult (the stack is not served here).
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Unlike the stack's class, this stub has a getter only for the status code.
 */
public class CallMethodResult {
	private StatusCode statusCode;
	private StatusCode[] inputArgumentResults;
	private DiagnosticInfo[] inputArgumentDiagnosticInfos;
	private Variant[] outputArguments;

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public void setInputArgumentResults(StatusCode[] inputArgumentResults) {
		this.inputArgumentResults = inputArgumentResults;
	}

	public void setInputArgumentDiagnosticInfos(DiagnosticInfo[] inputArgumentDiagnosticInfos) {
		this.inputArgumentDiagnosticInfos = inputArgumentDiagnosticInfos;
	}

	public void setOutputArguments(Variant[] outputArguments) {
		this.outputArguments = outputArguments;
	}
}
