/*
 * What home a family can afford (贷款承受能力): the loan that the monthly payment repays (等额本息)
 * plus the family's own funds gives the price, and over the area the price a square metre. The
 * default rate is the five-year LPR of 2025-05-20, 3.5 percent.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['funds', 'monthly', 'rate', 'area'], '请输入资金、月还款额、利率和面积');
    if (input && !(input.area > 0)) {
        CalcPage.toast('请输入面积');
    } else if (input) {
        var loan = Loan.principal(input.monthly, input.rate, values.years * 12), price = input.funds * 10000 + loan;
        CalcPage.show(index, [['loan', '可贷款额', CalcPage.money(loan), '元'], ['price', '可购房总价', CalcPage.money(price), '元'],
                              ['unit', '可购房单价', CalcPage.money(price / input.area), '元/平方米']]);
    }
}
