/*
 * Deposit without a fixed term (定活两便): under three months at the current rate; from three
 * months, half a year or a year on at 60 percent of the fixed rate of that term, counted by the day.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount'], '请输入存入金额'), days = input && Deposit.days(values);
    if (!days) {
        return;
    }
    var start = CalcDate.day(values.start), end = CalcDate.day(values.end), rate = Deposit.current;
    var terms = [3, 6, 12];
    for (var i = 0; i < terms.length && CalcDate.addMonths(start, terms[i]) <= end; i++) {
        rate = Deposit.fixed[terms[i]] * 0.6;
    }
    var interest = Deposit.byDays(input.amount, rate, days);
    CalcPage.show(index, [['days', '存期', days, '天'], ['rate', '年利率', CalcPage.fixed(rate, 2), '%'],
                          ['interest', '利息', CalcPage.money(interest), '元'],
                          ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
}
