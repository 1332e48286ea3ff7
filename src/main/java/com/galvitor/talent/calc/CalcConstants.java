/*
 * Gathers the calculator's shared values in one class that cannot be instantiated. It holds fixed
 * expression tokens, int codes for format, rounding, angle and sign modes, display patterns and a
 * digit limit, and key labels. The string and int constants are compile-time constants that get
 * inlined into callers. The labels are read from the app's string resources through
 * CalcTalentApp.getResString during class initialization. Reading only inlined constants does not
 * trigger that initialization, but touching any label does, so the resource lookup must already
 * work by then. The labels keep the values from that first load.
 */
package com.galvitor.talent.calc;

import com.galvitor.talent.CalcTalentApp;
import com.puntek.calculator.R;

public class CalcConstants {
	
	/**
	 * Token names used when building expressions; they are fixed literals, kept apart from the
	 * resource-based labels further down, which are display text.
	 */
	public final static String RECIPROCAL_FN = "reciprocal";
	public final static String CUBE_FN = "cube";
    public final static String POWER_OP = "^";
	/**
	 * Template with empty argument slots on both sides of the comma.
	 */
	public final static String POW_FORMAT = "pow(,)";
	public final static String YROOT_FN = "yroot";
    public final static String OPEN_PAREN_SYMBOL = "(";
    public final static String CLOSE_PAREN_SYMBOL = ")";
    public final static String COMMA_SYMBOL = ",";
    public final static String EMPTY_PARENS = "()";
    /**
     * Exponent markers as they can appear in number strings: a bare e, e followed by an explicit
     * sign, and the upper-case form.
     */
    public final static String E_SYMBOL = "e";
    public final static String E_PLUS_SYMBOL = "e+";
    public final static String E_MINUS_SYMBOL = "e-";
    public final static String E_UPPER_SYMBOL = "E";
    
    public final static String DECIMAL_POINT = ".";
    
    /**
     * There is no FORMAT_MODE_5, so these codes are not a contiguous range and cannot serve as
     * array indexes.
     */
    public final static int FORMAT_MODE_1 = 1;
    public final static int FORMAT_MODE_2 = 2;
    public final static int FORMAT_MODE_3 = 3;
    public final static int FORMAT_MODE_4 = 4;
    public final static int FORMAT_MODE_6 = 6;
    public final static int FORMAT_MODE_7 = 7;
    
    public final static int ROUND_MODE_1 = 1;
    public final static int ROUND_MODE_2 = 2;
    public final static int ROUND_MODE_3 = 3;
    
    /**
     * Angle codes start at 0, unlike the other mode groups here, which start at 1.
     */
    public final static int ANGLE_MODE_0 = 0; 
    public final static int ANGLE_MODE_1 = 1;
    public final static int ANGLE_MODE_2 = 2; 
    
    public final static int SIGN_MODE_1 = 1; 
    public final static int SIGN_MODE_2 = 2;
    
    /**
     * In DecimalFormat pattern syntax, # marks an optional digit and the comma a grouping
     * separator, so this groups integer digits in threes, and the trailing point adds no fraction
     * digits by itself.
     */
    public final static String NUMBER_PATTERN = "#,###.";
    
    /**
     * In SimpleDateFormat syntax, yyyy gives a four-digit year and MM and dd give zero-padded
     * two-digit month and day, each followed by a literal CJK character.
     */
    public final static String DATE_PATTERN = "yyyy年MM月dd日";
    
    public final static String MINUS_SYMBOL = "-";
    
    public final static int MAX_DIGITS = 29;
    
    public final static String PLUS_SYMBOL = "+";
    
    public final static String ZERO_SYMBOL = "0";
    
    public final static String NEG_INFINITY_SYMBOL = "-\u221e";
    
    public final static String POS_INFINITY_SYMBOL = "+\u221e";
    
	// BEGIN public function labels (ie: 'sin')
    public final static String SIN_FN = "sin";
    public final static String COS_FN = "cos";
    public final static String TAN_FN = "tan";
    /**
     * Degree variants carry a trailing d, so sind and sin stay distinct strings.
     */
    public final static String SIN_DEG_FN = "sind";
    public final static String COS_DEG_FN = "cosd";
    public final static String TAN_DEG_FN = "tand";
    public final static String ASIN_FN = "asin";
    public final static String ACOS_FN = "acos";
    public final static String ATAN_FN = "atan";
    public final static String ASIN_DEG_FN = "asind";
    public final static String ACOS_DEG_FN = "acosd";
    public final static String ATAN_DEG_FN = "atand";
    /**
     * sin is a prefix of sinh and sind, and cos and tan have the same overlap, so these tokens
     * must be matched as whole names or longest first.
     */
    public final static String SINH_FN = "sinh";
    public final static String COSH_FN = "cosh";
    public final static String TANH_FN = "tanh";
    public final static String LN_FN = "ln";
    public final static String LOG_FN = "log";
    /**
     * SQR_FN is a prefix of SQRT_FN, so the same whole-name or longest-first rule applies to them.
     */
    public final static String SQR_FN = "sqr";
    public final static String SQRT_FN = "sqrt";
    public final static String FACT_FN = "fact";
    // END public function labels (ie: 'sin')
    
    
 // BEGIN general key labels
	public final static String DIGIT_0_LABEL = CalcTalentApp.getResString(R.string.zero);
	/**
	 * Each label is fetched once, when the class is initialized; because the fields are final,
	 * later resource or locale changes do not reach them.
	 */
	public final static String DIGIT_1_LABEL = CalcTalentApp.getResString(R.string.one);
	public final static String DIGIT_2_LABEL = CalcTalentApp.getResString(R.string.two);
	public final static String DIGIT_3_LABEL = CalcTalentApp.getResString(R.string.three);
	public final static String DIGIT_4_LABEL = CalcTalentApp.getResString(R.string.four);
	public final static String DIGIT_5_LABEL = CalcTalentApp.getResString(R.string.five);
	public final static String DIGIT_6_LABEL = CalcTalentApp.getResString(R.string.six);
	public final static String DIGIT_7_LABEL = CalcTalentApp.getResString(R.string.seven);
	public final static String DIGIT_8_LABEL = CalcTalentApp.getResString(R.string.eight);
	public final static String DIGIT_9_LABEL = CalcTalentApp.getResString(R.string.nine);

