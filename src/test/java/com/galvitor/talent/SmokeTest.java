package com.galvitor.talent;
import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.RobolectricTestRunner; import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest { @Test public void app() { assertTrue(RuntimeEnvironment.getApplication() instanceof CalcTalentApp); assertEquals("Calculator", CalcTalentApp.getResString(com.puntek.calculator.R.string.app_name)); } }
