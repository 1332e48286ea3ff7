/*
 * Four pillars of a birth date and hour (Beijing time). The year turns at 立春 and the month at
 * each 节, when the sun's apparent longitude reaches 315° + 30° n (Meeus' low-precision solar
 * position, about 0.01°); the month stem follows the year's (五虎遁), the hour stem the day's
 * (五鼠遁), and the day counts in the cycle of 60 from 甲子 on 1949-10-01.
 */
function sunLongitude(day) {
    var rad = Math.PI / 180, t = (day - 10957.5) / 36525;
    var m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * rad;
    var longitude = 280.46646 + 36000.76983 * t + 0.0003032 * t * t + (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
        + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m)
        - 0.00569 - 0.00478 * Math.sin((125.04 - 1934.136 * t) * rad);
    return (longitude % 360 + 360) % 360;
}

function calculate(index, values) {
    var day = CalcDate.day(values.date), hour = +values.hour, year = +values.date.substring(0, 4);
    // months from 寅 (0) at 立春; the moment is the middle of the hour, 8 hours ahead of UTC
    var month = Math.floor(((sunLongitude(day + (hour * 2 - 8) / 24) + 45) % 360) / 30);
    if (+values.date.substring(4, 6) <= 2 && month >= 10) {
        year--;
    }
    var cycle = day - CalcDate.day('19491001'), stem = (cycle % 10 + 10) % 10;
    CalcPage.show(index, [['year', '年柱', Lunar.cycle(year - 4)],
                          ['month', '月柱', Lunar.cycle((year - 4) % 5 * 12 + 2 + month)],
                          ['day', '日柱', Lunar.cycle(cycle)],
                          ['hour', '时柱', Lunar.cycle(stem % 5 * 12 + hour)]]);
}
