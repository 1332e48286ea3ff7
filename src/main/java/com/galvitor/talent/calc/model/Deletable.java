package com.galvitor.talent.calc.model;

/**
 * An equation or a variable of a group. Equations name their operands by id, so one that another
 * equation uses must not be deleted (see CalcEngine.isReferenced).
 */
public interface Deletable
{

	String getId ();
}
