/*
 * An 18-digit citizen ID number (GB 11643-1999): check digit, birth date, sex (odd 17th digit:
 * male), age today, and province from the first two digits (GB/T 2260 codes, 2023).
 */
var PROVINCES = {11: '北京', 12: '天津', 13: '河北', 14: '山西', 15: '内蒙古', 21: '辽宁', 22: '吉林', 23: '黑龙江',
    31: '上海', 32: '江苏', 33: '浙江', 34: '安徽', 35: '福建', 36: '江西', 37: '山东', 41: '河南', 42: '湖北', 43: '湖南',
    44: '广东', 45: '广西', 46: '海南', 50: '重庆', 51: '四川', 52: '贵州', 53: '云南', 54: '西藏', 61: '陕西', 62: '甘肃',
    63: '青海', 64: '宁夏', 65: '新疆', 71: '台湾', 81: '香港', 82: '澳门'};

function calculate(index, values) {
    var id = (values.id || '').replace(/\s/g, '').toUpperCase(), birth = id.substring(6, 14);
    if (!/^\d{17}[\dX]$/.test(id) || CalcDate.text(CalcDate.day(birth)).replace(/-/g, '') != birth) {
        CalcPage.toast('请输入18位身份证号码');
        return;
    }
    // sum of the digits weighted 2^(17 - i) mod 11 gives the check character
    var sum = 0;
    for (var i = 0; i < 17; i++) {
        sum += +id.charAt(i) * (Math.pow(2, 17 - i) % 11);
    }
    var check = '10X98765432'.charAt(sum % 11), today = new Date();
    var age = Math.floor((today.getFullYear() * 10000 + (today.getMonth() + 1) * 100 + today.getDate() - birth) / 10000);
    CalcPage.show(index, [['check', '校验码', check == id.charAt(17) ? '正确' : '错误，应为' + check],
                          ['province', '归属地', PROVINCES[id.substring(0, 2)] || '未知'],
                          ['birth', '出生日期', CalcDate.text(CalcDate.day(birth))],
                          ['sex', '性别', id.charAt(16) % 2 ? '男' : '女'],
                          ['age', '年龄', age, '岁']]);
}
