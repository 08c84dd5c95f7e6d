// Stand-in for the OPC UA Java stack's DiagnosticInfo (the stack is not served here); the driver only
// passes empty arrays of it.
package org.opcfoundation.ua.builtintypes;

public class DiagnosticInfo {
}
