/*
 * Reduces raw error text, or a throwable, to one short prefixed summary line. The string overload
 * first strips a trailing stack-frame bracket and a leading dotted letter-digit name. It then
 * tries, in order: socket-abort text, chunk-request codes, "code: N msg:" pairs, any three-digit
 * code, the 419 cases, errno names, and finally a truncated fallback. The throwable overload walks
 * the cause chain, checking exception types before messages, and reuses the string overload for
 * the text.
 */
package com.ixvador.utils.log

import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.jvm.JvmStatic

/**
 * 将原始内部异常整理为带前缀的简短结论（例如 HTTPError、FileSystemError、NetworkError）。
 */
object ErrorReportMessageNormalizer {

    const val SOCKET_ABORT = "SystemError: SocketAbort (系统强制中止连接)"

    /**
     * Removes one trailing bracketed group that holds a ".kt:N" or ".java:N" reference. For
     * example, "failed [at Foo.kt:42]" becomes "failed". Because of the end anchor, only a group
     * at the very end is removed.
     */
    private val STACK_TRACE_SUFFIX = Regex("""\[[^\]]*(?:\.kt:\d+|\.java:\d+|R8\${'$'}\${'$'}SyntheticClass)[^\]]*\]\s*$""")
    private val ARRAY_STACK_SUFFIX = Regex("""\[\[Ljava\.lang\.StackTraceElement;@[^\]]+\]\s*$""")
    /**
     * Strips a leading name made of dotted lowercase-letter-plus-digits segments, with an optional
     * "$Name", followed by a colon. For example, "a1.b2$Io: disk full" becomes "disk full".
     */
    private val OBFUSCATED_PREFIX = Regex("""^[a-z]\d+(?:\.[a-z]\d+)*(\$[a-zA-Z]+)?:\s*""")
    private val PART_HTTP_FAIL = Regex("""分片请求失败\s*code\s*=\s*(\d+)""", RegexOption.IGNORE_CASE)
    private val CODE_MSG_PATTERN = Regex("""code\s*:\s*(\d+)\s*msg\s*:\s*(.*)""", RegexOption.IGNORE_CASE)
    /**
     * Needs exactly three digits not followed by another digit. "Response code 503" yields 503,
     * while "code=4040" does not match.
     */
    private val HTTP_CODE_IN_TEXT = Regex("""(?:response\s+)?code\s*[=:]?\s*(\d{3})(?!\d)""", RegexOption.IGNORE_CASE)
    private val SUMMARIZED_PREFIX =
        Regex("""^(HTTPError|SystemError|FileSystemError|NetworkError|DownloadError):""")

    /**
     * Any code not listed becomes "HTTP <code>", so 418 formats as "HTTPError: Response code 418
     * (HTTP 418)".
     */
    private fun defaultHttpReasonPhrase(code: Int): String = when (code) {
        400 -> "Bad Request"
        401 -> "Unauthorized"
        403 -> "Forbidden"
        404 -> "Not Found"
        408 -> "Request Timeout"
        419 -> "Authentication Timeout"
        416 -> "Requested Range Not Satisfiable"
        429 -> "Too Many Requests"
        500 -> "Internal Server Error"
        502 -> "Bad Gateway"
        503 -> "Service Unavailable"
        504 -> "Gateway Timeout"
        else -> "HTTP $code"
    }

    @JvmStatic
    fun formatHttpError(code: Int, reasonPhrase: String? = null): String {
        // A null or blank phrase falls back to the table, so (404, " ") gives "(Not Found)".
        val reason = reasonPhrase?.takeIf { it.isNotBlank() } ?: defaultHttpReasonPhrase(code)
        return "HTTPError: Response code $code ($reason)"
    }

    private fun isNetworkTimeoutText(text: String): Boolean {
        return text.contains("timeout", ignoreCase = true) ||
            text.contains("timed out", ignoreCase = true)
    }

    /**
     * Both phrases must appear, so the abort wording without the class name falls through to later
     * rules.
     */
    private fun isSocketAbortText(text: String): Boolean =
        text.contains("Software caused connection abort", ignoreCase = true) &&
            text.contains("SocketException", ignoreCase = true)

    /**
     * Unlike the text check, this one requires the SocketException type, and it inspects every
     * cause below the starting throwable.
     */
    private fun isSocketAbortThrowable(throwable: Throwable?): Boolean {
        var cur: Throwable? = throwable
        while (cur != null) {
            if (cur is SocketException &&
                cur.message?.contains("Software caused connection abort", ignoreCase = true) == true
            ) {
                return true
            }
            cur = cur.cause
        }
        return false
    }

