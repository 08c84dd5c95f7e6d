/*
 * Joins two boolean results with logical AND, rendered as "&".
 */
package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.model.ExpressionType;

/**
 * Model representation of a AND operator
 */
public class AndOperatorModel extends AbstractLinkOperatorModel {
  
  public AndOperatorModel() {
    super(ExpressionType.And);
  }

  @Override
  public String getStringValue() {
    return "&";
  }

  @Override
  public Object link(Object currentState, Object result) {
    
    // Both arguments are cast to boolean; a non-Boolean throws ClassCastException and null throws
    // NullPointerException.
    return (boolean) currentState && (boolean) result;
  }
}
