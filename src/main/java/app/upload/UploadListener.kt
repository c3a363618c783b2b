/*
 * Callback contract that reports an upload's state changes and size/speed progress, keyed by id.
 */
package app.upload

interface UploadListener {
    fun onStateChanged(id:String, state:Int)
    fun onProgressChanged(id: String, uploadSize: Long, uploadSpeed: Long)
}
