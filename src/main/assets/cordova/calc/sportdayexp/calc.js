/*
 * Daily energy need: basal metabolic rate (Mifflin-St Jeor, in js/sport.js) times the physical
 * activity level (PAL) of the example lifestyles in the FAO/WHO/UNU report Human energy
 * requirements (2004): 1.53 sedentary or light, 1.76 active or moderately active, 2.25 vigorous.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['age', 'height', 'weight'], '请输入年龄、身高和体重');
    if (n) {
        var basal = Sport.basal(values.sex, n.weight, n.height, n.age);
        CalcPage.show(index, [['basal', '基础代谢', CalcPage.fixed(basal, 0), '千卡/天'],
                              ['day', '每日消耗', CalcPage.fixed(basal * values.level, 0), '千卡/天', '维持目前体重每天需要摄入的能量。']]);
    }
}
