package com.galvitor.talent.calc.model;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.calc.touch.CalcTouchManager;
import com.galvitor.talent.common.data.DataManager;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Holds the one group that the equation screens work on, and computes its equations.
 */
public class CalcManager
{

	private static CalcManager instance;

	private CalcEngine currentGroup;

	private CalcManager ()
	{
	}

	public static CalcManager getInstance ()
	{
		if (instance == null)
		{
			instance = new CalcManager();
		}
		return instance;
	}

	public boolean isCurrentGroup (String groupKey)
	{
		return currentGroup != null && currentGroup.getKey()
		        .equals(groupKey);
	}

	public void loadGroup (String groupKey)
	{
		currentGroup = DataManager.getInstance()
		        .loadGroup(groupKey);
	}

	public CalcEngine getCurrentGroup ()
	{
		return currentGroup;
	}

	/**
	 * Reads the current group from storage again, into the same object, and computes it.
	 */
	public void refreshCurrentGroup ()
	{
		if (currentGroup != null)
		{
			CalcEngine loaded = DataManager.getInstance()
			        .loadGroup(currentGroup.getKey());
			if (loaded != null)
			{
				currentGroup.replaceWith(loaded);
			}
			calculate();
		}
	}

	/**
	 * Stores the group's name and shows it on its dashboard entry.
	 */
	public void saveGroup (CalcEngine group)
	{
		DataManager.getInstance()
		        .saveGroup(group);
		DashBoardManager.getInstance()
		        .renameItem(group.getKey(), group.getName());
	}

	/**
	 * Inserts the equation into the current group at index and computes the group.
	 */
	public void addEquation (int index, Equation equation)
	{
		List<Equation> equations = currentGroup.getEquations();
		equations.add(index, equation);
		for (int i = 0; i < equations.size(); i++)
		{
			equations.get(i)
			        .setSortOrder(i);
			DataManager.getInstance()
			        .saveEquation(equations.get(i));
		}
		calculate();
	}

	public void deleteEquation (Equation equation)
	{
		DataManager.getInstance()
		        .deleteEquation(equation);
		currentGroup.getEquations()
		        .remove(equation);
	}

	public void deleteVariable (EquationVariable variable)
	{
		DataManager.getInstance()
		        .deleteVariable(variable);
		currentGroup.getVariables()
		        .remove(variable);
	}

	/**
	 * Clears the entered values and the results.
	 */
	public void resetValues (CalcEngine group)
	{
		for (EquationVariable variable : group.getVariables())
		{
			variable.setValue(null);
			DataManager.getInstance()
			        .saveVariable(variable);
		}
		for (Equation equation : group.getEquations())
		{
			equation.setResult(null, false);
		}
	}

	/**
	 * Restores the built-in definition of the group, its name included.
	 */
	public void resetGroup (String groupKey)
	{
		if (DataManager.getInstance()
		        .restoreGroup(groupKey))
		{
			CalcEngine restored = DataManager.getInstance()
			        .loadGroup(groupKey);
			if (isCurrentGroup(groupKey))
			{
				currentGroup.replaceWith(restored);
			}
			DashBoardManager.getInstance()
			        .renameItem(groupKey, restored.getName());
		}
	}

	/**
	 * Computes every equation of the current group from its variables; an equation may use the
	 * results of others, and a variable without a value counts as 0. An equation that cannot be
	 * computed gets a null result.
	 */
	public void calculate ()
	{
		if (currentGroup == null)
		{
			return;
		}
		for (Equation equation : currentGroup.getEquations())
		{
			equation.setResult(null, false);
		}
		for (Equation equation : currentGroup.getEquations())
		{
			calculate(equation, new HashSet<String>());
		}
	}

	private BigDecimal calculate (Equation equation, Set<String> pending)
	{
		if (equation.isCalculated())
		{
			return equation.getResult();
		}
		// An equation met again before it is done depends on itself.
		if (!pending.add(equation.getId()))
		{
			return null;
		}
		BigDecimal result = null;
		Matcher matcher = CalcEngine.OPERAND.matcher(equation.getExpression());
		StringBuffer sb = new StringBuffer();
		boolean resolved = true;
		while (resolved && matcher.find())
		{
			BigDecimal value = operandValue(matcher.group(1), pending);
			resolved = value != null;
			if (resolved)
			{
				matcher.appendReplacement(sb, "(" + value.toPlainString() + ")");
			}
		}
		if (resolved)
		{
			matcher.appendTail(sb);
			result = CalcTouchManager.getInstance().evaluateValue(sb.toString());
		}
		pending.remove(equation.getId());
		equation.setResult(result, true);
		return result;
	}

	private BigDecimal operandValue (String id, Set<String> pending)
	{
		for (EquationVariable variable : currentGroup.getVariables())
		{
			if (variable.getId()
			        .equals(id))
			{
				return variable.getValue() == null ? BigDecimal.ZERO : variable.getValue();
			}
		}
		for (Equation equation : currentGroup.getEquations())
		{
			if (equation.getId()
			        .equals(id))
			{
				return calculate(equation, pending);
			}
		}
		return null;
	}
}
