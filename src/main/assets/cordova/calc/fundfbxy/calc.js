/*
 * A structured fund splits its parent fund into A shares, which earn the agreed annual rate
 * (simple interest over days / 365), and B shares, which take the rest of the parent's value:
 * B = (parent - A share x A) / (1 - A share). A and B start at the parent's starting value, and
 * the same amount invested in either gives its profit or loss.
 */
function calculate(index, values) {
    var message = '请输入净值、份额占比、收益率、天数和金额';
    var n = CalcPage.numbers(values, ['start', 'end', 'share', 'rate', 'days', 'amount'], message);
    if (!n) {
        return;
    }
    if (!(n.start > 0 && n.share > 0 && n.share < 100)) {
        CalcPage.toast(message);
        return;
    }
    var share = n.share / 100, a = n.start * (1 + n.rate / 100 * n.days / 365);
    var b = (n.end - share * a) / (1 - share), aChange = a / n.start - 1, bChange = b / n.start - 1;
    CalcPage.show(index, [['anav', 'A类期末净值', CalcPage.fixed(a, 4), '元'],
        ['arate', 'A类收益率', CalcPage.fixed(aChange * 100, 2), '%'],
        ['aprofit', 'A类损益', CalcPage.money(n.amount * aChange), '元'],
        ['bnav', 'B类期末净值', CalcPage.fixed(b, 4), '元', '(母基金期末净值 - A类占比 × A类期末净值) / B类占比。'],
        ['brate', 'B类收益率', CalcPage.fixed(bChange * 100, 2), '%'],
        ['bprofit', 'B类损益', CalcPage.money(n.amount * bChange), '元']]);
}
