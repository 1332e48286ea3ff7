/*
 * Take-home pay (实得工资) of a month: the employee's insurance and housing fund on the contribution
 * base (js/insurance.js) and the salary tax (js/tax.js) come off the gross salary.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['salary', 'base', 'fund'], '请输入税前工资、缴费基数和公积金比例');
    if (n) {
        var insurance = Insurance.employee(n.base, n.fund), tax = Tax.salary(n.salary, insurance).tax;
        CalcPage.show(index, [['insurance', '五险一金', CalcPage.money(insurance), '元', '养老保险8%、医疗保险2%、失业保险0.5%和住房公积金。'],
                              ['tax', '个人所得税', CalcPage.money(tax), '元'],
                              ['pay', '实发工资', CalcPage.money(n.salary - insurance - tax), '元']]);
    }
}
