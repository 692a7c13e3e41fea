/*
 * Contract for a card data provider: init and release, a loadItems call that returns NamedItem5
 * entries, status reporting by code and message, and three accessors.
 */
package com.baidu;

import android.content.Context;

import java.util.List;

public abstract interface CardDataSource
{
  public abstract DiskCache getStore();
  
  public abstract void init(Context context);
  
  public abstract List<NamedItem5> loadItems(Context context);
  
  public abstract void notifyStatus(int code, String message);
  
  public abstract void release();
  
  public abstract TemplateLoadCallback getPanel();
  
  public abstract ImageLoader3 getConfig();
}
