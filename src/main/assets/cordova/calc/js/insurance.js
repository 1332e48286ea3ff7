/*
 * Social insurance and housing fund (五险一金) on a monthly contribution base. Rates of 2024, the
 * national standard that most cities apply, in percent of the base as [employer, employee]:
 * pension 16 / 8, medical (maternity merged in) 8 / 2, unemployment 0.5 / 0.5, work injury 0.2 / 0
 * (the lowest industry class). The housing fund is 5 to 12 percent on each side, chosen per person.
 */
var Insurance = {
    rates: {yanglao: [16, 8], yiliao: [8, 2], shiye: [0.5, 0.5], gongshang: [0.2, 0]},
    // what the employee pays a month: the three insurances and the housing fund at fundRate percent
    employee: function (base, fundRate) {
        var rates = Insurance.rates;
        return base * (rates.yanglao[1] + rates.yiliao[1] + rates.shiye[1] + fundRate) / 100;
    },
    // result rows of the monthly contributions on base at rates [employer, employee]
    rows: function (base, rates) {
        var employer = base * rates[0] / 100, employee = base * rates[1] / 100;
        return [['employer', '单位缴纳', CalcPage.money(employer), '元/月', '单位缴费比例 ' + rates[0] + '%'],
                ['employee', '个人缴纳', CalcPage.money(employee), '元/月', '个人缴费比例 ' + rates[1] + '%'],
                ['total', '合计', CalcPage.money(employer + employee), '元/月']];
    }
};
