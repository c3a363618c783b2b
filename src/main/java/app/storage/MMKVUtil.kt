/*
 * Wraps one multi-process MMKV store that is opened when the object is first used, with reads and
 * writes keyed by string. put chooses an MMKV encoder from the value's runtime type and stores any
 * other object as a Gson JSON string. putList and putObject always store JSON text, which getList
 * and getObject parse back with a Class token. Every call goes through the nullable mmkv field, so
 * while it is null, writes and removals do nothing.
 */
package app.storage

import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

/**
 *
 * @Description: 轻量级 本地数据存储 mmkv 封装类
 */
object MMKVUtil {
    const val TAG = "MMKVUtil"
    var mmkv:MMKV? = null

    init {
        // MULTI_PROCESS_MODE lets other processes of the app share this store, and the null second
        // argument opens it with no crypt key.
        mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }


    /**
     * 清楚mmkv 所有数据
     */
    @JvmStatic
    fun clearAll() {
        mmkv?.clearAll()
    }


    @JvmStatic
    operator fun<T> get(key:String,default:T):T {
        // A missing key returns default without decoding. The check is passed over while mmkv is
        // null, because null == false is false.
        if (mmkv?.containsKey(key) == false) {
            return default
        }

        // The decoder is chosen from the runtime type of default, so default must be non-null and
        // of the stored type. For example, get("n", 0) reads with decodeInt. Types not listed here
        // return default even when the key exists.
        return when (default) {
            is String -> mmkv?.decodeString(key, default) as T
            is Float -> mmkv?.decodeFloat(key,default) as T
            is Boolean -> mmkv?.decodeBool(key,default) as T
            is Int -> mmkv?.decodeInt(key,default) as T
            is Long -> mmkv?.decodeLong(key,default) as T
            is Double -> mmkv?.decodeDouble(key,default) as T
            is Set<*> -> mmkv?.decodeStringSet(key, default as Set<String>) as T
            is ByteArray -> mmkv?.decodeBytes(key,default) as T
            is Parcelable -> mmkv?.decodeParcelable(key, default.javaClass) as T
            else -> default
        }
    }


    @JvmStatic
    fun <T> getList(key:String,clazz:Class<T>):MutableList<T>? {
        if (mmkv?.containsKey(key) == false) {
            return null
        }

        // Lists are kept as JSON strings, so the value is read as a String. A blank string yields
        // null instead of being parsed.
        return get(key,"").run {
            if(isBlank()){
                return@run null
            }

            GsonUtils.fromJson<MutableList<T>>(this,GsonUtils.getListType(clazz))
        }
    }


    @JvmStatic
    fun <T> getObject(key:String,clazz: Class<T>):T? {
        return mmkv?.run {
            if(!containsKey(key)){
                return@run null
            }

            decodeString(key,"")?.run {
                if(isBlank()){
                    return@run null
                }

               // This is a non-local return, so getObject exits here with the parsed object
               // instead of going back through the run blocks.
               return GsonUtils.fromJson(this, clazz)
            }

        }
    }

    /**
     * 存储数据
     * 注意:存储的 key 比如需本地唯一,不能和缓存其他数据使用key重复,同全局变量定义
     */
    @JvmStatic
    fun put(key:String,value:Any) {
        // Branch order decides the encoding. A value that matches none of the primitive, set, byte
        // array or Parcelable cases is written as Gson JSON under the key.
        when(value){
            is String ->  mmkv?.encode(key,value)
            is Float -> mmkv?.encode(key,value)
            is Boolean -> mmkv?.encode(key,value)
            is Int -> mmkv?.encode(key,value)
            is Long -> mmkv?.encode(key,value)
            is Double -> mmkv?.encode(key,value)
            is Set<*> -> mmkv?.encode(key,value as Set<String>)
            is ByteArray -> mmkv?.encode(key,value)
            is Parcelable -> mmkv?.encode(key,value)
            is Void -> {} //如果是 void 空存储
            else -> mmkv?.encode(key, GsonUtils.toJson(value))
        }
    }

    /**
     * 存储 模型集合
     *
     * @param key 存储 key
     * @param list
     * @param <T>
     */
    @JvmStatic
    fun <T> putList(key: String, list: List<T>?) {
        // A null or empty list writes nothing, so any earlier value under the same key stays in
        // place.
        if (list == null || list.isEmpty()) {
            return
        }
        val json = GsonUtils.toJson(list)
        put(key, json)
    }

    /**
     * 存储 模型
     *
     * @param key
     * @param value
     */
    @JvmStatic
    fun putObject(key: String, value: Any) {
        val json = GsonUtils.toJson(value)
        put(key, json)
    }

    //删除 ====================================================
    @JvmStatic
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
