/*
 * Produces no result of its own: its expression children are evaluated directly in the caller's
 * context, so their results and links chain into the caller's state exactly as if they were the
 * caller's own children.
 */
package com.pelrerio.comet.events.expression.io;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.expression.AbstractExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

public class OutputNodeExpressionModel extends AbstractIOExpressionModel {

  public OutputNodeExpressionModel() {
    super(ExpressionType.Output);
  }

  @Override
  public void evaluate(IEvaluation context) {
    
    // evaluate all sub-expressions with current context
    for(AbstractEventModel expression : getChildren()) {
      // Non-expression children are skipped rather than evaluated.
      if( expression instanceof AbstractExpressionModel ) {
        ((AbstractExpressionModel)expression).evaluate(context);
      }
    }
  }
}
