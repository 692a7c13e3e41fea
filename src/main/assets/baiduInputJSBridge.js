// The page side of the app's JS bridge: baiduInputJSBridge.callHandler(name, data, callback).
(function () {
    if (window.baiduInputJSBridge) {
        return;
    }
    var queue = [];
    var callbacks = {};
    var uid = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);
    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: typeof data === 'string' ? data : JSON.stringify(data || {})};
        if (responseCallback) {
            var callbackId = 'cb_' + (uid++) + '_' + new Date().getTime();
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        queue.push(message);
        frame.src = 'baiduinput://__QUEUE_MESSAGE__/';
    }
    function _fetchQueue() {
        var messages = JSON.stringify(queue);
        queue = [];
        frame.src = 'baiduinput://return/_fetchQueue/' + encodeURIComponent(messages);
    }
    function _handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        var callback = callbacks[message.responseId];
        if (callback) {
            delete callbacks[message.responseId];
            callback(message.responseData);
        }
    }
    window.baiduInputJSBridge = {callHandler: callHandler, _fetchQueue: _fetchQueue, _handleMessageFromNative: _handleMessageFromNative};
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('baiduInputJSBridgeReady', false, false);
    document.dispatchEvent(readyEvent);
})();
