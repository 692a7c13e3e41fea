/*
 * Declares a factory that builds a Glide ConnectivityMonitor for a context, reporting connectivity
 * changes to the given listener.
 */
package com.baidu;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;

public interface PanelFactory {
    
   ConnectivityMonitor createProvider(Context context,
                                      ConnectivityMonitor.ConnectivityListener listener);
   
}
