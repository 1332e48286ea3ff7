/*
 * Business income of a sole proprietor (个体工商户生产经营所得) in a year: income less costs and
 * the allowance of 5000 a month, taxed by the business table of js/tax.js.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income', 'cost'], '请输入收入总额和成本费用');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.levy(Tax.business, n.income - n.cost - Tax.allowance * 12),
            '全年收入总额减去成本、费用、损失和每年60000元的减除费用。', n.income - n.cost, '税后所得'));
    }
}
