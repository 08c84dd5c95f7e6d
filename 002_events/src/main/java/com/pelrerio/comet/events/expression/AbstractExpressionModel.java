/*
 * Base of all expression nodes: fixes an ExpressionType at construction and requires subclasses to
 * render a short string value and an XML fragment resolved against an OPC UA namespace table.
 */
package com.pelrerio.comet.events.expression;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Model representation of a expression
 */
public abstract class AbstractExpressionModel extends AbstractEventModel {

  private ExpressionType type = ExpressionType.Undefinded;

  public AbstractExpressionModel(ExpressionType type) {
    this.type = type;
  }

  public ExpressionType getType() {
    return type;
  }

  protected void setType(ExpressionType type) {
    this.type = type;
  }
  
  public abstract String getStringValue();
  public abstract String toXMLFormat(NamespaceTable nsTable);

  /**
   * Escapes a text for an XML attribute value in double quotes.
   */
  protected static String escapeXML(String text) {
    // The ampersand is replaced first so entities added by the later replacements are not escaped
    // again; for example a"<b becomes a&quot;&lt;b.
    return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
