/*
 * Profit or loss of buying shares at one price and selling them at another, after the costs of
 * both trades (js/stock.js); the return is on what the purchase cost with its fees.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['buy', 'sell', 'shares', 'commission'], '请输入买卖价格、数量和佣金费率');
    if (!n) {
        return;
    }
    var bought = n.buy * n.shares, sold = n.sell * n.shares;
    var buyCosts = Stock.costs(bought, n.commission, false).total, costs = buyCosts + Stock.costs(sold, n.commission, true).total;
    var profit = sold - bought - costs;
    CalcPage.show(index, [['bought', '买入金额', CalcPage.money(bought), '元'],
        ['sold', '卖出金额', CalcPage.money(sold), '元'],
        ['costs', '交易费用', CalcPage.money(costs), '元', '买卖两笔的佣金、过户费和卖出的印花税。'],
        ['profit', '净盈亏', CalcPage.money(profit), '元', '卖出金额减去买入金额和交易费用，负数为亏损。'],
        ['rate', '收益率', CalcPage.fixed(profit / (bought + buyCosts) * 100, 2), '%', '净盈亏除以买入金额与买入费用之和。']]);
}
