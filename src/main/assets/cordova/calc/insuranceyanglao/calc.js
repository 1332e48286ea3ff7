/*
 * Basic pension insurance: what employer and employee pay a month on the contribution base, at
 * the rates of js/insurance.js.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['base'], '请输入缴费基数');
    if (numbers) {
        CalcPage.show(index, Insurance.rows(numbers.base, Insurance.rates.yanglao));
    }
}
