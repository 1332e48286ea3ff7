/*
 * Notice deposit (通知存款): withdrawn one or seven days after notice, interest by the day at the
 * rate of its kind (benchmark of 2015-10-24: one day 0.80 percent, seven days 1.35 percent).
 */
var noticeRates = {1: 0.8, 7: 1.35};

function onNoticeChange(index, days) {
    Deposit.setRate(noticeRates[days]);
}

function calculate(index, values) {
    Deposit.showByDays(index, values);
}
