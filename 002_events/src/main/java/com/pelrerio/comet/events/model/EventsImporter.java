/*
 * Reads an XML datapoint definition into a list of EventDpItemModel trees using a SAX handler. The
 * InputStream overload decodes the bytes as UTF-8 and passes them to the InputSource overload,
 * which runs DatapointsParser over the document and returns the filled list. The handler keeps a
 * cursor, current, on the model being filled. A dp element starts a new root, event and expression
 * elements add a child and step into it, and their end tags step back out. Three flags record
 * which of dp, event and expression are open, and the single-tag elements nodeid, name, message,
 * severity and value use them to choose which model type current is cast to.
 */
package com.pelrerio.comet.events.model;

import com.pelrerio.comet.events.dp.AbstractDatapointModel;
import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.dp.EventDefItemModel;
import com.pelrerio.comet.events.dp.EventDpItemModel;
import com.pelrerio.comet.events.expression.io.AbstractIOExpressionModel;
import com.pelrerio.comet.events.expression.io.ValueExpressionModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * the EventsImporter imports the defined datapoints from the
 * source file.
 *
 */
@SuppressWarnings("nls")
public class EventsImporter {

	/**
	 * The datatypes a value may name; each takes the value's text in its constructor.
	 */
	private static final List<String> DATATYPES = Arrays.asList("java.lang.Boolean", "java.lang.Byte", "java.lang.Short",
			"java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.String");

