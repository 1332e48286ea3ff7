/*
 * Taxes on buying a new home (购房税费): the buyer pays the deed tax on the price; stamp duty on
 * buying a home is waived for individuals since 2008-11-01.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['price', 'area'], '请输入房屋总价和面积');
    if (input) {
        var rate = Loan.deedRate(input.area, values.home == '2');
        CalcPage.show(index, [['rate', '契税税率', rate, '%'],
                              ['deed', '契税', CalcPage.money(input.price * 100 * rate), '元', '个人购买住房免征印花税。']]);
    }
}
