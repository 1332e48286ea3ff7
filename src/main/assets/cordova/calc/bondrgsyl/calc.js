/*
 * Subscriber's yield: a bond bought at issue and held to maturity earns the coupons of its years,
 * after tax, and the face value less the issue price, as a yearly rate (Bond.simple).
 */
function calculate(index, values) {
    var message = '请输入发行价格、票面利率和债券期限';
    var v = CalcPage.numbers(values, ['price', 'rate', 'years'], message);
    if (!v) {
        return;
    }
    if (!(v.price > 0 && v.years > 0)) {
        CalcPage.toast(message);
        return;
    }
    var interest = v.rate * (1 - values.tax / 100) * v.years;
    CalcPage.show(index, [['interest', '利息收入', CalcPage.money(interest), '元', '每百元面值到期前所得的票面利息，已扣利息税。'],
                          ['profit', '到期收益', CalcPage.money(100 - v.price + interest), '元'],
                          ['yield', '认购收益率', CalcPage.fixed(Bond.simple(v.price, 100, interest, v.years * 365), 2), '%']]);
}
