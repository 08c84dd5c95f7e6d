// Stand-in for the OPC UA Java stack's QualifiedName (the stack is not served here); the driver only
// passes empty ones.
package org.opcfoundation.ua.builtintypes;

public class QualifiedName {
}
