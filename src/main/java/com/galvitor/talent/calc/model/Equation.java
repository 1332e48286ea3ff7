package com.galvitor.talent.calc.model;

import java.math.BigDecimal;

/**
 * One equation of a group: a name and an expression whose operands are written {id}, the id of a
 * variable or of another equation of the group. The result is set by CalcManager.calculate.
 */
public class Equation implements Deletable
{

	private String id;
	private String groupKey;
	private String name;
	private String expression;
	private int sortOrder;
	private BigDecimal result;
	/**
	 * true once calculate has run on this equation; a null result then means it failed.
	 */
	private boolean calculated;

	public static String operand (String id)
	{
		return "{" + id + "}";
	}

	/**
	 * @return true when the expression uses the variable or equation with this id
	 */
	public boolean uses (String operandId)
	{
		return expression != null && expression.contains(operand(operandId));
	}

	@Override
	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getGroupKey ()
	{
		return groupKey;
	}

	public void setGroupKey (String groupKey)
	{
		this.groupKey = groupKey;
	}

	public String getName ()
	{
		return name;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public String getExpression ()
	{
		return expression;
	}

	public void setExpression (String expression)
	{
		this.expression = expression;
	}

	public int getSortOrder ()
	{
		return sortOrder;
	}

	public void setSortOrder (int sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public BigDecimal getResult ()
	{
		return result;
	}

	public boolean isCalculated ()
	{
		return calculated;
	}

	public void setResult (BigDecimal result, boolean calculated)
	{
		this.result = result;
		this.calculated = calculated;
	}
}
