/*
 * Unemployment insurance: the monthly contributions at the rates of js/insurance.js, and the
 * longest time benefits are paid after years of contributions (失业保险条例 1999, art. 17, in force
 * in 2024): at least 1 year 12 months, at least 5 years 18 months, 10 years and more 24 months.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['base', 'years'], '请输入缴费基数和缴费年限');
    if (numbers) {
        var years = numbers.years, months = years >= 10 ? 24 : years >= 5 ? 18 : years >= 1 ? 12 : 0;
        CalcPage.show(index, Insurance.rows(numbers.base, Insurance.rates.shiye).concat(
            [['months', '最长领取期限', months, '个月', '累计缴费满1年才能领取失业保险金。']]));
    }
}
