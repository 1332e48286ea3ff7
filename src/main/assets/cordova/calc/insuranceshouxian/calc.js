/*
 * Life insurance cover by the family needs method: the family's yearly spending over the years it
 * must be kept, plus debts and other needs, less the assets and cover already there.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['expense', 'years', 'debt', 'assets'], '请输入家庭支出、保障年限、负债和资产');
    if (numbers) {
        var need = numbers.expense * numbers.years + numbers.debt;
        CalcPage.show(index, [['need', '保障需求', CalcPage.fixed(need, 2), '万元'],
                              ['assets', '现有资产及保额', CalcPage.fixed(numbers.assets, 2), '万元'],
                              ['cover', '建议寿险额度', CalcPage.fixed(Math.max(need - numbers.assets, 0), 2), '万元']]);
    }
}
