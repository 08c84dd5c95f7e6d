package com.pelrerio.comet.events.expression.group;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.evaluation.DefaultEvaluationContext;
import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.expression.AbstractExpressionModel;
import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.common.NamespaceTable;

/**
 * This Expression evaluates all children in an own context and
 * returns the combined result to the parent evaluation.
 */
public class GroupExpressionModel extends AbstractExpressionModel {

  public GroupExpressionModel() {
    super(ExpressionType.Group);
  }

  protected GroupExpressionModel(ExpressionType type) {
    super(type);
  }

  @Override
  public String getStringValue() {
    return "";
  }

  @Override
  public String toXMLFormat(NamespaceTable nsTable) {
    return "";
  }

  @Override
  public void evaluate(IEvaluation context) {

    // A fresh context keeps the children's result and link chain apart, so a link pending in the
    // parent waits for this group's single combined result. With no children the parent receives
    // null.
    DefaultEvaluationContext ctx = new DefaultEvaluationContext(context.getDriverId());
    
    // Evaluate all chilcren expression and forward
    // the result to the parent evaluation.
    for(AbstractEventModel expression : getChildren()) {
      // Children that are not expressions are skipped.
      if( expression instanceof AbstractExpressionModel ) {
        ((AbstractExpressionModel)expression).evaluate(ctx);
      }
    }
    
    // Continue in parent evaluation.
    context.continueResult(ctx.finish());
  }  

}