    @JvmStatic
    fun normalize(raw: String?): String {
        if (raw.isNullOrBlank()) return "UnknownError: 未知错误"

        val trimmed = raw.trim()

        // Text that is already summarized, such as formatHttpError output, only loses its stack
        // suffix, so it is not reclassified.
        if (SUMMARIZED_PREFIX.containsMatchIn(trimmed)) {
            return stripStackArtifacts(trimmed)
        }

        val cleaned = stripObfuscatedExceptionPrefix(stripStackArtifacts(trimmed))

        if (isSocketAbortText(cleaned)) return SOCKET_ABORT

        // For example, "分片请求失败 code=503" gives "HTTPError: Response code 503 (Service
        // Unavailable)".
        PART_HTTP_FAIL.find(cleaned)?.let { m ->
            val code = m.groupValues[1].toIntOrNull()
            if (code != null) return formatHttpError(code)
        }

        // "code: 500 msg: upstream down," becomes "(upstream down)" with the trailing commas
        // trimmed. Once this pattern matches, the method returns here even when the digits
        // overflow an Int.
        CODE_MSG_PATTERN.find(cleaned)?.let { m ->
            val code = m.groupValues[1].toIntOrNull()
            if (code != null) {
                val msg = m.groupValues[2].trim().trim(',')
                return formatHttpError(code, msg.ifBlank { null })
            }
            return stripStackArtifacts(cleaned)
        }

        HTTP_CODE_IN_TEXT.find(cleaned)?.let { m ->
            val code = m.groupValues[1].toIntOrNull()
            // Out-of-range values such as "code 700" fall through to the checks below.
            if (code != null && code in 100..599) return formatHttpError(code)
        }

        // Reached only when no code pattern matched, for example when "419" appears without the
        // word "code" before it.
        if (cleaned.contains("419")) {
            if (cleaned.contains("用户手动重试")) return "HTTPError: Response code 419 (用户手动重试)"
            if (cleaned.contains("分片下载失败")) return "HTTPError: Response code 419 (分片下载失败)"
        }

        normalizeFileSystemFromText(cleaned)?.let { return it }

        return simplifyUnknownMessage(cleaned)
    }

    /**
     * The order decides ties: text naming both ENOSPC and ENOENT reports ENOSPC.
     */
    private fun normalizeFileSystemFromText(text: String): String? = when {
        text.contains("ENOSPC", ignoreCase = true) ->
            "FileSystemError: ENOSPC (设备无剩余空间)"
        text.contains("ENOENT", ignoreCase = true) ->
            "FileSystemError: ENOENT (文件或目录不存在)"
        text.contains("EACCES", ignoreCase = true) ->
            "FileSystemError: EACCES (权限被拒绝)"
        text.contains("EPERM", ignoreCase = true) ->
            "FileSystemError: EPERM (操作不允许)"
        text.contains("EROFS", ignoreCase = true) ->
            "FileSystemError: EROFS (只读文件系统)"
        text.contains("文件系统错误") -> "FileSystemError: IO error"
        else -> null
    }

    /**
     * FileNotFoundException always maps to ENOENT. Other exceptions are matched on their message,
     * with null read as empty.
     */
    private fun normalizeFileSystemFromThrowable(throwable: Throwable): String? = when (throwable) {
        is FileNotFoundException -> "FileSystemError: ENOENT (文件或目录不存在)"
        else -> normalizeFileSystemFromText(throwable.message.orEmpty())
    }

    /**
     * UnknownHostException, SocketTimeoutException and SSLException are all IOExceptions, so they
     * must be tested before the plain IOException branch.
     */
    private fun normalizeNetworkFromThrowable(throwable: Throwable): String? = when (throwable) {
        is UnknownHostException -> "NetworkError: Unknown host"
        is SocketTimeoutException -> "NetworkError: Connection timed out"
        is SSLException -> "NetworkError: SSL error"
        is IOException -> {
            if (isNetworkTimeoutText(throwable.message.orEmpty())) {
                "NetworkError: Connection timed out"
            } else {
                null
            }
        }
        else -> null
    }

    private fun simplifyUnknownMessage(text: String): String {
        val withoutNoise = stripObfuscatedExceptionPrefix(stripStackArtifacts(text))
        if (withoutNoise.isBlank()) {
            return "UnknownError: 未知错误"
        }

        if (isNetworkTimeoutText(withoutNoise)) {
            return "NetworkError: Connection timed out"
        }

        // If the text before the first colon is only dotted letter-digit segments, just the
        // remainder is kept. Text with no colon compares as a whole, so "a1" gives the
        // placeholder.
        val head = withoutNoise.substringBefore(':').trim()
        if (head.matches(Regex("""^[a-z]\d+(\.[a-z]\d+)*$"""))) {
            val rest = withoutNoise.substringAfter(':', "").trim()
            return if (rest.isNotBlank()) "UnknownError: $rest" else "UnknownError: 未知错误"
        }

        // Longer text keeps its first 240 characters plus an ellipsis.
        return if (withoutNoise.length > 240) withoutNoise.substring(0, 240) + "…" else withoutNoise
    }

    private fun stripObfuscatedExceptionPrefix(text: String): String =
        OBFUSCATED_PREFIX.replace(text, "").trim()

    private fun stripStackArtifacts(text: String): String {
        var result = text.trim()
        result = STACK_TRACE_SUFFIX.replace(result, "").trim()
        result = ARRAY_STACK_SUFFIX.replace(result, "").trim()
        return result
    }

    @JvmStatic
    fun normalize(throwable: Throwable): String {
        var cur: Throwable? = throwable
        while (cur != null) {
            if (isSocketAbortThrowable(cur)) return SOCKET_ABORT

            normalizeNetworkFromThrowable(cur)?.let { return it }

            normalizeFileSystemFromThrowable(cur)?.let { return it }

            val msg = cur.message
            if (!msg.isNullOrBlank()) {
                val normalized = normalize(msg)
                // Unrecognized text gives the same string either way, so the walk moves on to the
                // cause. A message caught only by the fallback, such as one mentioning a timeout,
                // also does not stop the walk.
                if (normalized != simplifyUnknownMessage(msg)) {
                    return normalized
                }
            }
            cur = cur.cause
        }

        // When no level is recognized, the top-level message decides. If it has none, the class
        // name is used, so a message-less IllegalStateException yields "IllegalStateException".
        val msg = throwable.message
        return if (msg.isNullOrBlank()) {
            normalize(throwable.javaClass.simpleName)
        } else {
            normalize(msg)
        }
    }
}
