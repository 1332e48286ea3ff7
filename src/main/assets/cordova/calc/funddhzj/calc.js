/*
 * Redeeming fund shares at the day's net asset value, less the redemption fee (js/fund.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['shares', 'nav', 'rate'], '请输入赎回份额、净值和费率');
    if (!n) {
        return;
    }
    var redeem = Fund.redeem(n.shares, n.nav, n.rate);
    CalcPage.show(index, [['gross', '赎回总额', CalcPage.money(redeem.gross), '元', '赎回份额 × 当日基金份额净值。'],
        ['fee', '赎回费用', CalcPage.money(redeem.fee), '元'],
        ['net', '赎回金额', CalcPage.money(redeem.net), '元', '赎回总额减去赎回费用，为到账的资金。']]);
}
