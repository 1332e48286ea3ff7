/*
 * Yield to maturity of a bond bought at a clean price on a day and held until it matures
 * (Bond.maturity); the coupon dates fall yearly or half-yearly back from the maturity date.
 */
function calculate(index, values) {
    var message = '请输入买入价格和票面利率，到期日期须晚于买入日期';
    var v = CalcPage.numbers(values, ['price', 'rate'], message);
    var day = CalcDate.day(values.buydate), end = CalcDate.day(values.enddate);
    if (!v) {
        return;
    }
    if (!(v.price > 0 && end > day)) {
        CalcPage.toast(message);
        return;
    }
    var bond = Bond.maturity(v.price, v.rate, +values.frequency, day, end, +values.tax);
    CalcPage.show(index, [['accrued', '应计利息', CalcPage.money(bond.accrued), '元', '上次付息日至买入日的票面利息，买方另付给卖方。'],
                          ['full', '买入全价', CalcPage.money(bond.full), '元'],
                          ['days', '剩余天数', end - day, '天'],
                          ['yield', '到期收益率', CalcPage.fixed(bond.yield, 2), '%']]);
}
