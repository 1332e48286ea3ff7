/*
 * Royalties (稿酬所得) of one payment: the income reduced by 800 or 20 percent, and by 30 percent
 * more, pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入稿酬收入');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(Tax.reduced(n.income) * 0.7),
            '每次收入不超过4000元的减除800元，超过4000元的减除20%，再减按70%计算。', n.income, '税后收入'));
    }
}
