/*
 * Individual income tax (个人所得税) by the law as in force since 1 January 2019, unchanged through
 * 2025. Tables are [upper limit of taxable income, rate in percent, quick deduction]: comprehensive
 * income converted to a month (also for the annual bonus taxed on its own, 财税〔2018〕164号, extended
 * to 2027), business income of a year, and the withholding on each labour remuneration. Royalties,
 * licence fees, lease, transfer, interest and dividends, incidental and other income pay a flat 20
 * percent.
 */
var Tax = {
    // the standard deduction of a month (基本减除费用)
    allowance: 5000,
    monthly: [[3000, 3, 0], [12000, 10, 210], [25000, 20, 1410], [35000, 25, 2660], [55000, 30, 4410],
              [80000, 35, 7160], [Infinity, 45, 15160]],
    business: [[30000, 5, 0], [90000, 10, 1500], [300000, 20, 10500], [500000, 30, 40500], [Infinity, 35, 65500]],
    labour: [[20000, 20, 0], [50000, 30, 2000], [Infinity, 40, 7000]],
    // the tax on taxable income by a table, the bracket found by lookup (taxable income itself when absent)
    levy: function (table, taxable, lookup) {
        taxable = Math.max(taxable, 0);
        var key = lookup == null ? taxable : lookup, i = 0;
        while (key > table[i][0]) {
            i++;
        }
        return {taxable: taxable, rate: table[i][1], deduction: table[i][2], tax: taxable * table[i][1] / 100 - table[i][2]};
    },
    flat: function (taxable) {
        taxable = Math.max(taxable, 0);
        return {taxable: taxable, rate: 20, tax: taxable * 0.2};
    },
    // a month's salary after insurance and other deductions
    salary: function (income, deductions) {
        return Tax.levy(Tax.monthly, income - deductions - Tax.allowance);
    },
    // labour, royalty, licence and lease income: less 800 up to 4000, less 20 percent above it
    reduced: function (income) {
        return income <= 4000 ? income - 800 : income * 0.8;
    },
    // rows: taxable income, rate, quick deduction where there is one, tax, and after less the tax
    rows: function (levy, help, after, name) {
        var rows = [['taxable', '应纳税所得额', CalcPage.money(levy.taxable), '元', help], ['rate', '适用税率', levy.rate, '%']];
        if (levy.deduction != null) {
            rows.push(['deduction', '速算扣除数', CalcPage.money(levy.deduction), '元']);
        }
        return rows.concat([['tax', '应缴个税', CalcPage.money(levy.tax), '元'], ['after', name, CalcPage.money(after - levy.tax), '元']]);
    }
};
