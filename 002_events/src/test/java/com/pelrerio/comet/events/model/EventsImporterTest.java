/*
 * Loads datapoint XML through EventsImporter with a fixed three-entry namespace table. The tests
 * check node ids, display names, severities and typed values, that the XML the expression models
 * write reads back unchanged, and that a value of an unexpected datatype makes the whole load
 * fail.
 */
package com.pelrerio.comet.events.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.dp.EventDefItemModel;
import com.pelrerio.comet.events.dp.EventDpItemModel;
import com.pelrerio.comet.events.expression.io.InputNodeExpressionModel;
import com.pelrerio.comet.events.expression.io.ValueExpressionModel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;

public class EventsImporterTest {

	/**
	 * urn:a and urn:b get indexes 1 and 2, so "ns=urn:b;i=17" loads as ns=2;i=17.
	 */
	private static final NamespaceTable NAMESPACES = NamespaceTable.createFromArray(new String[] { "http://opcfoundation.org/UA/", "urn:a", "urn:b" });

	private static List<EventDpItemModel> load(String xml) {
		return new EventsImporter().loadDPs(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), NAMESPACES);
	}

	@Test
	public void readsNodeIdsSeveritiesAndValues() {
		// The second datapoint names a URI missing from the table, so its node id stays
		// NodeId.NULL; the non-numeric severity leaves the default 0.
		List<EventDpItemModel> dps = load("<datapoints>"
				+ "<dp><name value=\"Known\" /><nodeid value=\"ns=urn:b;i=17\" />"
				+ "<event><message value=\"m\" /><severity value=\"high\" />"
				+ "<expression type=\"Value\"><value datatype=\"java.lang.Integer\" value=\"42\" /></expression></event></dp>"
				+ "<dp><nodeid value=\"ns=urn:unknown;s=X\" /></dp></datapoints>");

		assertEquals(2, dps.size());
		assertEquals(new NodeId(2, 17), dps.get(0).getNodeId());
		assertEquals("Known", dps.get(0).getDisplayname());
		assertEquals(NodeId.NULL, dps.get(1).getNodeId());
		EventDefItemModel event = (EventDefItemModel) dps.get(0).getChildren()[0];
		assertEquals(0, event.getSeverity());
		assertEquals(Integer.valueOf(42), ((ValueExpressionModel) event.getChildren()[0]).getVariant().getValue());
	}

	@Test
	public void readsBackWhatTheExpressionsWrite() {
		InputNodeExpressionModel input = new InputNodeExpressionModel();
		input.setNodeId(NodeId.parseNodeId("ns=1;s=Tank.Level"));
		ValueExpressionModel value = new ValueExpressionModel();
		value.setVariant(new Variant(Double.valueOf(2.5)));
		ValueExpressionModel text = new ValueExpressionModel();
		text.setVariant(new Variant("say \"<hot>\" & go"));

		// The input node is written with the URI of index 1, urn:a, and must parse back to index
		// 1; the text value holds quotes, angle brackets and an ampersand, so it only comes back
		// intact if writing and reading escape alike.
		List<EventDpItemModel> dps = load("<datapoints><dp><event>"
				+ "<expression type=\"Input\">\n" + input.toXMLFormat(NAMESPACES) + "</expression>"
				+ "<expression type=\"Value\">\n" + value.toXMLFormat(NAMESPACES) + "</expression>"
				+ "<expression type=\"Value\">\n" + text.toXMLFormat(NAMESPACES) + "</expression>"
				+ "</event></dp></datapoints>");

		AbstractEventModel[] expressions = dps.get(0).getChildren()[0].getChildren();
		assertEquals(input.getNodeId(), ((InputNodeExpressionModel) expressions[0]).getNodeId());
		assertEquals(Double.valueOf(2.5), ((ValueExpressionModel) expressions[1]).getVariant().getValue());
		assertEquals("say \"<hot>\" & go", ((ValueExpressionModel) expressions[2]).getVariant().getValue());
	}

	@Test
	public void refusesAValueOfAnotherDatatype() {
		// A datatype outside the accepted ones makes loadDPs return null for the whole file rather
		// than skip that value.
		assertNull(load("<datapoints><dp><event><expression type=\"Value\">"
				+ "<value datatype=\"java.lang.StringBuilder\" value=\"42\" /></expression></event></dp></datapoints>"));
	}
}
