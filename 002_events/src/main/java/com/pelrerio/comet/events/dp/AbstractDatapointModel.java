package com.pelrerio.comet.events.dp;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Abstract model of an item with a node id and a display name
 */
public abstract class AbstractDatapointModel extends AbstractEventModel {

  private NodeId nodeId = NodeId.NULL;
  private String displayname = "";

  public NodeId getNodeId() {
    return nodeId;
  }

  public void setNodeId(NodeId nodeId) {
    this.nodeId = nodeId;
  }

  public String getDisplayname() {
    return displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }
}
