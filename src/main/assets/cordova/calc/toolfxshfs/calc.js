/*
 * A decimal as its fraction in lowest terms ("0.75" -> 3/4), a fraction as a decimal rounded to
 * ten places ("1/3" -> 0.3333333333) and in lowest terms.
 */
function gcd(a, b) {
    return b ? gcd(b, a % b) : a;
}

// the fraction in lowest terms, a whole number alone
function fraction(numerator, denominator) {
    var divisor = gcd(Math.abs(numerator), denominator);
    return numerator / divisor + (denominator == divisor ? '' : '/' + denominator / divisor);
}

function calculate(index, values) {
    var text = values.number.replace(/\s/g, ''), decimal = /^(-?)(\d*)\.?(\d*)$/.exec(text);
    var ratio = /^(-?\d{1,15})\/(-?\d{1,15})$/.exec(text);
    if (decimal && (decimal[2] + decimal[3]).length > 0 && (decimal[2] + decimal[3]).length <= 15) {
        var scale = Math.pow(10, decimal[3].length);
        CalcPage.show(index, [['fraction', '分数', fraction(+(decimal[1] + decimal[2] + decimal[3]), scale)]]);
    } else if (ratio && +ratio[2] != 0) {
        var numerator = +ratio[1] * (ratio[2] < 0 ? -1 : 1), denominator = Math.abs(ratio[2]);
        CalcPage.show(index, [['decimal', '小数', String(+(numerator / denominator).toFixed(10)), '', '四舍五入保留10位小数。'],
                              ['fraction', '最简分数', fraction(numerator, denominator)]]);
    } else {
        CalcPage.toast('请输入小数（如0.75，最多15位数字）或分母不为0的分数（如3/4）');
    }
}
