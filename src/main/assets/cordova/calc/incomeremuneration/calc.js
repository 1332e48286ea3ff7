/*
 * Labour remuneration (劳务报酬所得) of one payment: the income reduced by 800 or 20 percent is
 * withheld at 20, 30 or 40 percent (预扣率) by the table of js/tax.js.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['income'], '请输入劳务报酬');
    if (n) {
        var rows = Tax.rows(Tax.levy(Tax.labour, Tax.reduced(n.income)),
            '每次收入不超过4000元的减除800元，超过4000元的减除20%。', n.income, '税后收入');
        rows[1][1] = '预扣率';
        CalcPage.show(index, rows);
    }
}
