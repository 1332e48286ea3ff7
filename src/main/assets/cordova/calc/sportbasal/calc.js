/*
 * Basal metabolic rate from sex, age, height and weight (Mifflin-St Jeor, in js/sport.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['age', 'height', 'weight'], '请输入年龄、身高和体重');
    if (n) {
        CalcPage.show(index, [['basal', '基础代谢', CalcPage.fixed(Sport.basal(values.sex, n.weight, n.height, n.age), 0), '千卡/天',
                               '静卧不动时维持生命一天所需的能量。']]);
    }
}
