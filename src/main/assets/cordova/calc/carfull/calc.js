/*
 * Buying a car outright: the price plus the taxes and first year's insurance of js/car.js.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['price'], '请输入裸车价');
    if (numbers) {
        var price = numbers.price, taxes = Car.taxes(price, values.displacement);
        var insurance = Car.insurance(price, values.seats, values.limit);
        CalcPage.show(index, taxes.rows.concat(insurance.rows,
            [['total', '购车总价', CalcPage.money(price + taxes.total + insurance.total), '元', '裸车价 + 税费 + 首年保险']]));
    }
}
