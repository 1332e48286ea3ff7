/*
 * The selling price at which the sale, less its costs, brings back the purchase with its costs
 * (js/stock.js). The sale's amount is cost / (1 - commission - stamp - transfer rates); where
 * that commission falls under the minimum, it is (cost + minimum) / (1 - stamp - transfer rates).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['price', 'shares', 'commission'], '请输入买入价格、数量和佣金费率');
    if (!n) {
        return;
    }
    if (!(n.price * n.shares > 0)) {
        CalcPage.toast('请输入买入价格、数量和佣金费率');
        return;
    }
    var bought = n.price * n.shares, cost = bought + Stock.costs(bought, n.commission, false).total;
    var taxes = (Stock.stampRate + Stock.transferRate) / 100, amount = cost / (1 - taxes - n.commission / 100);
    if (amount * n.commission / 100 < Stock.minCommission) {
        amount = (cost + Stock.minCommission) / (1 - taxes);
    }
    var price = amount / n.shares;
    CalcPage.show(index, [['cost', '买入成本', CalcPage.money(cost), '元', '买入金额加买入的佣金和过户费。'],
        ['price', '保本卖出价', CalcPage.fixed(price, 3), '元', '以此价格卖出，扣除卖出费用后收回买入成本。'],
        ['rise', '需上涨', CalcPage.fixed((price / n.price - 1) * 100, 2), '%']]);
}
