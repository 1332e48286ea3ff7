/*
 * Women's clothes: height and bust give the Chinese size (GB/T 1335.2-2008, 5·4 series) and the
 * usual international, EU and US sizes of tops.
 */
function calculate(index, values) {
    Size.clothes(index, values, [[150, 76, 'XS', 32, 2], [155, 80, 'S', 34, 4], [160, 84, 'M', 36, 6], [165, 88, 'L', 38, 8],
                                 [170, 92, 'XL', 40, 10], [175, 96, 'XXL', 42, 12]]);
}
