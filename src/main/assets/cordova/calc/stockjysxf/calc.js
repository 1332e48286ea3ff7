/*
 * The costs of one A-share trade: price and shares give the amount, the side and the commission
 * rate give the commission, stamp duty and transfer fee (js/stock.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['price', 'shares', 'commission'], '请输入成交价格、数量和佣金费率');
    if (!n) {
        return;
    }
    var amount = n.price * n.shares, costs = Stock.costs(amount, n.commission, values.side == 'sell');
    CalcPage.show(index, [['amount', '成交金额', CalcPage.money(amount), '元'],
        ['commission', '佣金', CalcPage.money(costs.commission), '元', '成交金额乘佣金费率，每笔不足5元按5元收取。'],
        ['stamp', '印花税', CalcPage.money(costs.stamp), '元', '卖出时按成交金额的0.05%收取，买入不收。'],
        ['transfer', '过户费', CalcPage.money(costs.transfer), '元', '买卖双方均按成交金额的0.001%收取。'],
        ['total', '费用合计', CalcPage.money(costs.total), '元']]);
}
