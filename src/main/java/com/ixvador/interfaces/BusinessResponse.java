/*
 * Callback interface with one method that receives a url string.
 */
package com.ixvador.interfaces;

public interface BusinessResponse {

	public void onMessageResponse(String url);
	
}
