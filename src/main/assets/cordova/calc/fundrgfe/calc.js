/*
 * Subscribing to a fund in its offer: the fee on the net-amount method (js/fund.js), and the net
 * amount with the interest earned in the offer period bought at par, 1.00 yuan a share.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['amount', 'rate', 'interest'], '请输入认购金额、费率和利息');
    if (!n) {
        return;
    }
    var buy = Fund.buy(n.amount, n.rate);
    CalcPage.show(index, [['fee', '认购费用', CalcPage.money(buy.fee), '元'],
        ['net', '净认购金额', CalcPage.money(buy.net), '元', '认购金额 / (1 + 认购费率)。'],
        ['shares', '认购份额', CalcPage.money((buy.net + n.interest) / 1.00), '份', '(净认购金额 + 认购期利息) / 面值1.00元。']]);
}
