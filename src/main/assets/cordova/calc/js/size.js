/*
 * Size tables: a body measurement falls to the table size it is nearest to, half a step either
 * side of the first and last size at most.
 */
var Size = {
    // sizes ascending; the index of the size for value, or -1 outside the table
    index: function (sizes, value) {
        var last = sizes.length - 1;
        if (!(value >= sizes[0] - (sizes[1] - sizes[0]) / 2 && value < sizes[last] + (sizes[last] - sizes[last - 1]) / 2)) {
            return -1;
        }
        for (var i = 0; i < last && value >= (sizes[i] + sizes[i + 1]) / 2; i++) {
        }
        return i;
    },
    // rows [height, chest, international, EU, US]: the row fitting both, the larger where they differ
    clothes: function (index, values, rows) {
        var numbers = CalcPage.numbers(values, ['height', 'chest'], '请输入身高和胸围');
        if (numbers == null) {
            return;
        }
        var heights = [], chests = [];
        for (var i = 0; i < rows.length; i++) {
            heights.push(rows[i][0]);
            chests.push(rows[i][1]);
        }
        var height = Size.index(heights, numbers.height), chest = Size.index(chests, numbers.chest);
        if (height < 0 || chest < 0) {
            CalcPage.toast('超出尺码表范围');
            return;
        }
        var row = rows[Math.max(height, chest)];
        CalcPage.show(index, [['gb', '中国号型', row[0] + '/' + row[1], '', '号为身高，型为胸围（GB/T 1335）'],
                              ['intl', '国际尺码', row[2]], ['eu', '欧洲尺码', row[3]], ['us', '美国尺码', row[4]]]);
    }
};
