/*
 * Base for comparison-style functions: evaluate registers the function as the pending link, then
 * the group logic evaluates the children in a fresh context and continues the caller with that
 * result. inCount and outCount start at -1 until a subclass sets them.
 */
package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.dp.ILink;
import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.expression.group.GroupExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

/**
 * Abstract model of function operations
 */
public abstract class AbstractFunctionModel extends GroupExpressionModel implements ILink {

  private int inCount = -1;
  private int outCount = -1;
  
  public AbstractFunctionModel(ExpressionType type) {
    super(type);
  }
  
  public int getInCount() {
    return inCount;
  }
  
  public int getOutCount() {
    return outCount;
  }
  
  protected void setInCount(int count) {
    inCount = count;
  }

  protected void setOutCount(int count) {
    outCount = count;
  }

  @Override
  public void evaluate(IEvaluation context) {
    // Must come before super.evaluate, which consumes the link; with state 5 and a GreaterThan
    // whose child yields 3, link(5, 3) gives true.
    context.addLink(this);
    super.evaluate(context);
  }
}
