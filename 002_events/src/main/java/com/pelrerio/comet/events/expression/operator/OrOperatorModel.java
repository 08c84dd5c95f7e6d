/*
 * Joins two boolean results with logical OR, rendered as "|".
 */
package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.model.ExpressionType;

/**
 * Model representation of a OR operator
 */
public class OrOperatorModel extends AbstractLinkOperatorModel {
  
  public OrOperatorModel() {
    super(ExpressionType.Or);
  }

  @Override
  public String getStringValue() {
    return "|";
  }
  
  @Override
  public Object link(Object currentState, Object result) {
    // Both arguments are cast to boolean, so a non-Boolean throws ClassCastException and null
    // throws NullPointerException.
    return (boolean) currentState || (boolean) result;
  }
}
