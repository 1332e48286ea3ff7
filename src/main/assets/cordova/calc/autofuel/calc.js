/*
 * Fuel consumption: litres per 100 km and the fuel cost of a distance driven.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['distance', 'fuel', 'price'], '请输入里程、油量和油价');
    if (numbers && !(numbers.distance > 0)) {
        CalcPage.toast('行驶里程须大于0');
    } else if (numbers) {
        var cost = numbers.fuel * numbers.price;
        CalcPage.show(index, [['consumption', '百公里油耗', CalcPage.fixed(numbers.fuel / numbers.distance * 100, 2), '升'],
                              ['cost', '油费', CalcPage.money(cost), '元'],
                              ['perkm', '每公里油费', CalcPage.money(cost / numbers.distance), '元']]);
    }
}
