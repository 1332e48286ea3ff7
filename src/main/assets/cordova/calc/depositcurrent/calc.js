/*
 * Current deposit (活期): interest by the day from the deposit date to the withdrawal date.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率'), days = input && Deposit.days(values);
    if (!days) {
        return;
    }
    var interest = Deposit.byDays(input.amount, input.rate, days);
    CalcPage.show(index, [['days', '存期', days, '天'], ['interest', '利息', CalcPage.money(interest), '元'],
                          ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
}
