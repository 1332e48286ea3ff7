/*
 * Compound interest (复利): the interest of each year is added to the principal, so the sum grows
 * by (1 + rate) a year.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate', 'years'], '请输入本金、年利率和年数');
    if (input) {
        var total = input.amount * Math.pow(1 + input.rate / 100, input.years);
        CalcPage.show(index, [['total', '本息合计', CalcPage.money(total), '元'],
                              ['interest', '利息', CalcPage.money(total - input.amount), '元']]);
    }
}
