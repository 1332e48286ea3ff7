/*
 * Education savings (教育储蓄): paid in each month like 零存整取, at most 20 000 yuan in all, at the
 * fixed-deposit rate of one or three years, six years at the five-year rate.
 */
function onTermChange(index, months) {
    Deposit.setRate(Deposit.fixed[Math.min(months, 60)]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入每月存入金额和年利率'), months = +values.term;
    if (!input) {
        return;
    }
    var principal = input.amount * months, interest = Deposit.monthly(input.amount, input.rate, months);
    if (principal > 20000) {
        CalcPage.toast('教育储蓄本金合计最高2万元');
        return;
    }
    CalcPage.show(index, [['principal', '本金合计', CalcPage.money(principal), '元'],
                          ['interest', '到期利息', CalcPage.money(interest), '元'],
                          ['total', '本息合计', CalcPage.money(principal + interest), '元']]);
}
