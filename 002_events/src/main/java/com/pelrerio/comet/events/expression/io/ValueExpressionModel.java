/*
 * Holds a constant Variant, starting as Variant.NULL, and evaluates by passing its raw value to
 * the context. It renders as a value element carrying the Java class name and escaped text, or as
 * nothing when the variant is empty.
 */
package com.pelrerio.comet.events.expression.io;

import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Model representation of a value expression
 */
public class ValueExpressionModel extends AbstractValueOperatorModel {

  private Variant variant = Variant.NULL;
  
  public ValueExpressionModel() {
    super(ExpressionType.Value);
  }

  public Variant getVariant() {
    return variant;
  }

  public void setVariant(Variant variant) {
    this.variant = variant;
  }
  
  @Override
  public String toXMLFormat(NamespaceTable nsTable) {
    String xml = "";
    if( !variant.isEmpty()) {
      // The datatype attribute is the fully qualified class name from getCompositeClass, and the
      // value text passes through escapeXML so quotes and angle brackets cannot break the
      // attribute.
      xml += "      <value datatype=\"" + variant.getCompositeClass().getName() + "\"" + " value=\"" + escapeXML(variant.getValue().toString()) + "\" /> \n";
    }
    return xml;
  }
  
  @Override
  public String getStringValue() {
    return variant.toString(false);
  }

  @Override
  public void evaluate(IEvaluation context) {
    
    // The unwrapped object, not the Variant, is what operators and links later receive.
    Object value = getVariant().getValue();

    // Continue with the evaluation in parent.
    context.continueResult(value);
  }
}
