/*
 * A look-up on the app's server (a path such as "/ip.php" goes to its base URL): a reply
 * {"ack":0,...} goes to found; a reply with another ack shows its msg, a failed request a toast.
 */
var Lookup = {
    get: function (path, params, found) {
        CalcPage.request(path, 'get', params, function (body) {
            var reply = JSON.parse(body);
            if (reply.ack == 0) {
                found(reply);
            } else {
                CalcPage.toast(reply.msg);
            }
        }, function () {
            CalcPage.toast('查询失败，请检查网络后重试');
        });
    }
};
