/*
 * A-share trading costs, rates of 2023: the broker's commission at the rate the investor agreed
 * (percent of the amount, 5 yuan at least a trade), stamp duty 0.05% on sales only (since
 * 2023-08-28) and the transfer fee 0.001% on both sides (Shanghai and Shenzhen since 2022-04-29).
 */
var Stock = {
    minCommission: 5,
    stampRate: 0.05,
    transferRate: 0.001,
    // the costs of buying or selling (sell true) for amount yuan at a commission rate in percent
    costs: function (amount, commissionRate, sell) {
        var commission = Math.max(amount * commissionRate / 100, Stock.minCommission);
        var stamp = sell ? amount * Stock.stampRate / 100 : 0, transfer = amount * Stock.transferRate / 100;
        return {commission: commission, stamp: stamp, transfer: transfer, total: commission + stamp + transfer};
    }
};
