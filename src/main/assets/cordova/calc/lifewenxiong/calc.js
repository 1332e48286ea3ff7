/*
 * Bra: the underbust gives the band (Chinese and EU in steps of 5 cm, US/UK in inches) and the
 * bust less the underbust the cup, 2.5 cm a cup from AA at 7.5 cm (sizes as sold in China, 2024).
 */
function calculate(index, values) {
    var numbers = CalcPage.numbers(values, ['under', 'bust'], '请输入下胸围和上胸围');
    if (numbers == null) {
        return;
    }
    var band = Size.index([65, 70, 75, 80, 85, 90, 95, 100], numbers.under);
    var cup = Size.index([7.5, 10, 12.5, 15, 17.5, 20], numbers.bust - numbers.under);
    if (band < 0 || cup < 0) {
        CalcPage.toast('超出尺码表范围');
        return;
    }
    CalcPage.show(index, [['cn', '中国/欧洲尺码', (65 + band * 5) + ['AA', 'A', 'B', 'C', 'D', 'E'][cup]],
                          ['us', '美国/英国尺码', (30 + band * 2) + ['AA', 'A', 'B', 'C', 'D', 'DD'][cup]]]);
}
