/*
 * First year's car insurance: the compulsory traffic insurance and the commercial insurance of
 * js/car.js.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['price'], '请输入裸车价');
    if (numbers) {
        var insurance = Car.insurance(numbers.price, values.seats, values.limit);
        CalcPage.show(index, insurance.rows.concat([['total', '保费合计', CalcPage.money(insurance.total), '元']]));
    }
}
