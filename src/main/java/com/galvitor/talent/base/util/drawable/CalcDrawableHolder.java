package com.galvitor.talent.base.util.drawable;

/**
 * The type of DashBoardActivity's action bar state, passed to ActionBarHelper.setup; it holds
 * nothing.
 */
public class CalcDrawableHolder {
}
