/*
 * Declares getting a snapshot, adding and removing load callbacks, and release.
 */
package com.baidu;

public interface ImageSource {
   ModuleInvoker getSnapshot();

   void register(TemplateLoadCallback callback);

   void unregister(TemplateLoadCallback callback);

   void release();
}
