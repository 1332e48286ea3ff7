/*
 * Fertile window and safe days of one cycle by the Knaus-Ogino calendar rule (Knaus 1929, Ogino 1930): with cycles of
 * a regular length, days cycle - 18 to cycle - 11 (day 1 is the period's first day) are fertile.
 * Ovulation is in js/pregnant.js. Regular cycles last 21 days or more and periods up to 10 days.
 */
function span(first, last) {
    return first > last ? '无' : CalcDate.text(first) + ' 至 ' + CalcDate.text(last);
}

function calculate(index, values) {
    var n = CalcPage.numbers(values, ['days', 'cycle'], '请输入经期天数和月经周期');
    if (!n) {
        return;
    }
    if (n.cycle < 21 || n.days < 1 || n.days > 10) {
        CalcPage.toast('请输入1至10天的经期和21天以上的周期');
        return;
    }
    var first = CalcDate.day(values.period), fertile = first + n.cycle - 19, safe = first + n.cycle - 11;
    CalcPage.show(index, [['period', '月经期', span(first, first + n.days - 1)],
                          ['before', '前安全期', span(first + n.days, fertile - 1)],
                          ['fertile', '易孕期', span(fertile, safe - 1), '', '排卵日前后容易受孕的日子。'],
                          ['ovulation', '排卵日', CalcDate.text(Pregnant.ovulation(first, n.cycle))],
                          ['after', '后安全期', span(safe, first + n.cycle - 1)]]);
}
