/*
 * Installment deposit (零存整取): the same sum each month for a term, paid back with interest at
 * the end.
 */
function onTermChange(index, months) {
    Deposit.setRate(Deposit.installment[months]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入每月存入金额和年利率'), months = +values.term;
    if (input) {
        var principal = input.amount * months, interest = Deposit.monthly(input.amount, input.rate, months);
        CalcPage.show(index, [['principal', '本金合计', CalcPage.money(principal), '元'],
                              ['interest', '到期利息', CalcPage.money(interest), '元'],
                              ['total', '本息合计', CalcPage.money(principal + interest), '元']]);
    }
}
