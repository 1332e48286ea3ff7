/*
 * Incidental income (偶然所得) such as prizes and winnings: each payment pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入偶然所得');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(n.income), null, n.income, '税后收入'));
    }
}