	/**
	 * Operator key labels come from resources, so they need not equal token strings such as
	 * PLUS_SYMBOL or MINUS_SYMBOL above.
	 */
	public final static String PLUS_LABEL = CalcTalentApp.getResString(R.string.plus);
	public final static String MINUS_LABEL = CalcTalentApp.getResString(R.string.minus);
	public final static String PRODUCT_LABEL = CalcTalentApp.getResString(R.string.product);
	public final static String DIVIDE_LABEL = CalcTalentApp.getResString(R.string.divide);
	public final static String NEGATE_LABEL = CalcTalentApp.getResString(R.string.negative_positive);
	public final static String DOT_LABEL = CalcTalentApp.getResString(R.string.dot);
	public final static String CANCEL_LABEL = CalcTalentApp.getResString(R.string.cancel);
	public final static String CLEAR_ENTRY_LABEL = CalcTalentApp.getResString(R.string.ce);
	public final static String DELETE_LABEL = CalcTalentApp.getResString(R.string.delete);
	public final static String SQRT_LABEL = CalcTalentApp.getResString(R.string.sqrt);
	public final static String SQUARE_LABEL = CalcTalentApp.getResString(R.string.square);
	public final static String EQUAL_LABEL = CalcTalentApp.getResString(R.string.equal);
	public final static String MEMORY_CLEAR_LABEL = CalcTalentApp.getResString(R.string.memory_cancel);
	public final static String MEMORY_PLUS_LABEL = CalcTalentApp.getResString(R.string.memory_plus);
	public final static String MEMORY_MINUS_LABEL = CalcTalentApp.getResString(R.string.memory_minus);
	public final static String MEMORY_RESULT_LABEL = CalcTalentApp.getResString(R.string.memory_result);
	//	END general key labels


	// BEGIN function layout labels
	    		public final static String SIN_LABEL = CalcTalentApp.getResString(R.string.sin);
	    		/**
	    		 * Function key labels are display text only; parsing relies on the *_FN tokens,
	    		 * which are fixed literals.
	    		 */
	    		public final static String COS_LABEL = CalcTalentApp.getResString(R.string.cos);
	    		public final static String TAN_LABEL = CalcTalentApp.getResString(R.string.tan);
	    		public final static String ARCSIN_LABEL = CalcTalentApp.getResString(R.string.arcsin);
	    		public final static String ARCCOS_LABEL = CalcTalentApp.getResString(R.string.arccos);
	    		public final static String ARCTAN_LABEL = CalcTalentApp.getResString(R.string.arctan);
	    		public final static String SINH_LABEL = CalcTalentApp.getResString(R.string.sinh);
	    		public final static String COSH_LABEL = CalcTalentApp.getResString(R.string.cosh);
	    		public final static String TANH_LABEL = CalcTalentApp.getResString(R.string.tanh);
	    		public final static String RECIPROCAL_LABEL = CalcTalentApp.getResString(R.string.reciprocal);
	    		public final static String CUBE_LABEL = CalcTalentApp.getResString(R.string.cube);
	    		public final static String PI_LABEL = CalcTalentApp.getResString(R.string.pi);
	    		public final static String OPEN_PAREN_LABEL = CalcTalentApp.getResString(R.string.open_paren);
	    		public final static String CLOSE_PAREN_LABEL = CalcTalentApp.getResString(R.string.close_paren);
	    		public final static String E_LABEL = CalcTalentApp.getResString(R.string.e);
	    		public final static String LN_LABEL = CalcTalentApp.getResString(R.string.ln);
	    		public final static String LOG_LABEL = CalcTalentApp.getResString(R.string.log);
	    		public final static String FACTORIAL_LABEL = CalcTalentApp.getResString(R.string.factorial);
	    		public final static String POWER_LABEL = CalcTalentApp.getResString(R.string.power);
	    		public final static String ENG_LABEL = CalcTalentApp.getResString(R.string.eng);
	    		public final static String EVOLUTION_LABEL = CalcTalentApp.getResString(R.string.evolution);
	// END function layout labels

		public final static String HYP_LABEL = CalcTalentApp.getResString(R.string.hyp);
		
		public final static String FN_LABEL = CalcTalentApp.getResString(R.string.fn);

	/**
	 * Private so the class, which only carries static fields, is never instantiated.
	 */
	private CalcConstants() {
	}
}
