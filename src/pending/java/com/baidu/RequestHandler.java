/*
 * A callback for a provider holder and a digest updater, with or without a result holder.
 */
package com.baidu;

public interface RequestHandler {
    void onRequest(ProviderHolder5<?> holder, DigestUpdater updater);

    void onRequestWithResult(ProviderHolder5<?> holder, DigestUpdater updater, ResultHolder<?> result);
}
