/*
 * Fixed deposit (整存整取): one sum for a term of months, interest at the end.
 */
function onTermChange(index, months) {
    Deposit.setRate(Deposit.fixed[months]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率');
    if (input) {
        var interest = Deposit.byMonths(input.amount, input.rate, +values.term);
        CalcPage.show(index, [['interest', '到期利息', CalcPage.money(interest), '元'],
                              ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
    }
}
