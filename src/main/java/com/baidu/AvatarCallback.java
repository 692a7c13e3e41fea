package com.baidu;

/** What the AI-avatar module tells its host. */
public interface AvatarCallback {
}
