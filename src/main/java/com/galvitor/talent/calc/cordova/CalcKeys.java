/*
 * Holds string constants used as calculator identifiers, element types and button states. Most
 * calculator keys start with a category prefix such as life, bank, stock, income, loan, fund or
 * sport, and in most cases the stored string is the field name in lowercase.
 * CordovaCalc.isCalcButtonHide lowercases its calcbutton value and compares it with buttonHide. A
 * key passed to CordovaCalcManager as a group name selects the asset folder cordova/calc/<key>, so
 * carloan leads to cordova/calc/carloan/ui.json.
 */
package com.galvitor.talent.calc.cordova;

/**
 * Every member is a public static final String, so the class is only read for its constants and
 * never instantiated by the shown code.
 */
public class CalcKeys {

    /**
     * These are the first life keys; their values are lowercase with no separator, and more life
     * keys are declared at the end of the class.
     */
    public static final String lifeIp = "lifeip";
    public static final String lifeIdentity = "lifeindentity";
    public static final String lifeDate = "lifedate";
    public static final String lifeLunar = "lifelunar";
    public static final String lifeManSize = "lifemansize";
    public static final String lifeWomanSize = "lifewomansize";
    public static final String lifeChildSize = "lifechildsize";
    public static final String lifeWenxiong = "lifewenxiong";
    public static final String lifeAstro = "lifeastro";
    /**
     * These are the bank keys; bankeducation is exactly the field name in lowercase, and the
     * annotated ones that follow keep the same pattern.
     */
    public static final String bankEducation = "bankeducation";
    /** 投资存款 */
    public static final String bankTzck = "banktzck";
    public static final String bankCbqx = "bankcbqx";
    public static final String bankZclq = "bankzclq";
    /**
     * The tool keys are not declared together: tooldaxie and toolfxshfs appear further down, so a
     * search by prefix has to cover the whole class.
     */
    public static final String toolFljs = "toolfljs";
    /**基数转化 */
    public static final String commonRadix = "commonradix";
    /** 股票计算 */
    public static final String commonGupiao = "commongupiao";
    /** 大写转化 */
    public static final String toolDaxie = "tooldaxie";
    public static final String toolFxshfs = "toolfxshfs";
    /**
     * The stock keys continue below with the bond-profit, jysxf and tzsy values, which are spread
     * across several documented constants.
     */
    public static final String stockBbmc = "stockbbmc";
    /**
     * 可转债收益计算器
     */
    public static final String stockBondProfit = "stockbond-profit";
    /**
     * 交易手续费
     */
    public static final String stockJysxf = "stockjysxf";
    /**
     * 投资收益
     */
    public static final String stockTzsy = "stocktzsy";

    /**
     * The car and auto keys use two different prefixes: carfull and carloan here, and
     * autoinsurance, autotax and autofuel further down.
     */
    public static final String carFull = "carfull";
    /**
     * 贷款计算器
     */
    public static final String carLoan = "carloan";
    /**
     * 车险计算器
     */
    public static final String autoInsurance = "autoinsurance";
    /**
     * 车船税计算器
     */
    public static final String autoTax = "autotax";
    /**
     * 二手房贷款计算器
     */
    public static final String loanSecondHandHouse = "loansecondhandhouse";

    /**
     * The income keys are split into two blocks, this one and the block after newIncome; the value
     * newincome itself does not start with income.
     */
    public static final String incomeTxqsy = "incometxqsy";
    public static final String incomeCczl = "incomecczl";
    public static final String incomeCczr = "incomecczr";
    /**
     * 利息股息红利
     */
    public static final String incomeLxgxhl = "incomelxgxhl";
    public static final String incomeOursd = "incomeoursd";
    /**
     * 其他所得
     */
    public static final String incomeQtsd = "incomeqtsd";
    /**
     * text类型
     */

    public static final String typeText = "text";
    /**
     * select类型
     */
    public static final String typeSelect = "select";
    /**
     * dateselect类型
     */
    public static final String typeDateSelect = "dateselect";
    /**
     * description类型
     */
    public static final String typeDescription = "description";
    /**
     * inputtext类型
     */
    public static final String typeInputText = "text";
    /**
     * hide button 隐藏
     */
    public static final String buttonHide = "hide";
    /**
     * normal button正常显示
     */
    public static final String buttonNormal = "normal";
    /**
     * list类型
     */
    public static final String typeList = "list";
    /**
     * 股票计算(另一种样式)
     */

