package com.pelrerio.comet.events.dp;

import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.expression.AbstractExpressionModel;

/**
 * Model representation of a event definition; its node id is the event type.
 */
public class EventDefItemModel extends AbstractDatapointModel {

  private String message = "";
  private int severity = 0;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public int getSeverity() {
    return severity;
  }

  public void setSeverity(int severity) {
    this.severity = severity;
  }

  @Override
  public void evaluate(IEvaluation context) {
    // evaluate all expressions in order with the given context
    for(AbstractEventModel expression : getChildren()) {
      if( expression instanceof AbstractExpressionModel ) {
        ((AbstractExpressionModel)expression).evaluate(context);
      }
    }
  }
}
