/*
 * BMI = weight (kg) / height (m)², graded by the Chinese adult ranges; the result is shared to
 * WeChat through SharePlugin.
 */
var BMI_LEVELS = [[18.5, '偏瘦'], [24, '正常'], [28, '偏胖'], [Infinity, '肥胖']];
var bmiText = '';

function bmi(heightCm, weightKg) {
    var height = heightCm / 100;
    return weightKg / (height * height);
}

function bmiLevel(value) {
    for (var i = 0; value >= BMI_LEVELS[i][0]; i++) {
    }
    return BMI_LEVELS[i][1];
}

function showBmi() {
    var height = parseFloat(document.getElementById('height').value);
    var weight = parseFloat(document.getElementById('weight').value);
    if (!(height > 0 && weight > 0)) {
        document.getElementById('result').innerHTML = '请输入身高和体重';
        return;
    }
    var value = bmi(height, weight);
    bmiText = '我的BMI指数是' + value.toFixed(1) + '，体型' + bmiLevel(value);
    document.getElementById('result').innerHTML = bmiText;
}

function share(action) {
    cordova.exec(null, null, 'SharePlugin', action, [{
        from: 'bmi', title: 'BMI指数', content: bmiText || 'BMI指数计算', url: '', imageRid: 'img_category_bmi'
    }]);
}
