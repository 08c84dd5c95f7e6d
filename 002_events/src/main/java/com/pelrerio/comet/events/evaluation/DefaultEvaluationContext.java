/*
 * Folds a sequence of results into one state: the first continueResult becomes the state, and each
 * later result must be preceded by one addLink, whose link merges old state and new result. finish
 * returns the state, or null if no result arrived.
 */
package com.pelrerio.comet.events.evaluation;

import com.pelrerio.comet.events.dp.ILink;

/**
 * Default implementaion of an evaluation context
 */
public class DefaultEvaluationContext implements IEvaluation {

  private Object currentState = null;
  private ILink currentLink = null;
  private boolean hasStarted = false;
  private long driverId;
  
  public DefaultEvaluationContext(long driverId) {
    this.driverId = driverId;
  }
  
  @Override
  public void continueResult(Object result) {
    // First result is always the new state.
    if (!hasStarted) {
      currentState = result;
      hasStarted = true;
      return;
    }
    if (currentLink == null) {
      throw new IllegalStateException("cannot handle without link");
    }
    // Example: continueResult(true), addLink(and), continueResult(false) leaves state false;
    // clearing the link makes a second result without a new addLink throw.
    currentState = currentLink.link(currentState, result);
    currentLink = null;
  }

  @Override
  public void addLink(ILink link) {
    if (currentLink != null) {
      throw new IllegalStateException("cannot handle another link");
    }
    currentLink = link;
  }

  @Override
  public Object finish() {
    return currentState;
  }
  
  @Override
  public long getDriverId() {
    return this.driverId;
  }
}
