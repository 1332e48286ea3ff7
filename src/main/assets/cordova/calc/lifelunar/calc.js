/*
 * Solar to lunar date, with the lunar year's 干支 and animal.
 */
function calculate(index, values) {
    var lunar = Lunar.fromDay(CalcDate.day(values.date)), digits = '一二三四五六七八九十';
    if (lunar == null) {
        CalcPage.toast('请选择1900年1月31日至2100年底的日期');
        return;
    }
    var date = lunar.date;
    var day = date <= 10 ? '初' + digits.charAt(date - 1) : date < 20 ? '十' + digits.charAt(date - 11)
        : date == 20 ? '二十' : date < 30 ? '廿' + digits.charAt(date - 21) : '三十';
    CalcPage.show(index, [['lunar', '农历', lunar.year + '年' + (lunar.leap ? '闰' : '') + '正二三四五六七八九十冬腊'.charAt(lunar.month - 1) + '月' + day],
                          ['ganzhi', '干支', Lunar.cycle(lunar.year - 4) + '年'],
                          ['animal', '生肖', Lunar.animals.charAt((lunar.year - 4) % 12)]]);
}
