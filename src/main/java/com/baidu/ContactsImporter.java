package com.baidu;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class ContactsImporter implements SizeChangeListener2 {
  /** 延迟上传时间 十分钟内联系人通知不上传 */
  private static final long IMPORT_DELAY_TIME = 1000 * 60 * 10;
  /** 上传的过期时间 */
  private static final long IMPORT_TIME_OVERDUE = 1000 * 60 * 60 * 24 * 2;
  /** 联系人通信录监听者 */
  public ContentObserver contactObserver;
  /**
   * Created on the first getInstance call and reused afterwards.
   */
  public static ContactsImporter instance;

  static {
    AppMethodBeat.i(92305);
    AppMethodBeat.o(92305);
  }

  public static ContactsImporter getInstance() {
    AppMethodBeat.i(92229);
    if (instance == null) {
      instance = new ContactsImporter();
    }
    ContactsImporter localInstance = instance;
    AppMethodBeat.o(92229);
    return localInstance;
  }

  public final void updateObserver() {
    AppMethodBeat.i(92237);
    // Privacy flag 2 turns the contacts observer on or off.
    if (ImeSettingsLoader.sectionFlags[2]) {
      registerContactObserver();
    } else {
      unregisterContactObserver();
    }
    AppMethodBeat.o(92237);
  }

  /**
   * Checks run in order and the first failing one returns false.
   */
  public final boolean canImport() {
    AppMethodBeat.i(92249);
    //1.后台控制
    if (!ImeGlobal.abTestConfig.getBoolean(2439)) {
      AppMethodBeat.o(92249);
      return false;
    }
    //2.判断隐私授权开没开
    if (!ImeSettingsLoader.sectionFlags[2]) {
      AppMethodBeat.o(92249);
      return false;
    }
    //3.输入法是否空闲
    if (!DelayedTask.isIdle()) {
      AppMethodBeat.o(92249);
      return false;
    }
    //4.判断权限有没有授权
    if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS")) {
      AppMethodBeat.o(92249);
      return false;
    }
    AppMethodBeat.o(92249);
    return true;
  }

  /**
   * A pending change older than ten minutes uploads silently. Failing that, more than two days
   * since time 1826 also uploads, with a toast only the first time.
   */
  public final boolean tryStartImport() {
    AppMethodBeat.i(92243);
    if (canImport()) {
      if (isImportDue()) {
        //进行上传
        new ContactUploadTask(this, (byte) 1, AppConfig3.getApplication(), false).start2();
        AppMethodBeat.o(92243);
        return true;
      }
      if (isImportOverdue()) {
        //提示导入联系人
        if (!ImeGlobal.abTestConfig.getBoolean(1890)) {
          // The flag is set before the toast, so the toast appears at most once.
          ImeGlobal.abTestConfig.setBoolean(1890, true);
          ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.importing_contacts,
              Toast.LENGTH_SHORT);
        }
        new ContactUploadTask(this, (byte) 1, AppConfig3.getApplication(), false).start2();
        AppMethodBeat.o(92243);
        return true;
      }
    }
    AppMethodBeat.o(92243);
    return false;
  }

  public final boolean isImportDue() {
    AppMethodBeat.i(92254);
    long current = System.currentTimeMillis();
    long change = ImeGlobal.abTestConfig.getLong((short) 2614);
    // Key 2614 holds the last contact-change time, and 0 means nothing is pending. The delay is 10
    // min = 600,000 ms. A change at t becomes due after t + 600,000.
    boolean due = change > 0 && current - change > IMPORT_DELAY_TIME;
    AppMethodBeat.o(92254);
    return due;
  }

  public final boolean isImportOverdue() {
    AppMethodBeat.i(92265);
    long preTime = ImeGlobal.abTestConfig.getLong((short) 1826);
    long current = System.currentTimeMillis();
    // The limit is 2 days = 172,800,000 ms, which still fits the int arithmetic of the constant.
    boolean overdue = (current - preTime) > IMPORT_TIME_OVERDUE;
    AppMethodBeat.o(92265);
    return overdue;
  }

  public final void resetImportTime() {
    AppMethodBeat.i(92257);
    ImeGlobal.abTestConfig.setLong((short) 2614, 0L);
    AppMethodBeat.o(92257);
  }

  public final void recordImportTime() {
    AppMethodBeat.i(92288);
    long current = System.currentTimeMillis();
    ImeGlobal.abTestConfig.setLong((short) 2614, current);
    AppMethodBeat.o(92288);
  }

  public final void registerContactObserver() {
    AppMethodBeat.i(92273);
    // A second call does nothing while an observer is held.
    if (contactObserver != null) {
      AppMethodBeat.o(92273);
      return;
    }

    // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
    // one.
    contactObserver = new ContentObserver(new Handler()) {
      @Override
      public void onChange(boolean selfChange) {
        AppMethodBeat.i(130899);
        // Each change restamps key 2614, pushing the due time another ten minutes out.
        ContactsImporter.onContactsChanged(ContactsImporter.this);
        AppMethodBeat.o(130899);
      }
    };
    ContentResolver resolver = AppConfig3.getApplication().getContentResolver();
    // Without the permission, the observer is kept but not registered. Later register calls then
    // do nothing until unregisterContactObserver clears the field.
    if (resolver != null
        && PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS")) {
      // true also reports changes under descendant URIs.
      resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
    }
    AppMethodBeat.o(92273);
  }

  public static void onContactsChanged(ContactsImporter objectThis) {
    AppMethodBeat.i(92301);
    objectThis.recordImportTime();
    AppMethodBeat.o(92301);
  }

  public final void unregisterContactObserver() {
    AppMethodBeat.i(92281);
    if (contactObserver != null) {
      ContentResolver resolver = AppConfig3.getApplication().getContentResolver();
      if (resolver != null) {
        resolver.unregisterContentObserver(contactObserver);
      }
    }
    // The field is cleared even without a resolver, so the next register builds a new observer.
    contactObserver = null;
    AppMethodBeat.o(92281);
  }

  @Override
  public void onSizeChanged(int type, int newSize) {
    AppMethodBeat.i(92294);
    // Type 1 drops the pending change, so isImportDue stays false until contacts change again.
    if (type == 1) {
      resetImportTime();
    }
    AppMethodBeat.o(92294);
  }
}
