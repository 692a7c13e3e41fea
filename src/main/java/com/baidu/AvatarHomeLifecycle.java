package com.baidu;

/** The AI-avatar home page's part in its host page's life. */
public interface AvatarHomeLifecycle {
}
