/*
 * Holds the addresses of the bundled web calculator pages as string constants, so native code can
 * open a chosen calculator in a web view. Almost every address points at one page, cacl.html in
 * the app's packaged assets. The text after the hash, such as loan/tax or income/nzj, selects the
 * calculator and is read by the page's own script as a route. The first block spells each address
 * out in full, while the later blocks build the same form from URL_PREFIX. The class has no state
 * or behaviour beyond these values.
 */
package com.galvitor.talent.common.cordava;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * After changing one, the classes that use it must be rebuilt too, or they keep the old address.
 */
public class CalcPageUrls {

    /**
     * The part after the hash must match a route the page defines, character for character. A
     * mismatch is not caught by the compiler and only shows up when the page is opened.
     */
    public static final String LOAN_PREPAYMENT = "file:///android_asset/cordova/www/cacl.html#loan/prepayment";  // 提前还款
    public static final String LOAN_TAX = "file:///android_asset/cordova/www/cacl.html#loan/tax";  // 房产税
    public static final String LOAN_FUND = "file:///android_asset/cordova/www/cacl.html#loan/fund";  // 房贷
    public static final String LOAN_SECONDHAND = "file:///android_asset/cordova/www/cacl.html#loan/secondhand";  // 二手房交易税
    public static final String LOAN_SECONDHAND_HOUSE = "file:///android_asset/cordova/www/cacl.html#loan/secondhandhouse";  // 二手房交易

    // 存款
    public static final String DEPOSIT_CURRENT = "file:///android_asset/cordova/www/cacl.html#deposit/current";
    public static final String DEPOSIT_ZXZQ = "file:///android_asset/cordova/www/cacl.html#deposit/zxzq";  // 整存整取存款计算
    public static final String DEPOSIT_LXZQ = "file:///android_asset/cordova/www/cacl.html#deposit/lxzq";  // 零存整取、整存零取、存本取息存款计算
    public static final String DEPOSIT_DHLB = "file:///android_asset/cordova/www/cacl.html#deposit/dhlb";

    // 银行
    public static final String BANK_ZCLQ = "file:///android_asset/cordova/www/cacl.html#bank/zclq";
    public static final String BANK_CBQX = "file:///android_asset/cordova/www/cacl.html#bank/cbqx";
    public static final String BANK_TZCK = "file:///android_asset/cordova/www/cacl.html#bank/tzck";  //通知存款计算
    public static final String BANK_EDUCATION = "file:///android_asset/cordova/www/cacl.html#bank/education";

    public static final String INSURANCE_MEDICAL = "file:///android_asset/cordova/www/cacl.html#insurance/medical";  //医疗保险
    public static final String INSURANCE_GONGSHANG = "file:///android_asset/cordova/www/cacl.html#insurance/gongshang";  //工伤保险
    public static final String INSURANCE_YANGLAO = "file:///android_asset/cordova/www/cacl.html#insurance/yanglao";  // 养老保险
    public static final String INSURANCE_TUIXIU = "file:///android_asset/cordova/www/cacl.html#insurance/tuixiu";  // 退休时间
    public static final String INSURANCE_SHIYE = "file:///android_asset/cordova/www/cacl.html#insurance/shiye";  //失业保险
    public static final String INSURANCE_SHOUXIAN = "file:///android_asset/cordova/www/cacl.html#insurance/shouxian";

    public static final String SPORT_RUN_EXP = "file:///android_asset/cordova/www/cacl.html#sport/runexp";
    public static final String SPORT_RUN = "file:///android_asset/cordova/www/cacl.html#sport/run";  //跑步
    public static final String SPORT_BASAL = "file:///android_asset/cordova/www/cacl.html#sport/basal";  //基础代谢
    public static final String SPORT_EXP = "file:///android_asset/cordova/www/cacl.html#sport/exp";  //运动消耗
    public static final String SPORT_DAY_EXP = "file:///android_asset/cordova/www/cacl.html#sport/dayexp";  //日常消耗

