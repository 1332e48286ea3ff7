/*
 * Repaying a loan of principal at an annual rate (percent) over months: equal monthly payments
 * ('interest', 等额本息) or the same principal each month plus the interest on what is left
 * ('principal', 等额本金); and the deed tax on buying a home.
 */
var Loan = {
    repay: function (principal, rate, months, method) {
        var monthRate = rate / 100 / 12;
        if (method == 'principal') {
            var part = principal / months;
            return {first: part + principal * monthRate, decrease: part * monthRate,
                    interest: (months + 1) * principal * monthRate / 2};
        }
        var factor = Math.pow(1 + monthRate, months);
        var monthly = monthRate ? principal * monthRate * factor / (factor - 1) : principal / months;
        return {monthly: monthly, interest: monthly * months - principal};
    },
    // the principal that a monthly payment repays in months (等额本息), repay turned round
    principal: function (monthly, rate, months) {
        var monthRate = rate / 100 / 12;
        return monthRate ? monthly * (1 - Math.pow(1 + monthRate, -months)) / monthRate : monthly * months;
    },
    // the principal still owed after paid monthly payments
    balance: function (principal, rate, months, method, paid) {
        var monthRate = rate / 100 / 12, factor = Math.pow(1 + monthRate, paid);
        if (method == 'principal' || !monthRate) {
            return principal * (months - paid) / months;
        }
        return principal * factor - Loan.repay(principal, rate, months).monthly * (factor - 1) / monthRate;
    },
    // 契税 from 2024-12-01 (财政部 税务总局 住房城乡建设部公告2024年第16号), in percent: a family's first
    // or second home of up to 140 m2 1, larger 1.5 (first) or 2 (second)
    deedRate: function (area, second) {
        return area <= 140 ? 1 : second ? 2 : 1.5;
    }
};
