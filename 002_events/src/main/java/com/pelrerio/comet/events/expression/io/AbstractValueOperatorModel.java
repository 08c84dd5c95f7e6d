/*
 * Common base for value-producing expressions; it only forwards the expression type and leaves
 * rendering and evaluation to subclasses such as ValueExpressionModel.
 */
package com.pelrerio.comet.events.expression.io;

import com.pelrerio.comet.events.expression.AbstractExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

/**
 * Abstract model representation of value operations
 */
public abstract class AbstractValueOperatorModel extends AbstractExpressionModel {
  
  public AbstractValueOperatorModel(ExpressionType type) {
    super(type);
  }
}
