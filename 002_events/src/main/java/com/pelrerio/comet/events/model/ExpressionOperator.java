/*
 * Pairs each comparison or change operator with its written form; getSyntaxValues returns those
 * forms in declaration order: onChange, <, <=, ==, >, >=.
 */
package com.pelrerio.comet.events.model;

import java.util.ArrayList;
import java.util.List;

public enum ExpressionOperator {
	
	onChange("onChange"),
	
	LessThan("<"),
	LessEqual("<="),
	Equal("=="),
	GreaterThan(">"),
	GreaterEqual(">=");

	private String operator = ""; //$NON-NLS-1$
	
	ExpressionOperator(String operator) {
		this.operator = operator;
	}
	
	public String getOperator() {
		return this.operator;
	}
	
	public static String[] getSyntaxValues() {
		List<String> values = new ArrayList<String>();
		for (ExpressionOperator operator : values()) {
			values.add(operator.getOperator());
		}
		return values.toArray(new String[]{});
	}
}
