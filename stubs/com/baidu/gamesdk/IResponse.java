package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK's callback type, written from Sdk's calls alone: the real SDK
 * is a sign-in and billing service that no registry serves.
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
