/*
 * Settling foreign currency: the yuan an amount brings at the bank's spot or cash buying rate (Forex).
 */
function onKindChange(index, payload, json) {
    CalcPage.setVisible(['spot'], payload == 'spot');
    CalcPage.setVisible(['cash'], payload == 'cash');
}

function calculate(index, values) {
    var v = CalcPage.numbers(values, ['amount', values.kind], '请输入结汇金额和银行买入价');
    if (v) {
        CalcPage.show(index, Forex.overQuota([['yuan', '可得人民币', CalcPage.money(Forex.yuan(v.amount, v[values.kind])), '元']],
                                             values.currency, v.amount));
    }
}
