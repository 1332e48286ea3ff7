/*
 * Estimated fetal weight from biparietal diameter, abdominal circumference and femur length in cm,
 * by Hadlock's formula (1985): log10 g = 1.335 - 0.0034 AC FL + 0.0316 BPD + 0.0457 AC + 0.1623 FL.
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['bpd', 'ac', 'fl'], '请输入双顶径、腹围和股骨长');
    if (n) {
        var log = 1.335 - 0.0034 * n.ac * n.fl + 0.0316 * n.bpd + 0.0457 * n.ac + 0.1623 * n.fl;
        CalcPage.show(index, [['weight', '估计体重', CalcPage.fixed(Math.pow(10, log), 0), '克', '按B超测量值估算，仅供参考。']]);
    }
}
