/*
 * Foreign-currency time deposit: simple interest of the annual rate for the months of the term,
 * free of tax (interest on savings has been exempt since 2008-10-09, still so in 2024).
 */
function calculate(index, values) {
    var v = CalcPage.numbers(values, ['amount', 'rate'], '请输入存款金额和年利率');
    if (v) {
        var interest = v.amount * v.rate / 100 * values.months / 12;
        CalcPage.show(index, [['interest', '到期利息', CalcPage.money(interest), values.currency],
                              ['total', '本息合计', CalcPage.money(v.amount + interest), values.currency]]);
    }
}
