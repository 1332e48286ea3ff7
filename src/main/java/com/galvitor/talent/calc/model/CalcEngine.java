package com.galvitor.talent.calc.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An equation group: one user calculator on the dashboard, with its ordered equations and the
 * variables they are computed from.
 */
public class CalcEngine
{

	static final Pattern OPERAND = Pattern.compile("\\{([^{}]*)\\}");

	private String key;
	private String name;
	private long sortKey;
	private List<Equation> equations = new ArrayList<Equation>();
	private List<EquationVariable> variables = new ArrayList<EquationVariable>();

	public String getKey ()
	{
		return key;
	}

	public void setKey (String key)
	{
		this.key = key;
	}

	public String getName ()
	{
		return name;
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public long getSortKey ()
	{
		return sortKey;
	}

	public void setSortKey (long sortKey)
	{
		this.sortKey = sortKey;
	}

	public List<Equation> getEquations ()
	{
		return equations;
	}

	public List<EquationVariable> getVariables ()
	{
		return variables;
	}

	public void addVariable (EquationVariable variable)
	{
		variables.add(variable);
	}

	/**
	 * @return true when an equation of this group, other than item itself, uses item
	 */
	public boolean isReferenced (Deletable item)
	{
		for (Equation equation : equations)
		{
			if (equation != item && equation.uses(item.getId()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes the name and contents of a freshly loaded copy, so that screens holding this object or
	 * its lists see the stored state.
	 */
	void replaceWith (CalcEngine loaded)
	{
		name = loaded.name;
		sortKey = loaded.sortKey;
		equations.clear();
		equations.addAll(loaded.equations);
		variables.clear();
		variables.addAll(loaded.variables);
	}

	/**
	 * Writes each {id} operand of an expression as {name}.
	 */
	public String toDisplay (String expression)
	{
		Matcher matcher = OPERAND.matcher(expression);
		StringBuffer sb = new StringBuffer();
		while (matcher.find())
		{
			Deletable operand = findOperand(matcher.group(1), false);
			String text = operand == null ? matcher.group() : Equation.operand(nameOf(operand));
			matcher.appendReplacement(sb, Matcher.quoteReplacement(text));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Writes each {name} operand of a typed expression as {id}; variables are matched before
	 * equations, and an unknown name is kept.
	 */
	public String toStored (String text)
	{
		Matcher matcher = OPERAND.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (matcher.find())
		{
			Deletable operand = findOperand(matcher.group(1), true);
			String stored = operand == null ? matcher.group() : Equation.operand(operand.getId());
			matcher.appendReplacement(sb, Matcher.quoteReplacement(stored));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	private Deletable findOperand (String text, boolean byName)
	{
		for (EquationVariable variable : variables)
		{
			if (text.equals(byName ? variable.getName() : variable.getId()))
			{
				return variable;
			}
		}
		for (Equation equation : equations)
		{
			if (text.equals(byName ? equation.getName() : equation.getId()))
			{
				return equation;
			}
		}
		return null;
	}

	private static String nameOf (Deletable operand)
	{
		return operand instanceof Equation ? ((Equation) operand).getName()
		        : ((EquationVariable) operand).getName();
	}
}
