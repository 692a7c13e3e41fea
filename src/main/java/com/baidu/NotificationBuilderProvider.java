/*
 * Lets callers obtain a Notification.Builder without building one themselves.
 */
package com.baidu;

import android.app.Notification;

/*
 * Description: 提供Notification.Builder
 */
public interface NotificationBuilderProvider {
    Notification.Builder getBuilder();
}
