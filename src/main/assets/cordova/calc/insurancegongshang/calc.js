/*
 * Work injury insurance: the employer alone pays, at the base rate of its industry class. The
 * eight classes and rates 0.2% to 1.9% are those of 2015 (人社部发〔2015〕71号), still in force in 2024.
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['base', 'rate'], '请输入缴费基数');
    if (numbers) {
        CalcPage.show(index, Insurance.rows(numbers.base, [numbers.rate, 0]));
    }
}
