/*
 * Buying foreign currency: the yuan an amount costs at the bank's selling rate (Forex).
 */
function calculate(index, values) {
    var v = CalcPage.numbers(values, ['amount', 'rate'], '请输入购汇金额和银行卖出价');
    if (v) {
        CalcPage.show(index, Forex.overQuota([['yuan', '所需人民币', CalcPage.money(Forex.yuan(v.amount, v.rate)), '元']],
                                             values.currency, v.amount));
    }
}
