/*
 * Adds a token; Gson serialization, as RemoteData does it, includes the inherited appid and uid.
 */
package com.nx.commons.lang.service.uc.params;

public class UserPrivateParam extends UserPublicParam{
	private String token;
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
