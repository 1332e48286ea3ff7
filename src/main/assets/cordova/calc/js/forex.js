/*
 * Chinese banks quote a foreign currency in yuan per 100 units: a customer buys it (购汇) at the
 * bank's selling rate and sells it (结汇) at the bank's buying rate, for spot (现汇) or cash (现钞).
 * An individual may buy, and may settle, the equivalent of 50,000 US dollars a year each on an ID
 * alone (便利化额度, SAFE rules of 2007, unchanged in 2024); only dollar amounts are checked here, as
 * other currencies would need the dollar rate.
 */
var Forex = {
    quota: 50000,
    yuan: function (amount, rate) {
        return amount * rate / 100;
    },
    foreign: function (yuan, rate) {
        return yuan * 100 / rate;
    },
    // rows with one more when a dollar amount exceeds the yearly quota
    overQuota: function (rows, currency, amount) {
        if (currency == '美元' && amount > Forex.quota) {
            rows.push(['over', '超出年度额度', CalcPage.money(amount - Forex.quota), '美元',
                       '个人每年购汇、结汇各有等值5万美元的便利化额度，超出部分须凭有效凭证到银行办理。']);
        }
        return rows;
    }
};
