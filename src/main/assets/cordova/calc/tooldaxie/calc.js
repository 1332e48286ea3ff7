/*
 * An amount of yuan in capital numerals as cheques write it: 零 for each run of zeros inside the
 * number, 万 and 亿 after their groups of four digits, 角 and 分, and 整 where no 分 follows.
 */
var DIGITS = '零壹贰叁肆伍陆柒捌玖', PLACES = ['', '拾', '佰', '仟'], GROUPS = ['', '万', '亿'];

// "1002000" -> 壹佰万零贰仟
function capital(digits) {
    var text = '', zero = false, group = false;
    for (var i = 0; i < digits.length; i++) {
        var digit = +digits.charAt(i), place = digits.length - 1 - i;
        if (digit == 0) {
            zero = text.length > 0;
        } else {
            text += (zero ? '零' : '') + DIGITS.charAt(digit) + PLACES[place % 4];
            zero = false;
            group = true;
        }
        if (place % 4 == 0 && group) {
            text += GROUPS[place / 4];
            group = false;
        }
    }
    return text;
}

function calculate(index, values) {
    var parts = /^(\d{1,12})(?:\.(\d{0,2}))?$/.exec(values.amount);
    if (!parts) {
        CalcPage.toast('请输入金额，最多12位整数、2位小数');
        return;
    }
    var yuan = capital(String(+parts[1])), cents = ((parts[2] || '') + '00').substring(0, 2);
    var jiao = +cents.charAt(0), fen = +cents.charAt(1), text = yuan ? yuan + '元' : '';
    if (jiao) {
        text += DIGITS.charAt(jiao) + '角';
    } else if (fen && yuan) {
        text += '零';
    }
    text += fen ? DIGITS.charAt(fen) + '分' : (text ? '整' : '零元整');
    CalcPage.show(index, [['capital', '大写金额', text]]);
}
