/*
 * Tests whether the caller's state is at least the group result, rendered as ">="; value1 is the
 * left operand, value2 the right.
 */
package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Model representation of a greater equal function
 */
public class GreaterEqualFunctionModel extends AbstractFunctionModel {

  public GreaterEqualFunctionModel() {
    super(ExpressionType.GreaterEqual);
    setInCount(1);
  }

  @Override
  public Object link(Object value1, Object value2) {
    Variant v1 = new Variant(value1);
    Variant v2 = new Variant(value2);
    
    if( v1.isNumber() && v2.isNumber() ) {
      double l1 = v1.toNumber().doubleValue();
      double l2 = v2.toNumber().doubleValue();
      // Example: link(3, 3) gives true and link(2, 3) false; both sides are widened to double
      // first, and any non-number throws.
      return l1 >= l2;
    }    
    else {
      throw new IllegalStateException( "cannot compare other than bool or number" );
    }
  }
  
  @Override
  public String getStringValue() {
    return ">=";
  }
}
