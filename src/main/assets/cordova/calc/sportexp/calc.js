/*
 * Energy of an activity over a time: the activity's MET from the 2011 Compendium of Physical
 * Activities (walking 2.8-3.2 mph 3.5, 3.5 mph 4.3; running 8.0; bicycling 7.5; freestyle laps light
 * or moderate 5.8; basketball 6.5; soccer casual 7.0; badminton 5.5; table tennis 4.0; tennis 7.3;
 * rope jumping moderate 11.8; hiking 6.0; hatha yoga 2.5; tai chi 3.0) times weight and hours.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['weight', 'minutes'], '请输入体重和运动时间');
    if (n) {
        CalcPage.show(index, [['energy', '消耗热量', CalcPage.fixed(Sport.energy(values.met, n.weight, n.minutes), 0), '千卡']]);
    }
}
