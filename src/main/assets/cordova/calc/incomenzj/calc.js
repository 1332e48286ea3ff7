/*
 * Annual bonus (全年一次性奖金) taxed on its own: the rate and quick deduction of the monthly table
 * (js/tax.js) that a twelfth of the bonus falls in apply to the whole bonus.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['bonus'], '请输入年终奖');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.levy(Tax.monthly, n.bonus, n.bonus / 12),
            '年终奖除以12个月的数额确定税率和速算扣除数。', n.bonus, '税后年终奖'));
    }
}
