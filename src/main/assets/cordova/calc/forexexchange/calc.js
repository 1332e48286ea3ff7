/*
 * One foreign currency into another: the bank buys the first at its buying rate and sells the
 * second at its selling rate, both in yuan per 100 units (Forex).
 */
function calculate(index, values) {
    var message = '请输入卖出金额和两种币种的牌价';
    var v = CalcPage.numbers(values, ['amount', 'buy', 'sell'], message);
    if (!v) {
        return;
    }
    if (!(v.sell > 0)) {
        CalcPage.toast(message);
        return;
    }
    var yuan = Forex.yuan(v.amount, v.buy);
    CalcPage.show(index, [['yuan', '折合人民币', CalcPage.money(yuan), '元'],
                          ['amount', '可兑换', CalcPage.money(Forex.foreign(yuan, v.sell)), values.to],
                          ['cross', '1' + values.from + '兑', CalcPage.fixed(v.buy / v.sell, 4), values.to]]);
}
