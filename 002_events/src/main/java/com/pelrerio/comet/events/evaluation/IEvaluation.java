package com.pelrerio.comet.events.evaluation;

import com.pelrerio.comet.events.dp.ILink;

/**
 * Describes an evaluation context for a event definition
 */
public interface IEvaluation {
  /**
   * In the default context, calls must alternate: result, link, result, link, result.
   */
  void continueResult(Object result);
  void addLink(ILink link);
  Object finish();
  long getDriverId();
}
