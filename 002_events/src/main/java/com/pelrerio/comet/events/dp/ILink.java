package com.pelrerio.comet.events.dp;

/**
 * Interface for operations which are link a
 * current state with a following result.
 */
public interface ILink {
  /**
   * Combines the state so far with the next result and returns the new state.
   */
  public Object link(Object currentState, Object result);
}
