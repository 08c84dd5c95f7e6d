/*
 * Base for boolean join operators: evaluate only registers the operator as the pending link, so
 * the next result from a following sibling is merged with the current state. Subclasses render
 * nothing beyond their symbol.
 */
package com.pelrerio.comet.events.expression.operator;

import com.pelrerio.comet.events.dp.ILink;
import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.expression.AbstractExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Abstract model of link operations
 */
public abstract class AbstractLinkOperatorModel extends AbstractExpressionModel implements ILink {
  
  public AbstractLinkOperatorModel(ExpressionType type) {
    super(type);
  }

  @Override
  public void evaluate(IEvaluation context) {
    // For children [A, op, B], A sets the state, this call queues op, and B's result triggers
    // op.link(stateA, resultB).
    context.addLink(this);
  }

  @Override
  public String getStringValue() {
    return "";
  }
  
  @Override
  public String toXMLFormat(NamespaceTable nsTable) {
    return "";
  }
}
