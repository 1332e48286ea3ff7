/*
 * Interest, dividends and bonuses (利息、股息、红利所得): each payment pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入利息股息红利');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(n.income), null, n.income, '税后收入'));
    }
}
