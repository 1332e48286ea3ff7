/*
 * Energy burned running: the MET of the speed from the 2011 Compendium of Physical Activities
 * (4, 5, 5.2, 6, 6.7, 7, 7.5, 8, 8.6, 9, 10, 11 and 12 mph: 6.0, 8.3, 9.0, 9.8, 10.5, 11.0, 11.5,
 * 11.8, 12.3, 12.8, 14.5, 16.0 and 19.0) times weight and hours.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['weight', 'minutes'], '请输入体重和跑步时间');
    if (n) {
        CalcPage.show(index, [['energy', '消耗热量', CalcPage.fixed(Sport.energy(values.met, n.weight, n.minutes), 0), '千卡']]);
    }
}
