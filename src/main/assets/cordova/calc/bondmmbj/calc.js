/*
 * Buying and selling compared: at one trade price the seller earns a holding-period yield on what
 * was paid (Bond.simple) and the buyer a yield to maturity (Bond.maturity).
 */
function calculate(index, values) {
    var message = '请输入票面利率和买卖价格，日期须依次为买入、成交、到期';
    var v = CalcPage.numbers(values, ['rate', 'buy', 'price'], message);
    var bought = CalcDate.day(values.buydate), day = CalcDate.day(values.tradedate), end = CalcDate.day(values.enddate);
    if (!v) {
        return;
    }
    if (!(v.buy > 0 && v.price > 0 && bought < day && day < end)) {
        CalcPage.toast(message);
        return;
    }
    var interest = v.rate * (1 - values.tax / 100) * (day - bought) / 365;
    var bond = Bond.maturity(v.price, v.rate, +values.frequency, day, end, +values.tax);
    CalcPage.show(index, [['days', '卖方持有天数', day - bought, '天'],
                          ['seller', '卖方持有期收益率', CalcPage.fixed(Bond.simple(v.buy, v.price, interest, day - bought), 2), '%'],
                          ['buyer', '买方到期收益率', CalcPage.fixed(bond.yield, 2), '%', '买方按成交价加应计利息付款，持有到期的年收益率。']]);
}
