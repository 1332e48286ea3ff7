/*
 * A playful score from 0 to 100 for a name: the sum of its character codes, each weighted by its
 * place, modulo 101. The same name always scores the same.
 */
function calculate(index, values) {
    var name = (values.name || '').replace(/\s/g, ''), sum = 0;
    if (name == '') {
        CalcPage.toast('请输入姓名');
        return;
    }
    for (var i = 0; i < name.length; i++) {
        sum += name.charCodeAt(i) * (i + 1);
    }
    var score = sum % 101;
    CalcPage.show(index, [['score', '人品值', score, '分'],
                          ['comment', '评语', score >= 90 ? '人品爆棚' : score >= 70 ? '人品不错' : score >= 40 ? '人品一般' : '人品有待积累']]);
}
