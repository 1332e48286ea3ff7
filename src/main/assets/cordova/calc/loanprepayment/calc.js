/*
 * Paying part of a loan early (提前还款): after the months paid, the prepayment comes off what is
 * still owed; the rest is repaid over the months left with a smaller payment, or with about the
 * same payment over fewer months. The interest saved is the interest of the months left less that
 * of the new plan.
 */
function payment(loan, method) {
    return CalcPage.money(method == 'principal' ? loan.first : loan.monthly);
}

function calculate(index, values) {
    var input = CalcPage.numbers(values, ['amount', 'rate', 'paid', 'prepay'], '请输入贷款金额、利率、已还月数和提前还款金额');
    var months = values.years * 12, method = values.method;
    if (!input) {
        return;
    }
    if (input.paid >= months) {
        CalcPage.toast('已还月数须少于贷款月数');
        return;
    }
    var principal = input.amount * 10000, rate = input.rate, left = months - input.paid;
    var owed = Loan.balance(principal, rate, months, method, input.paid), before = Loan.repay(owed, rate, left, method);
    var rest = owed - input.prepay * 10000, rows = [['owed', '剩余本金', CalcPage.money(owed), '元']];
    if (rest <= 0) {
        rows.push(['saved', '节省利息', CalcPage.money(before.interest), '元', '提前还款金额足以一次还清贷款。']);
        CalcPage.show(index, rows);
        return;
    }
    var count = left;
    if (values.mode == 'term') {
        var monthRate = rate / 1200, monthly = Loan.repay(principal, rate, months).monthly;
        count = method == 'principal' || !monthRate ? rest / (principal / months)
            : -Math.log(1 - rest * monthRate / monthly) / Math.log(1 + monthRate);
        count = Math.ceil(count - 1e-9);
    }
    var after = Loan.repay(rest, rate, count, method);
    rows.push(['before', '原月供', payment(before, method), '元'],
              ['after', '新月供', payment(after, method), '元', method == 'principal' ? '等额本金为下月月供，此后逐月递减。' : ''],
              ['months', '剩余还款月数', count, '月'],
              ['saved', '节省利息', CalcPage.money(before.interest - after.interest), '元']);
    CalcPage.show(index, rows);
}