	/**
	 * Returns null if the UTF-8 charset is unavailable; otherwise it returns whatever the
	 * InputSource overload returns, which is also null when parsing fails.
	 */
	public List<EventDpItemModel> loadDPs(InputStream stream, NamespaceTable uris) {
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(stream, "UTF-8");
			InputSource is = new InputSource(isr);
			return loadDPs(is, uris);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The handler adds to dps while the document is read. On a configuration, SAX or IO error, any
	 * partial list is dropped and null is returned. A well-formed document with no dp elements
	 * gives an empty list.
	 */
	public List<EventDpItemModel> loadDPs(InputSource stream, NamespaceTable uris) {
		List<EventDpItemModel> dps = new ArrayList<>();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = null;
		try {
			// keep external entities and DTDs from being resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser = factory.newSAXParser();
			DatapointsParser dpparser = new DatapointsParser(dps, uris);
			parser.parse(stream, dpparser);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return dps;
	}

	
	/**
	 * SAX handler that builds the model trees; event, expression and single-tag elements must sit
	 * inside a dp, because current is null outside one.
	 */
	class DatapointsParser extends DefaultHandler {

		/**
		 * Used to turn the namespace URI written in a nodeid value into its index.
		 */
		private NamespaceTable uris = null;
		private List<EventDpItemModel> nodes = null;
		private AbstractEventModel current = null;
		@SuppressWarnings("unused")
		private AbstractEventModel parent = null;

		private boolean isDP = false;
		private boolean isEvent = false;
		private boolean isExpression = false;
			

		/**
		 * Appends each new dp root to the caller's list.
		 */
		public DatapointsParser(List<EventDpItemModel> nodes, NamespaceTable uris) {
			this.nodes = nodes;
			this.uris = uris;
		}

		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			// A dp has no parent model; it is added straight to the result list and becomes the
			// cursor.
			if ("dp".compareTo(name) == 0) {
				isDP = true;
				EventDpItemModel newItem = new EventDpItemModel();
				this.nodes.add(newItem);
				current = newItem;
			} else
			if ("event".compareTo(name) == 0) {
				isEvent = true;
				EventDefItemModel newItem = new EventDefItemModel();
				current.addChild(newItem);
				current = newItem;
			} else
			if ("expression".compareTo(name) == 0) {
				// The type attribute must match an ExpressionType constant name exactly, or
				// valueOf throws. Passing false means function models get no placeholder children,
				// so their children come only from nested elements.
				isExpression = true;
				String type = attributes.getValue("type");
				ExpressionType expression = ExpressionType.valueOf(type);
				AbstractEventModel newItem = ExpressionModelFactory.instance.create(expression, false);
				current.addChild(newItem);
				current = newItem;
			} else
			if ("nodeid".compareTo(name) == 0) {
				// Expects "ns=<namespace uri>;<identifier>". For example "ns=myns;s=Pump" with
				// myns at index 2 in the table parses as "ns=2;s=Pump". If there are not exactly
				// two parts, or the URI is unknown, the id stays NodeId.NULL.
				NodeId nodeid = NodeId.NULL;
				try {
					String value = attributes.getValue("value");
					String[] items = value.split(";");
					if ( items != null && items.length == 2 ) {
						int nsindex = this.uris.getIndex(items[0].replace("ns=", ""));
						if ( nsindex != -1 ) {
							nodeid = NodeId.parseNodeId("ns="+nsindex+";"+items[1]);
						}
					}
				} catch ( NumberFormatException ex ) {
					ex.printStackTrace();
				}
				// Inside an expression the id goes to the IO expression model; otherwise it goes
				// to the current dp or event.
				if ( this.isDP && this.isEvent && this.isExpression) {
					((AbstractIOExpressionModel)current).setNodeId(nodeid);
				} else {
					((AbstractDatapointModel)current).setNodeId(nodeid);
				}
			} else
			if ("name".compareTo(name) == 0) {
				String value = attributes.getValue("value");
				// Names are ignored while an expression is open, so they only label dp and event
				// models.
				if ( !this.isDP || !this.isEvent || !this.isExpression) {
					((AbstractDatapointModel)current).setDisplayname(value);
				}
			} else
			if ("message".compareTo(name) == 0) {
				String value = attributes.getValue("value");
				// Messages only apply while an event is open.
				if ( this.isDP && this.isEvent ) {
					((EventDefItemModel)current).setMessage(value);
				}
			} else
			if ("severity".compareTo(name) == 0) {
				// A missing or non-numeric severity is reported and then stored as 0.
				int severity = 0;
				try {
					String value = attributes.getValue("value");
					severity = Integer.parseInt(value);
				} catch ( NumberFormatException nfe ) {
					nfe.printStackTrace();
				}
				if ( this.isDP && this.isEvent ) {
					((EventDefItemModel)current).setSeverity(severity);
				}
			} else
			if ("value".compareTo(name) == 0) {
				// Values only apply to a ValueExpressionModel; in any other place they are
				// silently skipped.
				if ( this.isDP && this.isEvent && this.isExpression) {
					if ( current instanceof ValueExpressionModel ) {
						Variant variant = Variant.NULL;
						String datatype = attributes.getValue("datatype");
						String value = attributes.getValue("value");
						// Only types in DATATYPES reach the reflective constructor call. For
						// example, datatype "java.lang.Integer" with value "7" becomes new
						// Integer("7") wrapped in a Variant. A value such as "x" throws
						// InvocationTargetException, which is rethrown as SAXException, so loadDPs
						// returns null.
						if (!DATATYPES.contains(datatype)) {
							throw new SAXException("not a value datatype: " + datatype);
						}
						try {
							Class<?> cType = Class.forName(datatype);
							Constructor<?> constructor = cType.getConstructor(String.class);
							Object instance = constructor.newInstance(value);
							variant = new Variant(instance);
						} catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
							throw new SAXException(e);
						}
						((ValueExpressionModel)current).setVariant(variant);
					}
				}
			}
		}

		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			// Clearing current ends the tree, so the next dp starts a fresh root.
			if ("dp".compareTo(name) == 0) {
				isDP = false;
				this.current=null;
			} else
			if ("event".compareTo(name) == 0) {
				// Steps back to the enclosing model, so later siblings attach to it.
				isEvent = false;
				this.current = this.current.getParent();
			} else
			if ("expression".compareTo(name) == 0) {
				isExpression = false;
				this.current = this.current.getParent();
			}
			
		}

	}

}
