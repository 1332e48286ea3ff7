package com.galvitor.talent.calc.model;

/**
 * The time source for sort orders of user-added variables.
 */
public final class Clock
{

	private Clock ()
	{
	}

	/**
	 * @return the current time in milliseconds
	 */
	public static long now ()
	{
		return System.currentTimeMillis();
	}
}
