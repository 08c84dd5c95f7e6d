/*
 * Evaluates a datapoint by running each child that is an EventDefItemModel against the given
 * context, in insertion order, skipping all other children.
 */
package com.pelrerio.comet.events.dp;

import com.pelrerio.comet.events.evaluation.IEvaluation;

/**
 * Model representation of a event Datapoint definition
 */
public class EventDpItemModel extends AbstractDatapointModel {

  @Override
  public void evaluate(IEvaluation context) {
    for(AbstractEventModel expression : getChildren()) {
      if(expression instanceof EventDefItemModel) {
        expression.evaluate(context);
      }
    }
  }
}
