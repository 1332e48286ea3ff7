/*
 * A mobile number's carrier and region, looked up on the server by its number segment.
 */
function calculate(index, values) {
    if (!/^1\d{10}$/.test(values.mobile)) {
        CalcPage.toast('请输入11位手机号码');
        return;
    }
    Lookup.get('/mobile.php', {mobile: values.mobile}, function (reply) {
        CalcPage.show(index, [['segment', '号段', reply.segment], ['carrier', '运营商', reply.carrier],
                              ['region', '归属地', reply.region]]);
    });
}
