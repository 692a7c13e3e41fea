package com.baidu;

import io.reactivex.Observable;

/** Gives the client part of an ad request, built when it is asked for. */
public interface ParamsHolder {
    Observable<ClientInfo> getParams();
}
