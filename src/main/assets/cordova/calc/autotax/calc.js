/*
 * Taxes on buying a car: purchase tax and the yearly vehicle and vessel tax of js/car.js.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['price'], '请输入裸车价');
    if (numbers) {
        var taxes = Car.taxes(numbers.price, values.displacement);
        CalcPage.show(index, taxes.rows.concat([['total', '税费合计', CalcPage.money(taxes.total), '元']]));
    }
}
