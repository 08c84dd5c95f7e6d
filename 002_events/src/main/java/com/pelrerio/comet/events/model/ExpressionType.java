/*
 * Lists the kinds of expression and tags each with a level: 0 for nodes, values, logic operators
 * and groups, and 1 for comparison and change functions. ExpressionModelFactory reads the level to
 * decide whether to add placeholder children.
 */
package com.pelrerio.comet.events.model;

import java.util.ArrayList;
import java.util.List;

public enum ExpressionType {

	Input(ExpressionConstants.LEVEL_DEFAULT), 
	Output(ExpressionConstants.LEVEL_DEFAULT), 
	Value(ExpressionConstants.LEVEL_DEFAULT), 
	And(ExpressionConstants.LEVEL_DEFAULT),
	Or(ExpressionConstants.LEVEL_DEFAULT),
	Group(ExpressionConstants.LEVEL_DEFAULT), 
	Undefinded(ExpressionConstants.LEVEL_DEFAULT), 
	
	OnChange(ExpressionConstants.LEVEL_FUNCTIONS),
	LessThan(ExpressionConstants.LEVEL_FUNCTIONS),
	LessEqual(ExpressionConstants.LEVEL_FUNCTIONS),
	Equal(ExpressionConstants.LEVEL_FUNCTIONS),
	GreaterThan(ExpressionConstants.LEVEL_FUNCTIONS),
	GreaterEqual(ExpressionConstants.LEVEL_FUNCTIONS);

	int level = -1;

	ExpressionType(int level) {
		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * Returns every constant in declaration order, Undefinded included.
	 */
	public static ExpressionType[] getAllExpressions() {
		List<ExpressionType> values = new ArrayList<ExpressionType>();
		for (ExpressionType v : values()) {
			values.add(v);
		}
		return values.toArray(new ExpressionType[] {});
	}

	/**
	 * Keeps declaration order and filters by exact level. For example,
	 * getExpressions(LEVEL_FUNCTIONS) gives the six types OnChange through GreaterEqual. A level
	 * that no constant has gives an empty array.
	 */
	public static ExpressionType[] getExpressions(int level) {
		List<ExpressionType> values = new ArrayList<ExpressionType>();
		for (ExpressionType v : values()) {
			if (level == v.getLevel()) {
				values.add(v);
			}
		}
		return values.toArray(new ExpressionType[] {});
	}

	public static class ExpressionConstants {
		public static final int LEVEL_DEFAULT = 0;
		public static final int LEVEL_FUNCTIONS = 1;
	}

}
