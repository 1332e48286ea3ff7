/*
 * Bond yields in percent a year as Chinese bond markets compute them in 2024: prices per 100 yuan of
 * face value, clean prices (净价) as quoted, a year of 365 days.
 * - Simple yield (持有期收益率, 认购收益率): the price gained plus the coupon earned, over the price
 *   paid, spread over the days: (end - start + interest) / start * 365 / days.
 * - Yield to maturity (到期收益率, the interbank rule of 2007) of a fixed-coupon bond bought at its
 *   full price (clean price plus the coupon accrued since the last coupon date): in the last coupon
 *   period the simple yield of the last coupon and the face value; before it the y that gives
 *   full = sum(c / (1 + y / f)^(w + i), i = 0 .. n - 1) + 100 / (1 + y / f)^(w + n - 1),
 *   c a coupon, f coupons a year, n coupons to come, w the part of the current period still to run.
 * Individuals pay 20% tax on bond interest (个人所得税法 as in force in 2024); interest of government
 * bonds is exempt (国债 by that law, 地方政府债 since 2013); tax is that percent.
 */
var Bond = {
    simple: function (start, end, interest, days) {
        return (end - start + interest) / start * 365 / days * 100;
    },
    // clean price, coupon rate (percent), f coupons a year, day numbers of the trade and of maturity
    // -> {accrued, full, yield}
    maturity: function (clean, rate, f, day, end, tax) {
        var months = 12 / f, n = 1;
        while (CalcDate.addMonths(end, -n * months) > day) {
            n++;
        }
        var next = CalcDate.addMonths(end, (1 - n) * months), last = CalcDate.addMonths(end, -n * months);
        var accrued = rate / f * (day - last) / (next - last), full = clean + accrued, c = rate / f * (1 - tax / 100);
        if (n == 1) {
            return {accrued: accrued, full: full, yield: Bond.simple(full, 100, c, end - day)};
        }
        var w = (next - day) / (next - last), low = -f, high = 100 * f;
        for (var k = 0; k < 200; k++) {
            var y = (low + high) / 2, price = 100 / Math.pow(1 + y / f, w + n - 1);
            for (var i = 0; i < n; i++) {
                price += c / Math.pow(1 + y / f, w + i);
            }
            if (price > full) {
                low = y;
            } else {
                high = y;
            }
        }
        return {accrued: accrued, full: full, yield: (low + high) / 2 * 100};
    }
};
