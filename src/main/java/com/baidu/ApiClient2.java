/*
 * Static helpers that build HTTP request bodies and pass them to one AdvertisementApi instance,
 * which is created lazily by ConfigHolder's service factory. Every request method goes through
 * getService, which throws an AssertionError when no configuration is set, so configuration must
 * exist before any call. Each method is bracketed by AppMethodBeat.i and AppMethodBeat.o with
 * matching ids.
 */
package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import io.reactivex.Observable;

public class ApiClient2{
	
 	public static AdvertisementApi getService() {
		AppMethodBeat.i(3284);
		// AppMethodBeat.o runs before the throw so the i/o pair stays balanced on the failure path
		// too.
		if (ConfigHolder.getConfiguration() == null) {
			AssertionError assertionError = new AssertionError("configuration can not be null.");
			AppMethodBeat.o(3284);
			throw assertionError;
		}
		// lazily create the service, double-checked under the holder's lock
		if (service == null) {
			synchronized (ConfigHolder.class) {
				if (service == null) {
					service = ConfigHolder.getServiceFactory().create(AdvertisementApi.class);
				}
			}
		}
		AdvertisementApi advertisementApi = service;
		AppMethodBeat.o(3284);
		return advertisementApi;
	}
	
	/**
	 * Being volatile lets the unlocked first null check see a fully published instance.
	 */
	public static volatile AdvertisementApi service;
	
	public static ApiCall<ApiResponse5<CardAdResponse>> fetchRecord(int adType) {
		AppMethodBeat.i(3298);
		// The service's result is wrapped by ObservableWrapper into an ApiCall for callers.
		ApiCall call = ObservableWrapper.wrap(getService().fetchCardAd(adType));
		AppMethodBeat.o(3298);
		return call;
	}
	
	public static Observable<ResponseBody> postForm(byte[] encryptedData) {
		AppMethodBeat.i(3304);
		// The bytes become the form body unchanged, with no encoding added here.
		RequestBody requestBody = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), encryptedData);
		Observable<ResponseBody> observable = getService().postForm(requestBody);
		AppMethodBeat.o(3304);
		return observable;
	}
	
	public static Observable<ResponseBody> postJson(String path, String query, int adType, AdCallbacks adCallbacks, ClientInfo clientInfo) {
		AppMethodBeat.i(3316);
		// A null callbacks object is swapped for a new one so getShowInfo can still be called.
		if (adCallbacks == null) {
			adCallbacks = new AdCallbacks();
		}
		MediaType mediaType = MediaType.get("application/json;charset=utf-8");
		ClientInfoPayload clientInfoPayload = new ClientInfoPayload();
		clientInfoPayload.setShowInfo(adCallbacks.getShowInfo());
		clientInfoPayload.encryptClientInfo(clientInfo);
		// A new Gson serializes the payload on every call, after show info and the encrypted
		// client info are set.
		RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(clientInfoPayload));
		AdvertisementApi advertisementApiService = getService();
		Observable<ResponseBody> observable = advertisementApiService.postJson(path, query, adType, requestBody);
		AppMethodBeat.o(3316);
		return observable;
	}
	
}
