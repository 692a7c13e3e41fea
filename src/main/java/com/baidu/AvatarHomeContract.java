package com.baidu;

/** The AI-avatar home page as the shop embeds it. */
public interface AvatarHomeContract {
}