    public static final String LIFE_BIRTH = "file:///android_asset/cordova/www/cacl.html#life/birth";  //生辰
    public static final String LIFE_MOBILE = "file:///android_asset/cordova/www/cacl.html#life/mobile";


    /**
     * This is the one address outside cacl.html. It names a separate page under www rather than
     * cordova/www, carries no hash route and does not use URL_PREFIX, so edits to the prefix leave
     * it alone.
     */
    public static final String BMI_INDEX_PAGE = "file:///android_asset/www/bmiindex.html";

    public static final String FOREX_DEPOSIT = "file:///android_asset/cordova/www/cacl.html#forex/deposit";  // 外汇存款
    public static final String FOREX_COMPARE = "file:///android_asset/cordova/www/cacl.html#forex/compare";

    public static final String PREGNANT_DUE = "file:///android_asset/cordova/www/cacl.html#pregnant/due";
    public static final String PREGNANT_SAFE = "file:///android_asset/cordova/www/cacl.html#pregnant/safe";
    public static final String PREGNANT_BABY = "file:///android_asset/cordova/www/cacl.html#pregnant/baby";
    public static final String PREGNANT_WOMAN = "file:///android_asset/cordova/www/cacl.html#pregnant/woman";
    public static final String PREGNANT_DATE = "file:///android_asset/cordova/www/cacl.html#pregnant/date";

    /**
     * Shared start of every routed address from here down; it ends in the hash, so each constant
     * adds only its route. The full literals above repeat this text rather than use it, so editing
     * the prefix changes only the constants that concatenate it, and the two groups would then
     * point at different pages.
     */
    private static final String URL_PREFIX = "file:///android_asset/cordova/www/cacl.html#";

    /**
     * Concatenating two constants is itself a constant expression, so these fields are still
     * inlined into callers, just like the full literals.
     */
    public static final String LIFE_LUCK = URL_PREFIX + "life/luck";
    public static final String LIFE_FATE = URL_PREFIX + "life/fate";
    public static final String LIFE_IP = URL_PREFIX + "life/ip";
    public static final String LIFE_IDENTITY = URL_PREFIX + "life/indentity";
    public static final String LIFE_DATE = URL_PREFIX + "life/date";
    public static final String LIFE_LUNAR = URL_PREFIX + "life/lunar";

    /**
     * Each route's first segment matches the group word in the constant's name; for example,
     * STOCK_BOND_PROFIT maps to stock/bond-profit, keeping its hyphen.
     */
    public static final String STOCK_JYSXF = URL_PREFIX + "stock/jysxf";
    public static final String STOCK_TZSY = URL_PREFIX + "stock/tzsy";
    public static final String STOCK_BBMC = URL_PREFIX + "stock/bbmc";
    public static final String STOCK_BOND_PROFIT = URL_PREFIX + "stock/bond-profit";

    // 基金
    public static final String FUND_RGFE = URL_PREFIX + "fund/rgfe";
    public static final String FUND_SGFE = URL_PREFIX + "fund/sgfe";
    public static final String FUND_DHZJ = URL_PREFIX + "fund/dhzj";
    public static final String FUND_FBXY = URL_PREFIX + "fund/fbxy";
    // 债券
    public static final String BOND_SYL = URL_PREFIX + "bond/syl";
    public static final String BOND_DQSYL = URL_PREFIX + "bond/dqsyl";
    public static final String BOND_RGSYL = URL_PREFIX + "bond/rgsyl";
    public static final String BOND_MMBJ = URL_PREFIX + "bond/mmbj";
    /**
     * CAR_ and AUTO_ constants use the different first segments car and auto, so they address
     * separate route groups even though their names are alike.
     */
    public static final String CAR_FULL = URL_PREFIX + "car/full";
    public static final String CAR_LOAN = URL_PREFIX + "car/loan";
    // 汽车
    public static final String AUTO_INSURANCE = URL_PREFIX + "auto/insurance";
    public static final String AUTO_TAX = URL_PREFIX + "auto/tax";
    public static final String AUTO_FUEL = URL_PREFIX + "auto/fuel";
    // 外汇
    public static final String FOREX_BUY = URL_PREFIX + "forex/buy";
    public static final String FOREX_SETTLE = URL_PREFIX + "forex/settle";
    public static final String FOREX_EXCHANGE = URL_PREFIX + "forex/exchange";

