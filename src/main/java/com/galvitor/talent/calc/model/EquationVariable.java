package com.galvitor.talent.calc.model;

import java.math.BigDecimal;

/**
 * A named numeric input of one group. index and totalCount only tell the input row where it stands.
 */
public class EquationVariable implements Deletable
{

	private String id;
	private String name;
	private String groupKey;
	private int variableType;
	private int valueType;
	private int itemType;
	private long sortOrder;
	/**
	 * null until a value is entered; calculate counts it as 0.
	 */
	private BigDecimal value;
	private int index;
	private int totalCount;

	@Override
	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getName ()
	{
		return name;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public String getGroupKey ()
	{
		return groupKey;
	}

	public void setGroupKey (String groupKey)
	{
		this.groupKey = groupKey;
	}

	public int getVariableType ()
	{
		return variableType;
	}

	public void setVariableType (int variableType)
	{
		this.variableType = variableType;
	}

	public int getValueType ()
	{
		return valueType;
	}

	public void setValueType (int valueType)
	{
		this.valueType = valueType;
	}

	public int getItemType ()
	{
		return itemType;
	}

	public void setItemType (int itemType)
	{
		this.itemType = itemType;
	}

	public long getSortOrder ()
	{
		return sortOrder;
	}

	public void setSortOrder (long sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public BigDecimal getValue ()
	{
		return value;
	}

	public void setValue (BigDecimal value)
	{
		this.value = value;
	}

	public void setDoubleValue (double value)
	{
		this.value = BigDecimal.valueOf(value);
	}

	public int getIndex ()
	{
		return index;
	}

	public void setIndex (int index)
	{
		this.index = index;
	}

	public int getTotalCount ()
	{
		return totalCount;
	}

	public void setTotalCount (int totalCount)
	{
		this.totalCount = totalCount;
	}
}
