/*
 * Costs of buying a family passenger car, with the rules of 2024:
 * - purchase tax (车辆购置税法, 2019): 10% of the price without its 13% VAT; the new-energy
 *   exemption is not modelled;
 * - vehicle and vessel tax (车船税法, 2012) a year by displacement class up to 1.0, 1.6, 2.0, 2.5,
 *   3.0, 4.0 litres and above, at the amounts Beijing sets within the national ranges;
 * - compulsory traffic insurance (交强险) base premium: 950 yuan under 6 seats, 1100 from 6 seats;
 * - commercial insurance, base premiums of the industry's model clauses for family cars before any
 *   discount: car damage 459 yuan plus 1.088% of the price, third party by limit and seats.
 */
var Car = {
    vesselTaxes: [300, 420, 480, 900, 1920, 3480, 5280],
    traffic: [950, 1100],
    // third party limit (10 000 yuan) -> [under 6 seats, 6 seats and more]
    thirdParty: {'5': [710, 659], '10': [1026, 928], '20': [1270, 1131], '50': [1721, 1507], '100': [2242, 1963]},
    // result rows and sum of the purchase tax and the vehicle and vessel tax
    taxes: function (price, displacement) {
        var tax = price / 1.13 * 0.1, vessel = Car.vesselTaxes[+displacement];
        return {total: tax + vessel, rows: [
            ['tax', '购置税', CalcPage.money(tax), '元', '车价 ÷ 1.13 × 10%'],
            ['vessel', '车船税', CalcPage.money(vessel), '元/年', '按排量每年缴纳，以北京标准计，各地略有不同。']]};
    },
    // result rows and sum of the first year's compulsory and commercial insurance
    insurance: function (price, seats, limit) {
        var traffic = Car.traffic[+seats], damage = 459 + price * 0.01088, third = Car.thirdParty[limit][+seats];
        return {total: traffic + damage + third, rows: [
            ['traffic', '交强险', CalcPage.money(traffic), '元'],
            ['damage', '车辆损失险', CalcPage.money(damage), '元', '459元 + 车价 × 1.088%'],
            ['third', '第三者责任险', CalcPage.money(third), '元']]};
    }
};
