/*
 * Tests the expression models outside the driver: comparisons against a carried state, And and Or
 * links, groups, the order a DefaultEvaluationContext demands between results and links, and which
 * types ExpressionModelFactory expands. Plain results and expression models are fed into one
 * context in sequence, and finish returns the combined outcome.
 */
package com.pelrerio.comet.events.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelrerio.comet.events.dp.AbstractEventModel;
import com.pelrerio.comet.events.evaluation.DefaultEvaluationContext;
import com.pelrerio.comet.events.expression.io.ValueExpressionModel;
import com.pelrerio.comet.events.model.ExpressionModelFactory;
import com.pelrerio.comet.events.model.ExpressionType;

import org.junit.Test;
import org.opcfoundation.ua.builtintypes.Variant;

public class ExpressionEvaluationTest {

	/** Evaluates "state, function(operand)" as a definition does. */
	private static Object compare(Object state, ExpressionType function, Object operand) {
		// The true flag gives the comparison a ValueExpressionModel child, which holds the
		// right-hand operand.
		AbstractExpressionModel model = (AbstractExpressionModel) ExpressionModelFactory.instance.create(function, true);
		((ValueExpressionModel) model.getChildren()[0]).setVariant(new Variant(operand));
		DefaultEvaluationContext ctx = new DefaultEvaluationContext(1);
		// The state goes in first as a plain result, so the comparison uses it as its left side.
		ctx.continueResult(state);
		model.evaluate(ctx);
		return ctx.finish();
	}

	/**
	 * Plain results go in through continueResult and models are evaluated against the same
	 * context, both in the order given.
	 */
	private static Object evaluate(Object... results) {
		DefaultEvaluationContext ctx = new DefaultEvaluationContext(1);
		for (Object result : results) {
			if (result instanceof AbstractExpressionModel) {
				((AbstractExpressionModel) result).evaluate(ctx);
			} else {
				ctx.continueResult(result);
			}
		}
		return ctx.finish();
	}

	private static AbstractExpressionModel create(ExpressionType type) {
		return (AbstractExpressionModel) ExpressionModelFactory.instance.create(type, false);
	}

	@Test
	public void comparisonsTakeTheStateAsLeftSide() {
		// Numbers compare by value across types, so 5.0 equals 5, and true equals 1; a text on the
		// left throws IllegalStateException.
		assertEquals(true, compare(4, ExpressionType.LessThan, 5));
		assertEquals(false, compare(5, ExpressionType.LessThan, 5));
		assertEquals(true, compare(5, ExpressionType.LessEqual, 5));
		assertEquals(false, compare(6, ExpressionType.LessEqual, 5));
		assertEquals(true, compare(5.0, ExpressionType.Equal, 5));
		assertEquals(false, compare(5, ExpressionType.GreaterThan, 5));
		assertEquals(true, compare(6, ExpressionType.GreaterThan, 5));
		assertEquals(true, compare(5, ExpressionType.GreaterEqual, 5));
		assertEquals(false, compare(4, ExpressionType.GreaterEqual, 5));
		assertEquals(true, compare(true, ExpressionType.Equal, 1));
		try {
			compare("5", ExpressionType.Equal, 5);
			fail("a text was compared");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void linksCombineResults() {
		assertEquals(true, evaluate(true, create(ExpressionType.And), true));
		assertEquals(false, evaluate(true, create(ExpressionType.And), false));
		assertEquals(true, evaluate(false, create(ExpressionType.Or), true));
		assertEquals(false, evaluate(false, create(ExpressionType.Or), false));

		// The group reduces false Or true to a single true result, so true And group gives true.
		AbstractExpressionModel group = create(ExpressionType.Group);
		group.addChild(valueOf(false));
		group.addChild(create(ExpressionType.Or));
		group.addChild(valueOf(true));
		assertEquals(true, evaluate(true, create(ExpressionType.And), group));

		// OnChange turns the state 7 into true, and that result can be linked further with And.
		assertEquals(true, evaluate(7, create(ExpressionType.OnChange)));
		assertEquals(true, evaluate(7, create(ExpressionType.OnChange), create(ExpressionType.And), true));
	}

	@Test
	public void contextNeedsOneLinkBetweenResults() {
		// No input finishes as null; two results without a link, or two links in a row, throw
		// IllegalStateException.
		assertNull(evaluate());
		try {
			evaluate(1, 2);
			fail("a result without a link");
		} catch (IllegalStateException expected) {
		}
		try {
			evaluate(true, create(ExpressionType.And), create(ExpressionType.Or));
			fail("two links in a row");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void factoryExpandsFunctionsOnly() {
		// A comparison gets one value child only when the flag is true; OnChange and Group stay
		// empty even with it, and Undefinded is refused with IllegalArgumentException.
		AbstractEventModel[] children = ExpressionModelFactory.instance.create(ExpressionType.GreaterThan, true).getChildren();
		assertEquals(1, children.length);
		assertTrue(children[0] instanceof ValueExpressionModel);
		assertEquals(0, ExpressionModelFactory.instance.create(ExpressionType.GreaterThan, false).getChildren().length);
		assertEquals(0, ExpressionModelFactory.instance.create(ExpressionType.OnChange, true).getChildren().length);
		assertEquals(0, ExpressionModelFactory.instance.create(ExpressionType.Group, true).getChildren().length);
		try {
			ExpressionModelFactory.instance.create(ExpressionType.Undefinded, true);
			fail("an undefined expression was created");
		} catch (IllegalArgumentException expected) {
		}
	}

	/**
	 * Builds a constant operand to place inside a group.
	 */
	private static ValueExpressionModel valueOf(Object value) {
		ValueExpressionModel model = new ValueExpressionModel();
		model.setVariant(new Variant(value));
		return model;
	}
}
