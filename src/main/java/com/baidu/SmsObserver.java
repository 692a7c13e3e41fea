/*
 * Watches the SMS content providers and turns change notifications into SmsMessage objects posted
 * to a handler as message 1001. register attaches the observer to the standard SMS uri and to a
 * vivo inbox uri. onChange pushes each changed uri into an Rx stream built in the constructor; the
 * stream keeps only relevant uris, debounces them by 100 ms and runs handleUri on a ThreadPool2
 * executor. Both readers share lastSmsTime to skip a row whose timestamp matches the last one
 * handled. unregister detaches the observer and clears the handler, after which readers stop
 * dispatching.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {
    public Context context;
    /**
     * Target of the 1001 messages; unregister sets it to null, after which the readers log and
     * drop their result.
     */
    public Handler handler;

    /**
     * Timestamp of the last row handed on, shared by both readers so a repeated notification for
     * the same message is dropped; it starts at 0, and a timestamp of 0 is never treated as a
     * repeat.
     */
    public long lastSmsTime;

    /**
     * Assigned when the stream is subscribed on an executor thread and read from onChange, hence
     * volatile; it stays null until that subscription runs, and changes that arrive earlier are
     * dropped.
     */
    public volatile ObservableEmitter<Uri> uriEmitter;

    public SmsObserver(Context context, TextConverter2 textConverter, ResultCallback15 resultCallback) {
        // The new SmsHandler also becomes the handler that ContentObserver uses to deliver
        // onChange.
        this(context, new SmsHandler(textConverter, resultCallback));
        AppMethodBeat.i(153408);
        AppMethodBeat.o(153408);
    }

    public SmsObserver(Context context, SmsHandler handler) {
        super(handler);
        AppMethodBeat.i(153409);
        this.context = context;
        this.handler = handler;
        // Built at construction, before register is called, so the emitter can be in place when
        // notifications begin.
        subscribeUris();
        AppMethodBeat.o(153409);
    }

    public final void subscribeUris() {
        AppMethodBeat.i(153410);
        // The filter applies handleUri's own uri test so unrelated provider changes never reach
        // debounce, which emits a uri only after 100 ms pass with no newer one; a burst of changes
        // then yields a single read. onError and onComplete do nothing.
        Observable.create(
                (ObservableOnSubscribe<Uri>) uriEmitter -> SmsObserver.this.uriEmitter = uriEmitter)
                .filter(uri -> {
                    AppMethodBeat.i(153421);
                    String uriStr = uri.toString();
                    boolean isUri = isVivoInboxUri(uriStr) || isSmsIdUri(uriStr);
                    AppMethodBeat.o(153421);
                    return isUri;
                })
                .debounce(100l, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(ThreadPool2.getExecutor()))
                .observeOn(Schedulers.from(ThreadPool2.getExecutor()))
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onNext(Uri value) {
                        AppMethodBeat.i(145754);
                        handleUri(value);
                        Logger5.info("bdimelog", "on next");
                        AppMethodBeat.o(145754);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        AppMethodBeat.o(153410);
    }

    public void unregister() {
        AppMethodBeat.i(153412);
        Logger5.info("bdimelog", "unregister sms observer");
        if (this.context != null) {
            // Removes both registrations made by register, since both use this same observer
            // instance.
            this.context.getContentResolver().unregisterContentObserver(this);
        }
        if (this.handler != null) {
            // Readers that are already running see the null handler, log it and send nothing.
            this.handler = null;
        }
        AppMethodBeat.o(153412);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        AppMethodBeat.i(153413);
        super.onChange(selfChange, uri);
        Logger5.info("bdimelog", "on change : " + uri.toString());
        // Reads the volatile field once so the null check and onNext use the same emitter.
        ObservableEmitter<Uri> emitter = uriEmitter;
        if (emitter != null) {
            emitter.onNext(uri);
        }
        AppMethodBeat.o(153413);
    }

    public final void handleUri(Uri dataUri) throws RejectedExecutionException {
        AppMethodBeat.i(153414);
        String uri = dataUri.toString();
        // Repeats the stream's filter, so a direct call with any other uri does nothing.
        if (!isVivoInboxUri(uri) && !isSmsIdUri(uri)) {
            AppMethodBeat.o(153414);
            return;
        }
        if (isVivoInboxUri(uri)) {
            readSoipSms(dataUri);
        } else if (isSmsIdUri(uri)) {
            readLatestSms();
        }
        AppMethodBeat.o(153414);
    }

    public void register() {
        AppMethodBeat.i(153411);
        Logger5.info("bdimelog", "register sms observer");
        Uri smsUri = Uri.parse("content://sms");
        Uri vivoSmsUri = Uri.parse("content://com.vivo.mms.extendsmsprovider/inbox");
        if (this.context != null) {
            try {
                this.context.getContentResolver().registerContentObserver(smsUri, true, this);
                this.context.getContentResolver().registerContentObserver(vivoSmsUri, true, this);
            } catch (Exception e) {
                Logger5.error("bdimelog", "register sms observer error", e);
            }
        }
        AppMethodBeat.o(153411);
    }

    public final boolean isVivoInboxUri(String uri) {
        AppMethodBeat.i(153415);
        // Exact string match, so the same uri with an extra path segment or query is rejected.
        boolean isVivoInboxUri = "content://com.vivo.mms.extendsmsprovider/inbox".equals(uri);
        AppMethodBeat.o(153415);
        return isVivoInboxUri;
    }

    public final boolean isSmsIdUri(String uri) {
        AppMethodBeat.i(153416);
        if (TextUtils.isEmpty(uri)) {
            AppMethodBeat.o(153416);
            return false;
        }
        if (!uri.startsWith("content://sms/")) {
            AppMethodBeat.o(153416);
            return false;
        }
        boolean isAllDigits = isAllDigits(uri.replace("content://sms/", ""));
        AppMethodBeat.o(153416);
        return isAllDigits;
    }

    public final boolean isAllDigits(String digit) {
        AppMethodBeat.i(153417);
        // matches() requires the whole string to be digits; the star also accepts an empty string.
        boolean allDigits = Pattern.compile("[0-9]*").matcher(digit).matches();
        AppMethodBeat.o(153417);
        return allDigits;
    }

    public final void readSoipSms(Uri dataUri) {
        AppMethodBeat.i(153418);
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor cursor = null;
        try {
            // The limit clause is appended to the sort-order argument so only the newest row by
            // date comes back.
            cursor = contentResolver.query(dataUri, null, null, null, " date desc "
                    + " limit 0, 1");
            // Returning inside try still runs finally, which closes the cursor and records the
            // exit marker.
            if (cursor == null || !cursor.moveToFirst()) {
                Logger5.info("bdimelog", "in soip, cursor is null or cursor cant move to first");
                return;
            }
            if (this.handler != null) {
                Logger5.info("bdimelog", "deal soip sms");
                SmsMessage smsMessage = new SmsMessage();
                String body = cursor.getString(cursor.getColumnIndex("content"));
                String id = null;
                // The _id_ex column is read only when AppChecker approves the application;
                // otherwise the message id stays null.
                if (AppChecker.check(AppConfig3.getApplication())) {
                    id = cursor.getString(cursor.getColumnIndex("_id_ex"));
                }
                String time = cursor.getString(cursor.getColumnIndex("date"));
                // A non-numeric date throws NumberFormatException, which the outer catch prints,
                // so nothing is sent.
                long sms_time = Long.parseLong(time);
                // With lastSmsTime 5000 and a row dated 5000, this row was already sent, so the
                // method stops here.
                if (sms_time == lastSmsTime && sms_time != 0) {
                    Logger5.info("bdimelog", "deal soipsms but time is same, t:" + time + ",id:" + id);
                    return;
                }
                lastSmsTime = Long.parseLong(time);
                Message message = this.handler.obtainMessage(1001);
                smsMessage.setId(id);
                smsMessage.setBody(body);
                // Rows from the vivo provider are marked as not normal SMS, unlike those from
                // readLatestSms.
                smsMessage.setNormalSms(false);
                message.obj = smsMessage;
                message.sendToTarget();
            } else {
                Logger5.info("bdimelog", "deal soip sms but handle is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            AppMethodBeat.o(153418);
        }
    }

    public final void readLatestSms() {
        AppMethodBeat.i(153419);
        Uri smsUri = Uri.parse("content://sms/inbox");
        Cursor cursor = null;
        try {
            // The inbox is queried newest first with no limit, so the cursor may span every stored
            // message.
            cursor = this.context.getContentResolver().query(smsUri, null, null, null,
                    "date desc");
            if (cursor == null) {
                Logger5.info("bdimelog", "normal sms cursor is null");
            } else if (cursor.moveToFirst()) {
                String smsBody = null;
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String time = cursor.getString(cursor.getColumnIndex("date"));
                long sms_time = Long.parseLong(time);
                if (sms_time == lastSmsTime && sms_time != 0) {
                    Logger5.info("bdimelog", "deal normal sms but time is same, t:" + time + ",id:" + id);
                    return;
                }
                // Recorded before the recency check, so this row counts as handled even if no
                // recent body is found.
                lastSmsTime = Long.parseLong(time);
                SmsMessage smsMessage = new SmsMessage();
                // The id always comes from the newest row, even when the body is later taken from
                // an older one.
                smsMessage.setId(id + "");
                smsMessage.setNormalSms(true);
                if (isRecent(time)) {
                    smsBody = cursor.getString(cursor.getColumnIndex("body"));
                } else {
                    // look at up to five older messages for one that is still recent
                    int i = 0;
                    // moveToNext runs before the i < 5 test, so rows two to six are examined; if
                    // none is recent, smsBody stays null and the message is still sent with a null
                    // body.
                    while (cursor.moveToNext() && i < 5) {
                        ++i;
                        String string = cursor.getString(cursor.getColumnIndex("date"));
                        if (isRecent(string)) {
                            smsBody = cursor.getString(cursor.getColumnIndex("body"));
                            break;
                        }
                    }
                }
                if (this.handler != null) {
                    Logger5.info("bdimelog", "deal normal sms");
                    Message message = this.handler.obtainMessage(1001);
                    smsMessage.setBody(smsBody);
                    message.obj = smsMessage;
                    message.sendToTarget();
                } else {
                    Logger5.info("bdimelog", "in normal sms, handle is null");
                }
            } else {
                Logger5.info("bdimelog", "normal sms cursor cant move to first");
            }
        } catch (SecurityException se) {
            // Querying the inbox without SMS permission throws SecurityException, which is
            // reported to AccountManager3 instead of being printed.
            AccountManager3.getInstance().onPermissionDenied();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            AppMethodBeat.o(153419);
        }
    }

    public final boolean isRecent(String time) {
        AppMethodBeat.i(153420);
        // A non-numeric time throws here and is caught by the caller's generic handler.
        long sms_time = Long.parseLong(time);
        // The window is 600000 ms on either side of now: with now at 2,000,000, a date of
        // 1,500,000 is 500,000 away and counts as recent, while 2,700,000 is 700,000 away and does
        // not.
        boolean isRecent = Math.abs(System.currentTimeMillis() - sms_time) <= 10 * 60 * 1000;
        AppMethodBeat.o(153420);
        return isRecent;
    }
}
