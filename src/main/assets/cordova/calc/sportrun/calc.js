/*
 * Running pace and speed from the distance and the time it took.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['distance', 'hours', 'minutes', 'seconds'], '请输入距离和用时');
    if (!n) {
        return;
    }
    var seconds = n.hours * 3600 + n.minutes * 60 + n.seconds;
    if (!(seconds > 0 && n.distance > 0)) {
        CalcPage.toast('请输入距离和用时');
        return;
    }
    var pace = Math.round(seconds / n.distance);
    CalcPage.show(index, [['pace', '配速', Math.floor(pace / 60) + '分' + pace % 60 + '秒', '/公里', '跑一公里的平均用时。'],
                          ['speed', '速度', CalcPage.fixed(n.distance / seconds * 3600, 2), '公里/小时']]);
}
