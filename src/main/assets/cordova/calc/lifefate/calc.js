/*
 * A playful match score from 0 to 100 for two names: the product of the sums of their character
 * codes, modulo 101, so it doesn't matter which name comes first.
 */
function codeSum(text) {
    var sum = 0;
    for (var i = 0; i < text.length; i++) {
        sum += text.charCodeAt(i);
    }
    return sum;
}

function calculate(index, values) {
    var name = (values.name || '').replace(/\s/g, ''), other = (values.other || '').replace(/\s/g, '');
    if (name == '' || other == '') {
        CalcPage.toast('请输入两个人的姓名');
        return;
    }
    var score = codeSum(name) * codeSum(other) % 101;
    CalcPage.show(index, [['score', '缘分指数', score, '分'],
                          ['comment', '评语', score >= 90 ? '天作之合' : score >= 70 ? '情投意合' : score >= 40 ? '有缘相识' : '缘分尚浅']]);
}
