/*
 * Fund fees. Subscription and purchase fees are charged on the net-amount method (since 2007):
 * the net amount is amount / (1 + fee rate) and the fee is what the amount holds beyond it.
 * Redemption pays shares at the day's net asset value less the redemption fee on that sum.
 */
var Fund = {
    // paying amount yuan at a fee rate in percent -> {net, fee}
    buy: function (amount, rate) {
        var net = amount / (1 + rate / 100);
        return {net: net, fee: amount - net};
    },
    // shares at nav (yuan) and a fee rate in percent -> {gross, fee, net}
    redeem: function (shares, nav, rate) {
        var gross = shares * nav, fee = gross * rate / 100;
        return {gross: gross, fee: fee, net: gross - fee};
    }
};
