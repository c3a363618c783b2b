/*
 * Retrofit converter factory sharing one Gson instance. responseBodyConverter parses each reply
 * straight into the declared return type, requestBodyConverter writes @Body values as UTF-8 JSON,
 * and stringConverter decides which annotated parameters are JSON-encoded and which are left to
 * Retrofit's plain toString path.
 */
package com.ixvador.network.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter of FmpNetworkApi: replies are read as they come (the status check is
 * FmpNetworkApi's getAppErrorHandler, or the caller's own); bodies and non-text field values are
 * sent as JSON.
 */
public class CustomizeGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private CustomizeGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomizeGsonConverterFactory create() {
        return new CustomizeGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit builds the converter for a method, and then
        // reused for every reply of that method.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return adapter.fromJson(body.charStream());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(gson.toJson(value), JSON);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null hands String, primitives and Number subclasses back to Retrofit's default
        // toString conversion. For example, an Integer 5 is sent as 5 and a List ["a"] as ["a"]. A
        // boxed Boolean is not excluded and goes through Gson, which yields the same text true.
        if (type == String.class || type instanceof Class && (((Class<?>) type).isPrimitive() || Number.class.isAssignableFrom((Class<?>) type))) {
            return null;
        }
        return value -> gson.toJson(value);
    }
}
