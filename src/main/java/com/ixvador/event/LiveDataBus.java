/*
 * Keeps one shared map from string keys to MutableLiveData, creating each entry on first request
 * so all callers of a key get the same instance.
 */
package com.ixvador.event;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private static class Singleton {
        private static final LiveDataBus LIVE_DATA_BUS = new LiveDataBus();
    }

    public static LiveDataBus getInstance() {
        return Singleton.LIVE_DATA_BUS;
    }

    /**
     * The class argument only fixes the cast type; one key maps to one instance whatever class is
     * passed.
     */
    public <T> MutableLiveData<T> with(String key, Class<T> tClass) {
        if (!bus.containsKey(key)) {
            bus.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

}
