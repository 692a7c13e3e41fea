package com.baidu;

/** The AI-avatar module's settings. */
public interface AvatarConfig {
}
