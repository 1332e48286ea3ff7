/*
 * Conception date and the week of pregnancy on a day, from the last period and the cycle length or
 * from the due date (js/pregnant.js). Weeks count from 14 days before ovulation, up to 42.
 */
function onFromChange(index, payload, json) {
    CalcPage.setVisible(['cycle'], payload == 'period');
}

function calculate(index, values) {
    var n = values.from == 'period' ? CalcPage.numbers(values, ['cycle'], '请输入月经周期') : {};
    if (!n) {
        return;
    }
    var day = CalcDate.day(values.date);
    var ovulation = values.from == 'period' ? Pregnant.ovulation(day, n.cycle) : day - 266;
    var days = CalcDate.day(values.today) - ovulation + 14;
    if (days < 0 || days > 294) {
        CalcPage.toast('计算孕周的日期不在孕期内');
        return;
    }
    CalcPage.show(index, [['conception', '受孕日期', CalcDate.text(ovulation), '', '按排卵日推算，实际可能前后相差几天。'],
                          ['week', '当前孕周', Math.floor(days / 7) + '周' + days % 7 + '天']]);
}
