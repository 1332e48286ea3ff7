/*
 * Funds by code: a stock's code lists the funds that hold it, a fund's code that fund; each fund
 * is one card of its scale, rating, year founded, net worth and its growth and rank in this year,
 * last year and the year before (the server's fields are named as the card's elements).
 */
var FUND_FIELDS = 'title type code total rate year worth increase rank lastincrease lastrank beforeincrease beforerank'.split(' ');
var FUND_UNITS = {total: '亿元', rate: '星', year: '年', worth: '元', increase: '%', lastincrease: '%', beforeincrease: '%'};

function calculate(index, values) {
    if (!/^\d{6}$/.test(values.code)) {
        CalcPage.toast('请输入6位股票或基金代码');
        return;
    }
    Lookup.get('/fund.php', {code: values.code}, function (reply) {
        var data = [];
        for (var i = 0; i < reply.funds.length; i++) {
            var elements = [];
            for (var j = 0; j < FUND_FIELDS.length; j++) {
                var id = FUND_FIELDS[j];
                elements.push(CalcPage.element(id, '', reply.funds[i][id], FUND_UNITS[id]));
            }
            data.push(CalcPage.group(reply.funds[i].code, elements));
        }
        CalcPage.result(index, 'commongupiao', data);
    });
}
