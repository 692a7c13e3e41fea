package com.baidu;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

/**
 * One image load run by Glide, seen through {@link ImageRequest}: it holds the Glide target that
 * the load goes into and controls the Glide request that the target carries.
 */
public class ImageLoadRequest implements ImageRequest {
    private final Target<?> target;

    public ImageLoadRequest(Target<?> target) {
        this.target = target;
    }

    /** The Glide target of the load. */
    public Target<?> getTarget() {
        return target;
    }

    private Request request() {
        return target == null ? null : target.getRequest();
    }

    @Override
    public void begin() {
        Request request = request();
        if (request != null) {
            request.begin();
        }
    }

    @Override
    public void clear() {
        Request request = request();
        if (request != null) {
            request.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(ImageRequest other) {
        if (!(other instanceof ImageLoadRequest)) {
            return false;
        }
        Request mine = request();
        Request theirs = ((ImageLoadRequest) other).request();
        return mine != null && theirs != null && mine.isEquivalentTo(theirs);
    }

    @Override
    public boolean isRunning() {
        Request request = request();
        return request != null && request.isRunning();
    }

    @Override
    public boolean isComplete() {
        Request request = request();
        return request != null && request.isComplete();
    }

    @Override
    public boolean isResourceSet() {
        Request request = request();
        return request != null && request.isAnyResourceSet();
    }

    @Override
    public boolean isCancelled() {
        Request request = request();
        return request != null && request.isCleared();
    }

    @Override
    public void pause() {
        Request request = request();
        if (request != null) {
            request.pause();
        }
    }
}
