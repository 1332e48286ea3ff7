/*
 * Contracted or leased business income (承包承租经营所得) of a year: the income less 5000 for each
 * month of business, taxed by the business table of js/tax.js.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income', 'months'], '请输入经营所得和经营月数');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.levy(Tax.business, n.income - Tax.allowance * n.months),
            '全年所得减去每月5000元的必要费用。', n.income, '税后所得'));
    }
}
