/*
 * Purchasing fund shares: the fee on the net-amount method (js/fund.js) and the net amount bought
 * at the day's net asset value.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['amount', 'rate', 'nav'], '请输入申购金额、费率和净值');
    if (!n) {
        return;
    }
    if (!(n.nav > 0)) {
        CalcPage.toast('请输入申购金额、费率和净值');
        return;
    }
    var buy = Fund.buy(n.amount, n.rate);
    CalcPage.show(index, [['fee', '申购费用', CalcPage.money(buy.fee), '元'],
        ['net', '净申购金额', CalcPage.money(buy.net), '元', '申购金额 / (1 + 申购费率)。'],
        ['shares', '申购份额', CalcPage.money(buy.net / n.nav), '份', '净申购金额 / 当日基金份额净值。']]);
}
