/*
 * Notice deposit (通知存款): withdrawn one or seven days after notice, interest by the day at the
 * rate of its kind (benchmark of 2015-10-24: one day 0.80 percent, seven days 1.35 percent).
 */
var noticeRates = {1: 0.8, 7: 1.35};

function onNoticeChange(index, days) {
    Deposit.setRate(noticeRates[days]);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率'), days = input && Deposit.days(values);
    if (!days) {
        return;
    }
    var interest = Deposit.byDays(input.amount, input.rate, days);
    CalcPage.show(index, [['days', '存期', days, '天'], ['interest', '利息', CalcPage.money(interest), '元'],
                          ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
}
