/*
 * Converts Retrofit bodies with one Gson instance. A response body is read whole into a JSON tree;
 * when the declared type's raw class is BaseResponse and the tree is an object, its status is
 * tested against NetworkConstant.SUCCESS first, and a miss throws a ServerException, so Retrofit
 * reports a failed call instead of delivering data. Request bodies go out as JSON, except Strings,
 * which go as plain text, and stringConverter turns list and bean parameters into JSON text while
 * leaving Strings, primitives and numbers to Retrofit.
 */
package com.ixvador.network.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ixvador.network.NetworkConstant;
import com.ixvador.network.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter of the Retrofit helpers. A BaseResponse whose status is not one of
 * NetworkConstant.SUCCESS becomes an ExceptionHandle.ServerException (status as code, msg as
 * message) before its data is read, so observers get failures through onError. Field values that
 * are not text (lists, beans) are sent as JSON.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Only BaseResponse replies are status-checked; any other declared type is parsed without
        // a status test.
        final boolean envelope = getRawType(type) == BaseResponse.class;
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // body.string() reads the whole body into memory; malformed JSON throws here,
                // before any status check.
                JsonElement json = JsonParser.parseString(body.string());
                if (envelope && json.isJsonObject()) {
                    checkStatus(json.getAsJsonObject());
                }
                return adapter.fromJsonTree(json);
            } finally {
                // Runs on success and on every exception, so the body is closed even when
                // checkStatus throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A String body is sent as raw text, so "abc" goes out as abc rather than the JSON
        // "\"abc\"".
        if (type == String.class) {
            return value -> RequestBody.create((String) value, MediaType.get("text/plain; charset=UTF-8"));
        }
        return value -> RequestBody.create(gson.toJson(value), JSON);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit fall back to its built-in toString conversion; Strings and
        // primitives are kept out of toJson, which would quote a String, turning abc into "abc".
        if (type == String.class || (type instanceof Class && ((Class<?>) type).isPrimitive())) {
            return null;
        }
        // Boxed numbers also fall through to null, so an Integer 5 is sent as 5, while a List such
        // as [1,2] or a bean becomes its JSON text.
        if (type instanceof ParameterizedType || type instanceof Class && !Number.class.isAssignableFrom((Class<?>) type)) {
            return value -> gson.toJson(value);
        }
        return null;
    }

    private static void checkStatus(JsonObject object) {
        // A missing or JSON-null status reads as the empty string, which fails the test unless
        // SUCCESS contains it.
        String status = object.has("status") && !object.get("status").isJsonNull() ? object.get("status").getAsString() : "";
        if (Arrays.asList(NetworkConstant.SUCCESS).contains(status)) {
            return;
        }
        ExceptionHandle.ServerException e = new ExceptionHandle.ServerException();
        try {
            // A numeric status such as "90002" becomes code 90002; a non-numeric status that is
            // not in SUCCESS gets ERROR.UNKNOWN.
            e.code = Integer.parseInt(status);
        } catch (NumberFormatException ignored) {
            e.code = ExceptionHandle.ERROR.UNKNOWN;
        }
        // A missing or null msg leaves an empty message, not null.
        e.message = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
        throw e;
    }
}
