/*
 * Star sign of a birth date: the sign that begins on or before the month and day (tropical
 * dates as commonly printed).
 */
// the sign beginning in each month, January first, and the day it begins
var SIGNS = ['水瓶座', '双鱼座', '白羊座', '金牛座', '双子座', '巨蟹座', '狮子座', '处女座', '天秤座', '天蝎座', '射手座', '摩羯座'];
var SIGN_STARTS = [20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22];

function calculate(index, values) {
    var month = +values.date.substring(4, 6) - 1, date = +values.date.substring(6, 8);
    CalcPage.show(index, [['sign', '星座', SIGNS[date >= SIGN_STARTS[month] ? month : (month + 11) % 12]]]);
}
