/*
 * Children's clothes: the Chinese size is the height it fits (GB/T 1335.3-2009, steps of 10 cm),
 * with the usual age and US size for it.
 */
var CHILD_SIZES = [[80, '1～2岁', '18M'], [90, '2～3岁', '2T'], [100, '3～4岁', '3T'], [110, '4～5岁', '4T'], [120, '6～7岁', '6'],
                   [130, '8～9岁', '8'], [140, '10～11岁', '10'], [150, '12～13岁', '12'], [160, '14～15岁', '14']];

function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['height'], '请输入身高');
    if (numbers == null) {
        return;
    }
    var heights = [];
    for (var i = 0; i < CHILD_SIZES.length; i++) {
        heights.push(CHILD_SIZES[i][0]);
    }
    var row = CHILD_SIZES[Size.index(heights, numbers.height)];
    if (row == null) {
        CalcPage.toast('超出尺码表范围');
        return;
    }
    CalcPage.show(index, [['gb', '中国尺码', row[0]], ['age', '参考年龄', row[1]], ['us', '美国尺码', row[2]]]);
}
