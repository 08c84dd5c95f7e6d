package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Model reprsentation of a event function
 */
public class OnChangeFunctionModel extends AbstractFunctionModel {

  private NodeId nodeId = NodeId.NULL;
  
  public OnChangeFunctionModel() {
    super(ExpressionType.OnChange);
    // Takes no input values, unlike the comparison functions.
    setInCount(0);
  }

  @Override
  public String getStringValue() {
    // A null node id gives the text of NodeId.NULL.
    if(NodeId.isNull(nodeId)){
      return NodeId.NULL.toString();
    }
    return nodeId.toString();
  }
  
  @Override
  public String toXMLFormat(NamespaceTable nsTable) {
    String xml = "";
    // Written even when the node id is null.
    xml += "      <nodeid value=\"" + nodeId.toString() + "\" /> \n";
    
    return xml;
  }

  @Override
  public Object link(Object value1, Object value2) {
    // A definition is only evaluated because one of its input nodes was just written, so the
    // change has happened.
    return true;
  }
  
}