    public static final String COMMON_RADIX = URL_PREFIX + "common/radix";

    /**
     * The life route group is spread out: LIFE_BIRTH and LIFE_MOBILE are full literals above,
     * LIFE_LUCK through LIFE_LUNAR concatenate the prefix, and these size routes follow, all under
     * the life segment.
     */
    public static final String LIFE_SIZE = URL_PREFIX + "life/size";
    public static final String LIFE_MAN_SIZE = URL_PREFIX + "life/mansize";
    public static final String LIFE_WOMAN_SIZE = URL_PREFIX + "life/womansize";
    public static final String LIFE_CHILD_SIZE = URL_PREFIX + "life/childsize";
    public static final String LIFE_WENXIONG = URL_PREFIX + "life/wenxiong";

    public static final String INCOME_INCOME = URL_PREFIX + "income/income"; // 工资/薪金所得个人所得税计算
    public static final String INCOME_REAL = URL_PREFIX + "income/real-income"; // 实得工资计算
    public static final String INCOME_REMUNERATION = URL_PREFIX + "income/remuneration"; // 劳务报酬所得个人所得税计算
    public static final String INCOME_PERSONAL = URL_PREFIX + "income/personal"; // 个体工商户生产经营所得个人所得税计算
    public static final String INCOME_CBCZ = URL_PREFIX + "income/cbcz"; // 承包承租经营所得个人所得税计算
    public static final String INCOME_NZJ = URL_PREFIX + "income/nzj"; // 年终奖个人所得税计算
    public static final String INCOME_GCSD = URL_PREFIX + "income/gcsd"; // 个人工程所得个人所得税计算
    public static final String INCOME_TXQSY = URL_PREFIX + "income/txqsy"; // 特许权使用费所得个人所得税计算
    public static final String INCOME_CCZL = URL_PREFIX + "income/cczl"; // 财产租赁所得个人所得税计算
    public static final String INCOME_CCZR = URL_PREFIX + "income/cczr"; // 财产转让所得个人所得税计算
    public static final String INCOME_LXGXHL = URL_PREFIX + "income/lxgxhl"; // 利息、股息、红利所得个人所得税计算
    public static final String INCOME_OURSD = URL_PREFIX + "income/oursd"; // 偶然所得个人所得税计算
    public static final String INCOME_QTSD = URL_PREFIX + "income/qtsd"; // 其他所得个人所得税计算

    /**
     * Loan routes appear in both styles, the literal group near the top and these prefixed ones,
     * and they differ only in route text. A new loan address can use either style.
     */
    public static final String LOAN_AFFORDABILITY = URL_PREFIX + "loan/affordability"; // 贷款承受能力
    public static final String LOAN_EQUAL_INTEREST = URL_PREFIX + "loan/equalinterest"; // 商业贷款等额本息计算
    public static final String LOAN_EQUAL_PRINCIPAL = URL_PREFIX + "loan/equalprincipal"; // 商业贷款等额本金计算
    /**
     * The NORMAL variants are distinct routes, equalinterestnormal and equalprincipalnormal,
     * rather than options on the plain routes, so each needs its own constant.
     */
    public static final String LOAN_EQUAL_INTEREST_NORMAL = URL_PREFIX + "loan/equalinterestnormal";
    public static final String LOAN_EQUAL_PRINCIPAL_NORMAL = URL_PREFIX + "loan/equalprincipalnormal";
    public static final String LOAN_HOUSE = URL_PREFIX + "loan/house"; // 房贷

}
