/*
 * Wraps a content URI, its clip description and an optional link URI behind one interface. On API
 * 25 and later it uses the platform InputContentInfo, and before that a plain holder. All getters
 * and requestPermission delegate to the chosen implementation, so callers need no version checks.
 */
package com.baidu;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    /**
     * Chosen once, in a constructor, and never replaced.
     */
    public final InputContentImpl impl;

    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new ApiV25Impl(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }

    /**
     * Returns the platform InputContentInfo on API 25 and later; otherwise LegacyImpl returns
     * null.
     */
    public Object getInputContentInfo() {
        return this.impl.getInfo();
    }

    public static InputContentCompat wrapInputContentInfo(Object obj) {
        // A null input gives null on every API level.
        if (obj == null) {
            return null;
        }
        // Below API 25 any object gives null. From API 25 on the object is cast to
        // InputContentInfo, so any other type throws ClassCastException.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentCompat(new ApiV25Impl(obj)) : null;
    }

    /**
     * Uses the given implementation as is, with no version check.
     */
    public InputContentCompat(InputContentImpl impl) {
        this.impl = impl;
    }

    public interface InputContentImpl {
        ClipDescription getDescription();

        Object getInfo();

        Uri getContentUri();

        Uri getLinkUri();

        void requestPermission();
    }

    public static final class LegacyImpl implements InputContentImpl {
        public final Uri mContentUri;
        public final ClipDescription mDescription;
        public final Uri mLinkUri;

        public LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mContentUri = contentUri;
            this.mDescription = description;
            this.mLinkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.mContentUri;
        }

        @Override
        public Uri getLinkUri() {
            return this.mLinkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.mDescription;
        }

        @Override
        public void requestPermission() {
        }

        @Override
        public Object getInfo() {
            return null;
        }
    }

    public static final class ApiV25Impl implements InputContentImpl {
        public final InputContentInfo info;

        public ApiV25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Wraps an existing platform object without building a new one.
         */
        public ApiV25Impl(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getInfo() {
            return this.info;
        }
    }
}
