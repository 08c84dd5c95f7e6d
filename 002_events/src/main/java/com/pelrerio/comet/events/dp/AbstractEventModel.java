/*
 * Tree node base for event models: addChild appends a child and sets its parent back-reference,
 * and each subclass implements evaluate to push results into an IEvaluation context.
 */
package com.pelrerio.comet.events.dp;

import com.pelrerio.comet.events.evaluation.IEvaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract model of a node type class
 */
public abstract class AbstractEventModel {

  private AbstractEventModel parent = null;
  private List<AbstractEventModel> children = null;

  public AbstractEventModel() {
    children = new ArrayList<AbstractEventModel>();
  }

  public void addChild(AbstractEventModel child) {
    child.setParent(this);
    children.add(child);
  }

  /**
   * Builds a new array on each call, so changing the returned array never alters the child list.
   */
  public AbstractEventModel[] getChildren() {
    return children.toArray(new AbstractEventModel[0]);
  }
  
  public AbstractEventModel getParent() {
    return parent;
  }
  
  void setParent(AbstractEventModel parent) {
    this.parent = parent;
  }
  
  public abstract void evaluate(IEvaluation context);
}
