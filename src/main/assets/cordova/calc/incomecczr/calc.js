/*
 * Property transfer (财产转让所得): the income less the original value of the property and the
 * reasonable costs of the sale pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income', 'cost', 'fees'], '请输入转让收入、财产原值和合理费用');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(n.income - n.cost - n.fees),
            '转让收入减去财产原值和合理费用。', n.income, '税后收入'));
    }
}
