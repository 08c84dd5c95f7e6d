/*
 * Maps each ExpressionType to a new model instance through one shared static instance. For
 * function-level types it can add placeholder value children to the new model: one for each input,
 * then one for each output. Undefinded, or any type without a case, raises
 * IllegalArgumentException.
 */
package com.pelrerio.comet.events.model;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.expression.group.GroupExpressionModel;
import com.pelrerio.comet.events.expression.io.InputNodeExpressionModel;
import com.pelrerio.comet.events.expression.io.OutputNodeExpressionModel;
import com.pelrerio.comet.events.expression.io.ValueExpressionModel;
import com.pelrerio.comet.events.expression.operator.AbstractFunctionModel;
import com.pelrerio.comet.events.expression.operator.AndOperatorModel;
import com.pelrerio.comet.events.expression.operator.EqualFunctionModel;
import com.pelrerio.comet.events.expression.operator.GreaterEqualFunctionModel;
import com.pelrerio.comet.events.expression.operator.GreaterThanFunctionModel;
import com.pelrerio.comet.events.expression.operator.LessEqualFunctionModel;
import com.pelrerio.comet.events.expression.operator.LessThanFunctionModel;
import com.pelrerio.comet.events.expression.operator.OnChangeFunctionModel;
import com.pelrerio.comet.events.expression.operator.OrOperatorModel;

public class ExpressionModelFactory {

	@SuppressWarnings("nls")
	static public ExpressionModelFactory instance = new ExpressionModelFactory();

	
	@SuppressWarnings("nls")
	private ExpressionModelFactory() {
		// singleton, use the static instance
	}
	
	/**
	 * Returns a new model on every call. For example, create(LessThan, true) builds a
	 * LessThanFunctionModel, finds level LEVEL_FUNCTIONS and adds getInCount() plus getOutCount()
	 * value children. Default-level types ignore expandChildren.
	 */
	public AbstractEventModel create(ExpressionType type, boolean expandChildren) {
		AbstractEventModel model = null;
		switch (type) {
			case Input:
				model = new InputNodeExpressionModel();
				break;
			case Output:
				model = new OutputNodeExpressionModel();
				break;
			case Value:
				model = new ValueExpressionModel();
				break;
			case And:
				model = new AndOperatorModel();
				break;
			case Or:
				model = new OrOperatorModel();
				break;
			case Group:
				model = new GroupExpressionModel();
				break;
			case OnChange:
				model = new OnChangeFunctionModel();
				break;
			case LessThan:
				model = new LessThanFunctionModel();
				break;
			case LessEqual:
				model = new LessEqualFunctionModel();
				break;
			case Equal:
				model = new EqualFunctionModel();
				break;
			case GreaterThan:
				model = new GreaterThanFunctionModel();
				break;
			case GreaterEqual:
				model = new GreaterEqualFunctionModel();
				break;
			case Undefinded:
			default:
				throw new IllegalArgumentException("there is no buisness object for this type " +type +"!");
		}
		int level = type.getLevel();
		switch (level) {
			case ExpressionType.ExpressionConstants.LEVEL_FUNCTIONS:
				if ( expandChildren ) this.createFunctionStructure((AbstractFunctionModel)model);
				break;
			case ExpressionType.ExpressionConstants.LEVEL_DEFAULT:
			default:
		}
		return model;
	}
	

	/**
	 * Inputs are added before outputs, so child index i below inCount is input i and index
	 * inCount+j is output j. For example, inCount 2 and outCount 1 give three children. Counts of
	 * zero add none.
	 */
	private void createFunctionStructure(AbstractFunctionModel model) {
		int inCount = model.getInCount();
		int outCount = model.getOutCount();
		for (int i = 0; i < inCount; i++) {
			AbstractEventModel child = new ValueExpressionModel();
			model.addChild(child);
		}
		for (int i = 0; i < outCount; i++) {
			AbstractEventModel child = new ValueExpressionModel();
			model.addChild(child);
		}
	}
	
	
}
