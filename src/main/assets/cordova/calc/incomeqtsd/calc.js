/*
 * Other income (其他所得) taxed as incidental income: each payment pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入其他所得');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(n.income), null, n.income, '税后收入'));
    }
}
