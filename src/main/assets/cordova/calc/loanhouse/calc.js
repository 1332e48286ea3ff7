/*
 * House loan: amount (10 000 yuan), years, annual rate and repayment method give the monthly
 * payment, the interest and the total to repay.
 */
function onRateTypeChange(index, payload, json) {
    CalcPage.setVisible(['rate'], payload == 'custom');
}

// "20250115" and 240 months -> "2044-12", the month of the last payment
function lastPayment(start, months) {
    var count = parseInt(start.substring(0, 4), 10) * 12 + parseInt(start.substring(4, 6), 10) - 1 + months - 1;
    var month = count % 12 + 1;
    return Math.floor(count / 12) + '-' + (month < 10 ? '0' : '') + month;
}

function calculate(index, values) {
    var principal = parseFloat(values.amount) * 10000;
    var rate = parseFloat(values.ratetype == 'custom' ? values.rate : values.ratetype);
    var months = parseInt(values.years, 10) * 12;
    if (!(principal > 0) || !(rate > 0)) {
        CalcPage.toast('请输入贷款金额和利率');
        return;
    }
    var loan = Loan.repay(principal, rate, months, values.method), payment, interest = loan.interest;
    if (values.method == 'principal') {
        payment = [CalcPage.element('first', '首月月供', CalcPage.money(loan.first), '元'),
                   CalcPage.element('decrease', '每月递减', CalcPage.money(loan.decrease), '元')];
    } else {
        payment = [CalcPage.element('monthly', '每月月供', CalcPage.money(loan.monthly), '元')];
    }
    CalcPage.result(index, 'normal', [
        CalcPage.group('loan', [CalcPage.element('principal', '贷款总额', CalcPage.money(principal), '元'),
                                CalcPage.element('months', '还款月数', months, '月')]),
        CalcPage.group('payment', payment),
        CalcPage.group('total', [CalcPage.element('interest', '支付利息', CalcPage.money(interest), '元',
                                                  '贷款期内支付给银行的利息总和。'),
                                 CalcPage.element('total', '还款总额', CalcPage.money(principal + interest), '元'),
                                 CalcPage.element('last', '最后还款', lastPayment(values.start, months))])
    ]);
}
