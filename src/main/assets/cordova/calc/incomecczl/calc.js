/*
 * Property lease (财产租赁所得) of a month: the rent less the taxes paid on it and the repairs (800
 * at most), then less 800 or 20 percent, pays 20 percent (js/tax.js).
 */
function calculate(index, values) {
    var n = CalcPage.numbers(values, ['rent', 'taxes', 'repair'], '请输入租金、税费和修缮费用');
    if (n) {
        CalcPage.show(index, Tax.rows(Tax.flat(Tax.reduced(n.rent - n.taxes - Math.min(n.repair, 800))),
            '租金减去税费和修缮费用后，不超过4000元的减除800元，超过4000元的减除20%。', n.rent, '税后收入'));
    }
}
