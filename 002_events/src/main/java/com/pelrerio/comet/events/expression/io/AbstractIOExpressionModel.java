package com.pelrerio.comet.events.expression.io;

import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Abstract model representation of expressions on a node
 */
public abstract class AbstractIOExpressionModel extends AbstractValueOperatorModel {

  private NodeId nodeId = NodeId.NULL;

  public AbstractIOExpressionModel(ExpressionType type) {
    super(type);
  }

  public NodeId getNodeId() {
    return nodeId;
  }

  public void setNodeId(NodeId nodeId) {
    this.nodeId = nodeId;
  }

  @Override
  public String getStringValue() {
    return nodeId.toString();
  }

  @Override
  public String toXMLFormat(NamespaceTable nsTable) {
    // The namespace is written as its URI, as the importer reads it back.
    String id = nodeId.toString();
    String xml = "";
    xml += "      <nodeid value=\"" + escapeXML("ns=" + nsTable.getUri(nodeId.getNamespaceIndex()) + ";" + id.substring(id.indexOf(';') + 1)) + "\" /> \n";
    return xml;
  }
}
