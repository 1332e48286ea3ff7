/*
 * An IPv4 address's location, looked up on the server by the address range that holds it.
 */
function calculate(index, values) {
    var parts = /^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$/.exec(values.ip);
    if (!parts || Math.max(parts[1], parts[2], parts[3], parts[4]) > 255) {
        CalcPage.toast('请输入正确的IP地址');
        return;
    }
    Lookup.get('/ip.php', {ip: values.ip}, function (reply) {
        CalcPage.show(index, [['location', '所在地', reply.location], ['range', '地址段', reply.first + ' - ' + reply.last]]);
    });
}
