/*
 * Days between two dates, or the date a number of days after (or before) a date, with weekdays.
 */
function onModeChange(index, payload, json) {
    CalcPage.setVisible(['end'], payload == 'between');
    CalcPage.setVisible(['days'], payload == 'add');
}

// day of 2025-01-01 -> "2025-01-01 星期三"
function dateText(day) {
    return CalcDate.text(day) + ' 星期' + '日一二三四五六'.charAt(CalcDate.weekday(day));
}

function calculate(index, values) {
    var start = CalcDate.day(values.start);
    if (values.mode == 'between') {
        var end = CalcDate.day(values.end);
        CalcPage.show(index, [['days', '相隔天数', end - start, '天'], ['start', '起始日期', dateText(start)],
                              ['end', '结束日期', dateText(end)]]);
    } else if (/^\s*-?\d+\s*$/.test(values.days)) {
        CalcPage.show(index, [['start', '起始日期', dateText(start)], ['date', '推算日期', dateText(start + parseInt(values.days, 10))]]);
    } else {
        CalcPage.toast('请输入整数天数');
    }
}
