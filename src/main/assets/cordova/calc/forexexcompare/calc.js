/*
 * The same purchase at two banks' selling rates: the yuan each asks, the cheaper one and the saving.
 */
function calculate(index, values) {
    var v = CalcPage.numbers(values, ['amount', 'a', 'b'], '请输入购汇金额和两家银行的卖出价');
    if (v) {
        var a = Forex.yuan(v.amount, v.a), b = Forex.yuan(v.amount, v.b);
        CalcPage.show(index, [['a', '甲银行需', CalcPage.money(a), '元'], ['b', '乙银行需', CalcPage.money(b), '元'],
                              ['cheaper', '更划算', a < b ? '甲银行' : b < a ? '乙银行' : '两家相同'],
                              ['saving', '可节省', CalcPage.money(Math.abs(a - b)), '元']]);
    }
}
