/*
 * Price-earnings ratio: share price / earnings per share. The dashboard lists this key under the
 * title 市盈率 with a P/E icon while CalcKeys calls it 可转债收益计算器; the user opens it by the
 * title, so the page computes what the title names. The key stays as the menu routes it.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['price', 'eps'], '请输入股价和每股收益');
    if (!n) {
        return;
    }
    if (!(n.eps > 0)) {
        CalcPage.toast('每股收益须大于0');
        return;
    }
    CalcPage.show(index, [['pe', '市盈率', CalcPage.fixed(n.price / n.eps, 2), '倍',
        '股价除以每股收益：收益不变时，以收益收回股价所需的年数。']]);
}
