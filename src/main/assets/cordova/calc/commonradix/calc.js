/*
 * A whole number from base 2, 8, 10 or 16 into the four of them, exact up to 2^53 - 1.
 */
function calculate(index, values) {
    var radix = +values.radix, text = (values.number || '').replace(/\s/g, '');
    var digits = '0123456789abcdef'.substring(0, radix), number = parseInt(text, radix);
    if (text == '' || new RegExp('[^' + digits + ']', 'i').test(text) || number > 9007199254740991) {
        CalcPage.toast('请输入' + radix + '进制的非负整数');
        return;
    }
    CalcPage.show(index, [['bin', '二进制', number.toString(2)], ['oct', '八进制', number.toString(8)],
                          ['dec', '十进制', number.toString(10)], ['hex', '十六进制', number.toString(16).toUpperCase()]]);
}
