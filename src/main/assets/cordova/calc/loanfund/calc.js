/*
 * Housing fund loan limit (公积金贷款额度): the least of what half the family's monthly income
 * repays (等额本息), the price less the down payment, and the local ceiling. The default rate is the
 * fund rate from 2025-05-08 for a first home over five years, 2.6 percent.
 */
function calculate(index, values) {
    var input = CalcPage.numbers(values, ['income', 'price', 'down', 'rate', 'cap'], '请输入收入、房价、首付比例、利率和最高额度');
    if (input) {
        var months = values.years * 12, byIncome = Loan.principal(input.income / 2, input.rate, months);
        var byPrice = input.price * 100 * (100 - input.down), loan = Math.min(byIncome, byPrice, input.cap * 10000);
        CalcPage.show(index, [['income', '按还款能力', CalcPage.money(byIncome), '元', '月供不超过家庭月收入的一半。'],
                              ['price', '按房价', CalcPage.money(byPrice), '元'],
                              ['loan', '可贷额度', CalcPage.money(loan), '元'],
                              ['monthly', '月供', CalcPage.money(Loan.repay(loan, input.rate, months).monthly), '元']]);
    }
}
