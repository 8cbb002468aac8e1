/*
 * Builds a GET query from request objects and extra parameters, fetches the url and decodes the
 * JSON body into a DataValue whose data has the given class. Object fields go first, in Gson's
 * field order, then paramMap entries, which replace fields of the same name.
 */
package com.nx.commons.lang.service.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.nx.commons.lang.throwable.NxException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls a service over HTTP GET and reads its JSON answer.
 */
public class RemoteData{
	private static final Gson gson = new Gson();

	/**
	 * Sends the fields of each non-null params object and the paramMap entries as the query of url.
	 */
	public static <T> DataValue<T> getData(String url, Class<T> dataClass, Map<String, String> paramMap,
			Object... params){
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (params != null){
			for (Object param : params){
				if (param == null) continue;
				// Null fields are left out by Gson's default settings; a field holding a nested
				// object makes getAsString throw.
				for (Map.Entry<String, JsonElement> field : gson.toJsonTree(param).getAsJsonObject().entrySet()){
					query.put(field.getKey(), field.getValue().getAsString());
				}
			}
		}
		if (paramMap != null) query.putAll(paramMap);

		StringBuilder fullUrl = new StringBuilder(url).append('?');
		for (Map.Entry<String, String> entry : query.entrySet()){
			// A null paramMap value leaves its key out of the query.
			if (entry.getValue() == null) continue;
			fullUrl.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8)).append('&');
		}

		try (InputStream in = new URL(fullUrl.toString()).openStream()){
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// The body is decoded whatever its code, so a non-zero code comes back as a DataValue,
			// not an exception.
			return gson.fromJson(body, TypeToken.getParameterized(DataValue.class, dataClass).getType());
		}catch (IOException e){
			throw new NxException("can't call " + url, e);
		}
	}
}
