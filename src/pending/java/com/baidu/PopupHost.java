/*
 * Marker interface that adds no members to CallbackBase.
 */
package com.baidu;

public interface PopupHost extends CallbackBase
{
}
