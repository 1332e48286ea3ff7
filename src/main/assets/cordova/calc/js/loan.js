/*
 * Repaying a loan of principal at an annual rate (percent) over months: equal monthly payments
 * ('interest', 等额本息) or the same principal each month plus the interest on what is left
 * ('principal', 等额本金).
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
    }
};
