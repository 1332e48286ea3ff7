/*
 * Due date from the first day of the last period and the cycle length (Naegele's rule, in
 * js/pregnant.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['cycle'], '请输入月经周期');
    if (n) {
        CalcPage.show(index, [['due', '预产期', CalcDate.text(Pregnant.due(CalcDate.day(values.period), n.cycle))]]);
    }
}
