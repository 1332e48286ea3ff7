/*
 * Salary tax (工资、薪金所得) of a month: salary less the insurance paid, the special additional
 * deductions and the 5000 allowance, taxed by the monthly table of js/tax.js.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['salary', 'insurance', 'special'], '请输入税前工资和扣除金额');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.salary(n.salary, n.insurance + n.special),
            '税前工资减去五险一金、专项附加扣除和每月5000元的基本减除费用。', n.salary - n.insurance, '税后工资'));
    }
}
