/*
 * Taxes on selling a home (二手房交易税), rules of 2024-12-01 on: a home held under two years pays
 * VAT of 5 percent of the price net of it, and surcharges of 12 percent of the VAT halved until
 * 2027 (公告2023年第12号); the seller pays income tax of 1 percent of the net price (核定征收)
 * unless the home was held five years and is the family's only one; the buyer pays the deed tax on
 * the net price.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['price', 'area'], '请输入成交价和面积');
    if (!input) {
        return;
    }
    var net = input.price * 10000, vat = 0, income = 0;
    if (values.held == '0') {
        net = net / 1.05;
        vat = net * 0.05 * 1.06;
    }
    if (values.held != '5' || values.only != '1') {
        income = net / 100;
    }
    var deed = net * Loan.deedRate(input.area, values.home == '2') / 100;
    CalcPage.show(index, [['deed', '契税（买方）', CalcPage.money(deed), '元'],
                          ['vat', '增值税及附加（卖方）', CalcPage.money(vat), '元'],
                          ['income', '个人所得税（卖方）', CalcPage.money(income), '元'],
                          ['total', '税费合计', CalcPage.money(deed + vat + income), '元']]);
}
