// Stand-in for the OPC UA server SDK's PropertyState (the SDK is not served here): a property value
// of its parent node.
package opc.sdk.ua.classes;

public class PropertyState<T> {
	private final Object parent;
	private T value;

	public PropertyState(Object parent) {
		this.parent = parent;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