    public static final String commonGupiaoAlt = "commongupiao";
    /**
     * 油耗计算
     */
    public static final String autoFuel = "autofuel";
    /**
     * 外汇买卖算
     */
    public static final String forexBuy = "forexbuy";
    /**
     * 外汇结算
     */
    public static final String forexSettle = "forexsettle";
    /**
     * 外汇兑换试算
     */
    public static final String forexExchange = "forexexchange";
    /**
     * 外汇定期
     */
    public static final String forexExDeposit = "forexexdeposit";
    /**
     * 外汇汇率比较
     */
    public static final String forexExCompare = "forexexcompare";
    /**
     * These are the bond keys; the fund and deposit blocks that follow use the same pattern of a
     * category prefix followed by a lowercase suffix.
     */
    public static final String bondSyl = "bondsyl";
    /**
     * 债券认购日收益
     */
    public static final String bondRgsyl= "bondrgsyl";
    public static final String bondDqsyl= "bonddqsyl";
    public static final String bondMmbj= "bondmmbj";

    public static final String fundDhzj= "funddhzj";

    public static final String fundFbxy= "fundfbxy";

    public static final String fundRgfe= "fundrgfe";

    public static final String fundSgfe= "fundsgfe";

    public static final String depositDhlb= "depositdhlb";

    public static final String depositLxzq= "depositlxzq";

    public static final String depositZxzq= "depositzxzq";

    /**
     * 活期存款
     */
    public static final String depositCurrent= "depositcurrent";


    public static final String newIncome = "newincome";

    public static final String incomeIncome = "incomeincome";

    /**
     * The hyphen is part of this value, so anything that looks the key up must use the string
     * exactly as written rather than rebuilding it from the field name.
     */
    public static final String incomeRealIncome = "incomereal-income";

    public static final String incomeRemuneration = "incomeremuneration";

    public static final String incomePersonal = "incomepersonal";

    public static final String incomeCbcz = "incomecbcz";

    public static final String incomeNzj  = "incomenzj";

    public static final String incomeGcsd  = "incomegcsd";

    /**
     * These are the loan keys; loansecondhandhouse, declared earlier, also uses this prefix.
     */
    public static final String loanAffordability = "loanaffordability";

    public static final String loanHouse = "loanhouse";

    public static final String loanPrepayment = "loanprepayment";

    public static final String loanTax = "loantax";

    public static final String loanFund = "loanfund";

    /**
     * The pregnant keys are plain lowercase joins of the prefix and a single word.
     */
    public static final String pregnantDue = "pregnantdue";

    public static final String pregnantSafe = "pregnantsafe";

    public static final String pregnantBaby = "pregnantbaby";

    public static final String pregnantWoman = "pregnantwoman";

    public static final String pregnantDate  = "pregnantdate";

    /**
     * These are the insurance keys; the suffixes are lowercase words with no separator.
     */
    public static final String insuranceMedical = "insurancemedical";

    public static final String insuranceGongshang  = "insurancegongshang";

    public static final String insuranceYanglao = "insuranceyanglao";

    public static final String insuranceTuixiu= "insurancetuixiu";

    public static final String insuranceShiye= "insuranceshiye";

    public static final String insuranceShouxian= "insuranceshouxian";

    /**
     * The sport keys include both sportexp and sportdayexp, which differ only in their middle
     * word.
     */
    public static final String sportRunExp= "sportrunexp";

    public static final String sportRun= "sportrun";

    public static final String sportBasal= "sportbasal";

    public static final String sportExp= "sportexp";

    public static final String sportDayExp= "sportdayexp";

    /**
     * These life keys continue the set declared at the top of the class.
     */
    public static final String lifeBirth= "lifebirth";
    public static final String lifeMobile= "lifemobile";
    public static final String lifeLuck= "lifeluck";
    public static final String lifeFate= "lifefate";


}
