package com.baidu;

import io.reactivex.Completable;

/** Refreshes the search panel's recommendations; the returned Completable ends when it is done. */
public interface RecommendLoader {
    Completable update();
}
