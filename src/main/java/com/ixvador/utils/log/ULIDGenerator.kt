package com.ixvador.utils.log

import java.math.BigInteger
import java.security.SecureRandom

/**
 * ULID (Universally Unique Lexicographically Sortable Identifier) 生成器
 * 格式：26个字符，前10位为时间戳（毫秒），后16位为随机数
 *
 * 特点：
 * - 时间有序：生成的ID按时间自然排序
 * - 全局唯一：结合时间戳和随机数确保唯一性
 * - 可读性好：使用Crockford's Base32编码（CB32）
 */
object ULIDGenerator {

    // Crockford's Base32 字符集（不包含 I, L, O, U 以避免混淆）
    private const val ENCODING = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
    private const val ENCODING_LENGTH = 32
    private const val TIMESTAMP_LENGTH = 10
    private const val RANDOMNESS_LENGTH = 16

    // 安全的随机数生成器
    private val random = SecureRandom()

    // 上一次生成的时间戳（用于处理同一毫秒内的多次生成）
    @Volatile
    private var lastTimestamp = -1L

    // 随机数部分的缓存（用于在同一毫秒内递增）
    private val randomnessBuffer = ByteArray(RANDOMNESS_LENGTH)

    /**
     * 生成 ULID
     * @return 26字符的 ULID 字符串
     */
    @Synchronized
    fun generate(): String {
        return generate(System.currentTimeMillis())
    }

    /**
     * 根据指定时间戳生成 ULID
     * @param timestamp 时间戳（毫秒）
     * @return 26字符的 ULID 字符串
     */
    @Synchronized
    fun generate(timestamp: Long): String {
        // Only the low 50 bits (10 digits × 5 bits) of the timestamp are encoded, most significant
        // digit first.
        val timestampPart = encodeTimestamp(timestamp)

        // Any timestamp other than the last one, earlier ones included, gets fresh random bytes.
        val randomnessPart = if (timestamp == lastTimestamp) {
            // 同一毫秒内生成多个ID时，递增随机数部分以保证唯一性
            incrementRandomness()
        } else {
            // 新的时间戳，生成新的随机数
            lastTimestamp = timestamp
            encodeRandomness()
        }

        return "$timestampPart$randomnessPart"
    }

    /**
     * 编码时间戳为 Base32 字符串
     */
    private fun encodeTimestamp(timestamp: Long): String {
        val buffer = CharArray(TIMESTAMP_LENGTH)
        var value = timestamp

        for (i in TIMESTAMP_LENGTH - 1 downTo 0) {
            // For example, 33 encodes as "0000000011", since 33 = 1×32 + 1.
            buffer[i] = ENCODING[(value % ENCODING_LENGTH).toInt()]
            value /= ENCODING_LENGTH
        }

        return String(buffer)
    }

    /**
     * 生成随机数部分并编码
     */
    private fun encodeRandomness(): String {
        random.nextBytes(randomnessBuffer)
        return encodeRandomnessFromBuffer()
    }

    /**
     * 递增随机数部分（用于同一毫秒内的多次生成）
     */
    private fun incrementRandomness(): String {
        // 从最低位开始递增
        for (i in randomnessBuffer.size - 1 downTo 0) {
            if ((randomnessBuffer[i].toInt() and 0xFF) < 255) {
                // This is a carry increment over the byte buffer, last byte first. 0x..00FF
                // becomes 0x..0100.
                randomnessBuffer[i]++
                break
            } else {
                randomnessBuffer[i] = 0
            }
        }

        return encodeRandomnessFromBuffer()
    }

    /**
     * 从随机数缓冲区编码为 Base32 字符串（取缓冲区低80位，每5位对应一个字符）
     */
    private fun encodeRandomnessFromBuffer(): String {
        val buffer = CharArray(RANDOMNESS_LENGTH)

        var value = BigInteger(1, randomnessBuffer)
        for (i in RANDOMNESS_LENGTH - 1 downTo 0) {
            // The low 80 bits of the buffer are encoded 5 bits per character, most significant first.
            buffer[i] = ENCODING[value.toInt() and (ENCODING_LENGTH - 1)]
            value = value.shiftRight(5)
        }

        return String(buffer)
    }

    /**
     * 验证 ULID 格式是否正确
     * @param ulid 要验证的 ULID 字符串
     * @return 格式是否正确
     */
    fun isValid(ulid: String): Boolean {
        if (ulid.length != TIMESTAMP_LENGTH + RANDOMNESS_LENGTH) {
            return false
        }

        // 检查所有字符是否在有效字符集内
        for (char in ulid) {
            // Lowercase is accepted because each character is uppercased before the lookup.
            if (char.uppercaseChar() !in ENCODING) {
                return false
            }
        }

        return true
    }

    /**
     * 从 ULID 中提取时间戳
     * @param ulid ULID 字符串
     * @return 时间戳（毫秒），如果格式错误返回 -1
     */
    fun extractTimestamp(ulid: String): Long {
        // Only the first 10 characters are read, so longer strings are accepted here.
        if (ulid.length < TIMESTAMP_LENGTH) {
            return -1
        }

        return try {
            val timestampPart = ulid.substring(0, TIMESTAMP_LENGTH)
            var timestamp = 0L

            for (char in timestampPart) {
                val index = ENCODING.indexOf(char.uppercaseChar())
                if (index == -1) {
                    return -1
                }
                // The digits are read most significant first, so "0000000011" gives 1×32 + 1 = 33.
                timestamp = timestamp * ENCODING_LENGTH + index
            }

            timestamp
        } catch (e: Exception) {
            -1
        }
    }
}
