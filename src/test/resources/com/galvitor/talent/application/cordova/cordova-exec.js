/*
 * Stands in for cordova.js while a page's scripts run on Rhino: exec goes through the activity's
 * own Cordova bridge (the prompt channel of its chrome client), and replies reach the callbacks
 * as cordova.js would deliver them.
 */
var window = this;
var console = {log: function (text) { bridge.log(String(text)); }};

function prompt(message, defaultValue) {
    return bridge.prompt(message, defaultValue);
}

var cordova = {
    callbacks: {},
    callbackId: 0,
    exec: function (success, fail, service, action, args) {
        var id = service + (++cordova.callbackId);
        cordova.callbacks[id] = {success: success, fail: fail};
        var messages = prompt(JSON.stringify(args || []), 'gap:' + JSON.stringify([cordova.secret, service, action, id]));
        // "<length> <message>" after each other (NativeToJsMessageQueue.popAndEncode)
        while (messages) {
            var space = messages.indexOf(' '), length = +messages.substring(0, space);
            cordova.receive(messages.substr(space + 1, length));
            messages = messages.substring(space + 1 + length);
        }
    },
    receive: function (message) {
        if (message.charAt(0) == 'J') {
            (0, eval)(message.substring(1));
            return;
        }
        var space = message.indexOf(' '), space2 = message.indexOf(' ', space + 1);
        var payload = message.substring(space2 + 1), type = payload.charAt(0);
        var value = type == 's' ? payload.substring(1) : type == 'n' ? +payload.substring(1)
            : type == 'N' ? null : type == 't' || type == 'f' ? type == 't' : JSON.parse(payload);
        cordova.callbackFromNative(message.substring(space + 1, space2), message.charAt(0) == 'S',
            +message.substring(2, space), [value], message.charAt(1) == '1');
    },
    callbackFromNative: function (id, success, status, args, keepCallback) {
        var callback = cordova.callbacks[id];
        if (!keepCallback) {
            delete cordova.callbacks[id];
        }
        var handler = callback && (success ? callback.success : callback.fail);
        if (handler) {
            handler.apply(null, args);
        }
    }
};
// bridge mode 1: later replies arrive as javascript: URLs loaded into the web view
cordova.secret = +prompt('', 'gap_init:1');
