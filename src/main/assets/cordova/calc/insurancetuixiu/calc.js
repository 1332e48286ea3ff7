/*
 * Retirement time and basic pension.
 * Retirement age after the 2025 gradual-raise law (全国人大常委会 2024-09-13, from 2025-01-01): from
 * the old age of 60 (men) or 55 (women cadres) one month later for every 4 months of birth from
 * 1965-01 or 1970-01, up to 3 years; from 50 (women workers) one month for every 2 months of birth
 * from 1975-01, up to 5 years.
 * Monthly pension (国发〔2005〕38号): basic pension = local average monthly wage of the year before
 * retirement × (1 + average contribution index) / 2 × years × 1%, plus the personal account divided
 * by the months of its table for the retirement age in whole years.
 */
// old age: [first year of birth raised, months of birth a month of delay, longest delay in months]
var RAISES = {'60': [1965, 4, 36], '55': [1970, 4, 36], '50': [1975, 2, 60]};
// months the personal account is paid over, by retirement age from 50 to 63
var ACCOUNT_MONTHS = [195, 190, 185, 180, 175, 170, 164, 158, 152, 145, 139, 132, 125, 117];

function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['years', 'wage', 'ratio', 'account'], '请输入缴费年限、工资和个人账户');
    if (!numbers) {
        return;
    }
    var raise = RAISES[values.type], born = +values.birth.substring(0, 4) * 12 + +values.birth.substring(4, 6) - 1;
    var late = born - raise[0] * 12, age = +values.type * 12 + (late < 0 ? 0 : Math.min(Math.floor(late / raise[1]) + 1, raise[2]));
    var retire = born + age, month = retire % 12 + 1, years = Math.floor(age / 12);
    var basic = numbers.wage * (1 + numbers.ratio) / 2 * numbers.years / 100;
    var personal = numbers.account / ACCOUNT_MONTHS[years - 50];
    CalcPage.show(index, [
        ['age', '退休年龄', years + '岁' + (age % 12 ? age % 12 + '个月' : '')],
        ['date', '退休时间', Math.floor(retire / 12) + '-' + (month < 10 ? '0' : '') + month],
        ['basic', '基础养老金', CalcPage.money(basic), '元/月', '当地月平均工资 ×（1 + 平均缴费指数）÷ 2 × 缴费年限 × 1%'],
        ['personal', '个人账户养老金', CalcPage.money(personal), '元/月', '个人账户储存额 ÷ 计发月数 ' + ACCOUNT_MONTHS[years - 50]],
        ['pension', '养老金合计', CalcPage.money(basic + personal), '元/月']]);
}
