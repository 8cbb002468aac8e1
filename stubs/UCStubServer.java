/*
 * Runs an HTTP server at the UC base URL from service.xml and answers each request from the users
 * and bans read once from a JSON file. The path after the context must be /v<number>/<url>; the
 * url maps to a lowercased code through user_center.xml, which NxConfigProvider reloads when it
 * changes, and the version matters only for get_device_user, where v4 and above require agent.
 * Every reply is HTTP 200, with JSON code 0 and data, or code 1 and the exception's message.
 * delete_device_user only removes deviceId from the matched user objects held in memory, so the
 * change lasts until restart and is never written to the file.
 */
import com.google.gson.*;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.configuration.Service;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.service.uc.AppServerIdUtil;
import com.nx.commons.lang.types.ServiceType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.regex.*;

import org.dom4j.Node;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the UC (user center) server, which can't be had here: listens on the UC url of
 * service.xml and answers the urls of user_center.xml from the users and bans of a JSON file.
 */
public class UCStubServer{
	private static final Pattern VERSIONED_PATH = Pattern.compile("/v(\\d+)(/.*)");
	private final JsonArray users;
	private final JsonObject bans;
	/** user_center.xml's codes by url */
	private Map<String, String> codes;

	private UCStubServer(String usersFile) throws IOException{
		JsonObject data = JsonParser.parseString(Files.readString(Paths.get(usersFile))).getAsJsonObject();
		users = data.getAsJsonArray("users");
		bans = data.getAsJsonObject("bans");
		NxConfigProvider.initializeCommonConfig("user_center", localConfigFile -> {
			XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);
			Map<String, String> map = new HashMap<String, String>();
			for (Node node : xml.selectNodes(xml.selectNode("//configuration[@code='user_center']"), "property")){
				map.put(xml.attrValue(node, "url"), xml.attrValue(node, "code").toLowerCase());
			}
			codes = map;
		});
	}

	public static void main(String[] args) throws IOException{
		start(args[0]);
		System.out.println("UC stand-in on " + Service.getUrl(ServiceType.UC));
	}

	public static HttpServer start(String usersFile) throws IOException{
		URL base = new URL(Service.getUrl(ServiceType.UC));
		HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext(base.getPath(), new UCStubServer(usersFile)::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException{
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")){
			String[] keyValue = pair.split("=", 2);
			query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
		}
		String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
		JsonObject answer = new JsonObject();
		try{
			Matcher matcher = VERSIONED_PATH.matcher(path);
			String code = matcher.matches() ? codes.get(matcher.group(2)) : null;
			if (code == null) throw new IllegalArgumentException("unknown path " + path);
			answer.add("data", answer(code, Integer.parseInt(matcher.group(1)), query));
			answer.addProperty("code", 0);
			answer.addProperty("message", "ok");
		}catch (RuntimeException e){
			answer.addProperty("code", 1);
			answer.addProperty("message", e.getMessage());
		}
		byte[] body = answer.toString().getBytes(UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JsonElement answer(String code, int version, Map<String, String> query){
		switch (code){
		case "get_device_user":
			if (version >= 4) param(query, "agent");
			return list("users", onDevice(query));
		case "delete_device_user":{
			List<JsonObject> found = onDevice(query);
			if (query.containsKey("uids")) found.retainAll(withUids(query));
			else{
				String uid = param(query, "uid"), userName = param(query, "userName");
				found.removeIf(user -> !uid.equals(field(user, "uid")) || !userName.equals(field(user, "userName")));
			}
			if (found.isEmpty()) throw new IllegalArgumentException("no user matched");
			for (JsonObject user : found) user.remove("deviceId");
			return JsonNull.INSTANCE;
		}
		case "multi_user_info":
			return list("users", withUids(query));
		case "get_user_info":{
			String uid = param(query, "uid");
			return one(user -> uid.equals(field(user, "uid")));
		}
		case "mis_search_user":{
			long appid = number(query, "appid");
			String userName = param(query, "userName");
			int page = (int) number(query, "page"), pageSize = (int) number(query, "pageSize");
			List<JsonObject> found = select(user -> appid(user) == appid && field(user, "userName").contains(userName));
			JsonObject data = list("users", found.subList(Math.min((page - 1) * pageSize, found.size()), Math.min(page * pageSize, found.size())));
			data.addProperty("total", found.size());
			return data;
		}
		case "get_mis_user_info":{
			long appid = number(query, "appid");
			List<JsonObject> found = withUids(query);
			found.removeIf(user -> appid(user) != appid);
			return list("users", found);
		}
		case "get_authen_user":{
			String uid = param(query, "uid"), authenAppid = param(query, "authenAppid");
			return one(user -> uid.equals(field(user, "uid")) && authenAppid.equals(field(user, "authenAppid")));
		}
		case "multi_app_device_ban_info":{
			String appid = String.valueOf(number(query, "appid"));
			JsonArray banned = bans.has(appid) ? bans.getAsJsonArray(appid) : new JsonArray();
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (String deviceId : param(query, "deviceIds").split(",")){
				JsonObject ban = new JsonObject();
				ban.addProperty("deviceId", deviceId);
				ban.addProperty("ban", banned.contains(new JsonPrimitive(deviceId)));
				found.add(ban);
			}
			return list("bans", found);
		}
		default:
			throw new IllegalArgumentException("not served: " + code);
		}
	}

	/** The value of a parameter that an answer needs. */
	private static String param(Map<String, String> query, String name){
		String value = query.get(name);
		if (value == null || value.isEmpty()) throw new IllegalArgumentException("missing " + name);
		return value;
	}

	private static long number(Map<String, String> query, String name){
		return Long.parseLong(param(query, name));
	}

	private static String field(JsonObject user, String name){
		return user.get(name).getAsString();
	}

	private static long appid(JsonObject user){
		return AppServerIdUtil.getAppid(user.get("appServerId").getAsLong());
	}

	private List<JsonObject> select(Predicate<JsonObject> test){
		return users.asList().stream().map(JsonElement::getAsJsonObject).filter(test).collect(Collectors.toList());
	}

	private JsonObject one(Predicate<JsonObject> test){
		List<JsonObject> found = select(test);
		if (found.isEmpty()) throw new IllegalArgumentException("no such user");
		return found.get(0);
	}

	private List<JsonObject> onDevice(Map<String, String> query){
		long appid = number(query, "appid");
		JsonPrimitive deviceId = new JsonPrimitive(param(query, "deviceId"));
		return select(user -> appid(user) == appid && deviceId.equals(user.get("deviceId")));
	}

	private List<JsonObject> withUids(Map<String, String> query){
		List<String> uids = Arrays.asList(param(query, "uids").split(","));
		return select(user -> uids.contains(field(user, "uid")));
	}

	private static JsonObject list(String name, List<JsonObject> items){
		return new Gson().toJsonTree(Map.of(name, items)).getAsJsonObject();
	}
}
