/*
 * Men's clothes: height and chest give the Chinese size (GB/T 1335.1-2008, 5·4 series) and the
 * usual international, EU and US sizes of tops.
 */
function calculate(index, values) {
    Size.clothes(index, values, [[160, 80, 'XS', 44, 34], [165, 84, 'S', 46, 36], [170, 88, 'M', 48, 38], [175, 92, 'L', 50, 40],
                                 [180, 96, 'XL', 52, 42], [185, 100, 'XXL', 54, 44], [190, 104, 'XXXL', 56, 46]]);
}
