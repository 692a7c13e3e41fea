package com.baidu;

/** A session of the ad providers, made by {@link ImeProviders#getSessionFactory()}. */
public interface ImeSession {
}
