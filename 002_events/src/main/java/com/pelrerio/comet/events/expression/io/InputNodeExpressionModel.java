/*
 * Reads the live value of its node through the driver manager, using the driver id carried by the
 * context, and hands the plain value to continueResult, where it becomes the state or the operand
 * of a pending link.
 */
package com.pelrerio.comet.events.expression.io;

import com.pelrerio.comdrv.CometDRVManager;
import com.pelrerio.comet.events.evaluation.IEvaluation;
import com.pelrerio.comet.events.model.ExpressionType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.TimestampsToReturn;

public class InputNodeExpressionModel extends AbstractIOExpressionModel {

  public InputNodeExpressionModel() {
    super(ExpressionType.Input);
  }

  @Override
  public void evaluate(IEvaluation context) {
    // Reads the Value attribute of getNodeId(); the DataValue and its Variant are unwrapped so the
    // context receives a plain Java object.
    DataValue value = CometDRVManager.getDRVManager().readFromDriver(getNodeId(), Attributes.Value, 
        null, null, context.getDriverId(), 0.0, TimestampsToReturn.Both);
    context.continueResult(value.getValue().getValue());
  }

}
