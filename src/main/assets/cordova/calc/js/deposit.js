/*
 * Deposit interest. Rates in percent a year are the People's Bank of China benchmark rates set on
 * 2015-10-24, still the benchmark in 2025; banks may pay other rates, so the forms let them be
 * typed. No five-year fixed rate is published since 2014-11-22: the three-year rate stands for it.
 * Banks count interest by the day on a 360-day year, a whole month as a twelfth of a year. Interest
 * on savings has been free of tax since 2008-10-09.
 */
var Deposit = {
    current: 0.35,
    // 整存整取 by term in months
    fixed: {3: 1.1, 6: 1.3, 12: 1.5, 24: 2.1, 36: 2.75, 60: 2.75},
    // 零存整取, 整存零取 and 存本取息 by term in months
    installment: {12: 1.1, 36: 1.3, 60: 1.3},
    byDays: function (principal, rate, days) {
        return principal * rate / 100 * days / 360;
    },
    byMonths: function (principal, rate, months) {
        return principal * rate / 100 * months / 12;
    },
    // the same amount paid in each month: every deposit earns from its month to the end
    monthly: function (amount, rate, months) {
        return Deposit.byMonths(amount * (months + 1) / 2, rate, months);
    },
    // puts the rate for a newly chosen term in the form's 'rate' field
    setRate: function (rate) {
        CalcPage.exec('setValue', {eles: [{ele_id: 'rate', ele_value: String(rate)}]});
    },
    // interest by the day on 'amount' at 'rate' from the 'start' to the 'end' date, as result rows
    showByDays: function (index, values) {
        var input = CalcPage.numbers(values, ['amount', 'rate'], '请输入存入金额和年利率'), days = input && Deposit.days(values);
        if (!days) {
            return;
        }
        var interest = Deposit.byDays(input.amount, input.rate, days);
        CalcPage.show(index, [['days', '存期', days, '天'], ['interest', '利息', CalcPage.money(interest), '元'],
                              ['total', '本息合计', CalcPage.money(input.amount + interest), '元']]);
    },
    // days from the 'start' to the 'end' date, or null after a toast
    days: function (values) {
        var days = CalcDate.day(values.end) - CalcDate.day(values.start);
        if (days > 0) {
            return days;
        }
        CalcPage.toast('支取日期须晚于存入日期');
        return null;
    }
};
