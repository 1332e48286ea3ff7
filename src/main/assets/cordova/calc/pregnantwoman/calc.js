/*
 * Recommended weight gain by pre-pregnancy BMI and week, from the IOM gestational weight gain
 * guidelines (2009): total gain and weekly gain in the second and third trimesters for each BMI
 * class, with 0.5-2 kg over the first trimester (13 weeks).
 */
var GAINS = [[18.5, '偏瘦', 12.5, 18, 0.44, 0.58], [25, '正常', 11.5, 16, 0.35, 0.5],
             [30, '超重', 7, 11.5, 0.23, 0.33], [Infinity, '肥胖', 5, 9, 0.17, 0.27]];

function range(low, high) {
    return CalcPage.fixed(low, 1) + ' 至 ' + CalcPage.fixed(high, 1);
}

function calculate(index, values) {
    var n = CalcPage.numbers(values, ['height', 'weight', 'week'], '请输入身高、孕前体重和孕周');
    if (!n) {
        return;
    }
    if (!(n.week >= 1 && n.week <= 42 && n.height > 0)) {
        CalcPage.toast('请输入身高和1至42的孕周');
        return;
    }
    var bmi = n.weight / Math.pow(n.height / 100, 2), i = 0;
    while (bmi >= GAINS[i][0]) {
        i++;
    }
    var gain = GAINS[i], first = Math.min(n.week, 13) / 13, later = Math.max(n.week - 13, 0);
    CalcPage.show(index, [['bmi', '孕前BMI', CalcPage.fixed(bmi, 1)],
                          ['class', '体重分类', gain[1]],
                          ['total', '孕期总增重', range(gain[2], gain[3]), '公斤'],
                          ['now', '至本周宜增重', range(0.5 * first + gain[4] * later, 2 * first + gain[5] * later), '公斤',
                           '孕早期增重0.5至2公斤，之后每周按孕前BMI增重。']]);
}
