/*
 * Licence fees (特许权使用费所得) of one payment: the income reduced by 800 or 20 percent pays
 * 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入特许权使用费');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(Tax.reduced(n.income)),
            '每次收入不超过4000元的减除800元，超过4000元的减除20%。', n.income, '税后收入'));
    }
}
