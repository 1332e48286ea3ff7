/*
 * Holding-period yield: a bond bought and sold at clean prices earns the price difference and the
 * coupon of the days held, after tax, as a yearly rate (Bond.simple).
 */
function calculate(index, values) {
    var message = '请输入买卖价格、票面利率和持有天数';
    var v = CalcPage.numbers(values, ['buy', 'sell', 'rate', 'days'], message);
    if (!v) {
        return;
    }
    if (!(v.buy > 0 && v.days > 0)) {
        CalcPage.toast(message);
        return;
    }
    var interest = v.rate * (1 - values.tax / 100) * v.days / 365;
    CalcPage.show(index, [['interest', '利息收入', CalcPage.money(interest), '元', '每百元面值在持有期内所得的票面利息，已扣利息税。'],
                          ['profit', '持有期收益', CalcPage.money(v.sell - v.buy + interest), '元'],
                          ['yield', '持有期收益率', CalcPage.fixed(Bond.simple(v.buy, v.sell, interest, v.days), 2), '%', '按一年365天折算的年收益率。']]);
}
