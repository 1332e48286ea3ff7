/*
 * Dates as the form sends them ("yyyyMMdd") and as results show them ("yyyy-MM-dd"), counted in
 * whole days since 1970-01-01 (UTC, so no clock change moves a day).
 */
var CalcDate = {
    day: function (text) {
        return Date.UTC(+text.substring(0, 4), +text.substring(4, 6) - 1, +text.substring(6, 8)) / 864e5;
    },
    text: function (day) {
        var date = new Date(day * 864e5), month = date.getUTCMonth() + 1, dayOfMonth = date.getUTCDate();
        return date.getUTCFullYear() + '-' + (month < 10 ? '0' : '') + month + '-' + (dayOfMonth < 10 ? '0' : '') + dayOfMonth;
    },
    // {year, month (1-12), date}
    parts: function (day) {
        var date = new Date(day * 864e5);
        return {year: date.getUTCFullYear(), month: date.getUTCMonth() + 1, date: date.getUTCDate()};
    },
    // the same day of the month months later (or earlier), the month's last day where it is shorter
    addMonths: function (day, months) {
        var parts = CalcDate.parts(day), count = parts.year * 12 + parts.month - 1 + months;
        var year = Math.floor(count / 12), month = count - year * 12;
        var last = Date.UTC(year, month + 1, 0) / 864e5;
        return Math.min(Date.UTC(year, month, parts.date) / 864e5, last);
    },
    // 0 for Sunday to 6 for Saturday
    weekday: function (day) {
        return new Date(day * 864e5).getUTCDay();
    }
};
