/*
 * Buying a car on a loan: the down payment share of the price, the rest repaid in equal monthly
 * payments (Loan.repay), and the taxes and first year's insurance of js/car.js paid at once.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['price', 'rate'], '请输入裸车价和年利率');
    if (numbers) {
        var price = numbers.price, down = price * values.down / 100, months = values.years * 12;
        var loan = Loan.repay(price - down, numbers.rate, months, 'interest'), taxes = Car.taxes(price, values.displacement);
        var insurance = Car.insurance(price, values.seats, values.limit), costs = taxes.total + insurance.total;
        CalcPage.result(index, 'normal', [
            CalcPage.group('loan', [CalcPage.element('down', '首付款', CalcPage.money(down), '元'),
                                    CalcPage.element('principal', '贷款金额', CalcPage.money(price - down), '元'),
                                    CalcPage.element('monthly', '月供', CalcPage.money(loan.monthly), '元', months + '个月等额本息'),
                                    CalcPage.element('interest', '支付利息', CalcPage.money(loan.interest), '元')]),
            CalcPage.group('costs', taxes.rows.concat(insurance.rows).map(function (row) {
                return CalcPage.element.apply(null, row);
            })),
            CalcPage.group('total', [CalcPage.element('first', '首期付款', CalcPage.money(down + costs), '元', '首付款 + 税费 + 首年保险'),
                                     CalcPage.element('total', '购车总花费', CalcPage.money(price + costs + loan.interest), '元')])
        ]);
    }
}
