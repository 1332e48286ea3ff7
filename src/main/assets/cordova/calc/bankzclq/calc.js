/*
 * Sum deposited, taken out in parts (整存零取): the principal comes back in equal parts at each
 * interval; interest, paid at the end, runs on the average balance (the whole sum plus one part,
 * halved) for the term.
 */
function onTermChange(index, months) {
    Deposit.setRate(Deposit.installment[months]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率'), months = +values.term;
    if (input) {
        var count = months / values.every, part = input.amount / count;
        var interest = Deposit.byMonths((input.amount + part) / 2, input.rate, months);
        CalcPage.show(index, [['part', '每次支取', CalcPage.money(part), '元'], ['count', '支取次数', count, '次'],
                              ['interest', '到期利息', CalcPage.money(interest), '元'],
                              ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
    }
}
