/*
 * Principal kept, interest taken (存本取息): the interest of the term is paid out in equal parts at
 * each interval and the principal at the end.
 */
function onTermChange(index, months) {
    Deposit.setRate(Deposit.installment[months]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率'), months = +values.term;
    if (input) {
        var count = months / values.every, interest = Deposit.byMonths(input.amount, input.rate, months);
        CalcPage.show(index, [['part', '每次取息', CalcPage.money(interest / count), '元'], ['count', '取息次数', count, '次'],
                              ['interest', '利息合计', CalcPage.money(interest), '元']]);
    }
}
