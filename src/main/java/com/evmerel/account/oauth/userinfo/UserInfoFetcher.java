/*
 * Fetches user info for an openId and access token on a new background thread through HttpConnect,
 * then hands a UserInfoResult to the caller's callback on the main thread. The inner
 * UserInfoResponder receives the HTTP outcome and maps it to a parsed result, a network-error
 * result or a generic-error result. Every delivery goes through the shared handler and re-reads
 * the callback field when it runs, so clearCallback silences responses that are still pending.
 */
package com.evmerel.account.oauth.userinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.evmerel.account.oauth.UserInfoCallback;
import com.evmerel.account.oauth.UserInfoResult;
import com.evmerel.account.oauth.base.HttpConnect;
import com.evmerel.account.oauth.base.HttpResponed;
import com.evmerel.account.oauth.constant.Constant;

import java.net.URLEncoder;
import java.util.HashMap;

public class UserInfoFetcher {

	/**
	 * Bound to the main looper, so every callback invocation runs on the UI thread, whichever
	 * thread HttpConnect responds on.
	 */
	public Handler handler = null;
	/**
	 * Only one callback is held: a second fetchUserInfo call replaces it, and responses to both
	 * requests then go to the newer one.
	 */
	public UserInfoCallback callback = null;
	public Context context = null;
	
	/**
	 * 构造函数
	 */
	public UserInfoFetcher(Context context){
		this.handler = new Handler(Looper.getMainLooper());
		this.context = context;
	}
	
	/**
	 * 清除callback
	 */
	public void clearCallback(){
		// Runnables already posted check for null when they run, so clearing here drops their
		// results.
		callback = null;
	}
	
	/**
	 * 获取用户信息
	 */
	public void fetchUserInfo( final String openId, final String accessToken, UserInfoCallback callback ){
		this.callback = callback;
		// Each call starts its own thread, and nothing waits for it or cancels it.
		Thread thread = new Thread( new Runnable(){
			@Override
			public void run() {
				HttpConnect connect  = new HttpConnect( context, null, null);
				HashMap<String, String> param = new HashMap<String, String>();
				// A null accessToken or openId makes encode throw; the catch only prints it, and
				// the request still goes out with just the parameters put before the throw.
				try {
					param.put( "access_token", URLEncoder.encode(accessToken, "utf-8") );
					param.put( "client_id", URLEncoder.encode(openId, "utf-8") );
					
					param.put("verCode", "SysOauthSdk_2.0.1.4");
					param.put("verCodeInt", "2014");
				} catch (Exception e) {
					e.printStackTrace();
				}
				HashMap<String, String> m = new HashMap<String, String>();
				m.put("Content-Type", "application/x-www-form-urlencoded");
				connect.setappendGreneralInfomation(false);
				connect.connect( "https://passport.example/oauth/2.0/resourceOfUncheck", null, param, 2 , 1, null, new UserInfoResponder() );
			}
		});
		thread.start();
	}
	
	/**
	 * 获取用户信息的response
	 *
	 */
	public class UserInfoResponder implements HttpResponed{

		@Override
		public void respond(HttpConnect connect, Object tag, int reponsecode,
				String data) {
			// Only 300 is parsed into a result. 202 becomes a network error, and any other code
			// becomes a generic error carrying that code.
			if( reponsecode == 300 ){
					try{
						final UserInfoResult result = new UserInfoResult();
						// If setJson throws, nothing is posted from this block, and onError posts
						// an error result instead.
						result.setJson(data);
						handler.post(new Runnable(){

							@Override
							public void run() {
								if(callback != null){
									callback.onUseInfoResult(result);
								}
							}
						});
					}catch(Exception e){
						e.printStackTrace();
						onError("unknown error, e:  " + e.getMessage());
					}
			}else if( reponsecode == 202 ){
				onNetworkError();
			}else{
				onError("unknown error, resoncode " + reponsecode);
			}
		}

		@Override
		public void respond(HttpConnect connect, Object tag, int responecode,
				Bitmap bitmap) {

		}


		/**
		 * The result is built inside the posted runnable, so nothing is built when the callback
		 * has already been cleared.
		 */
		public void onNetworkError() {
			handler.post(new Runnable(){

				@Override
				public void run() {
					if(callback != null){
						UserInfoResult result = new UserInfoResult();
						result.setStatusCode(Constant.STATUS.STATUS_NET_ERROR);
						result.setStatusMsg("Network error");
						
						callback.onUseInfoResult(result);
					}
				}
			});
		}
		public void onError(final String statusMsg) {
			handler.post(new Runnable(){

				@Override
				public void run() {
					if(callback != null){
						UserInfoResult result = new UserInfoResult();
						result.setStatusCode(Constant.STATUS.STATUS_OTHER_ERROR);
						result.setStatusMsg(statusMsg);
						
						callback.onUseInfoResult(result);
					}
				}
			});
		}
		
	}
}
