/*
 * Wraps one OSS client and exposes download, copy, upload, listing, metadata and signed-URL calls
 * over it. The client is built once in the object's init block, on first access. It uses
 * OssAuthCreProvider credentials, a fixed endpoint and a ClientConfiguration, and every method
 * reuses it. Most requests read the shared bucket field. The async methods turn the SDK's request
 * callbacks into calls on the caller's OssCallback, passing on progress and ending in onSuccess or
 * onFailure, while the blocking methods return a result, return null or throw. Listing, head and
 * presign only write to the log.
 */
package com.symenex.data.source.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.CopyObjectRequest
import com.alibaba.sdk.android.oss.model.CopyObjectResult
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.model.ListObjectsResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.symenex.data.DataRepository
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.io.InputStream

object OssDataSource {
    private val TAG: String = OssDataSource::class.java.getSimpleName()
    /**
     * Bucket used by every request here except copyObject, which names its buckets directly; it is
     * private and not reassigned in this object.
     */
    private var bucket: String? = "gprinter-private"
    /**
     * Server callback address, attached only by asyncPutObject; it is internal and nullable, so
     * other code in the module can change it, and null sends uploads without a callback.
     */
    internal var callbackAddress: String? = "http://oss-gateway.example:8888/aliyun/oss-callback"
    /**
     * Assigned in the init block at the end, which Kotlin runs before any member is used, so no
     * method sees it unset.
     */
    private var oss: OSS

    /**
     * Receiver for async results: onSuccess gets the object stream for downloads and null for
     * uploads, and onFailure gets the ClientException or ServiceException as it arrived.
     */
    interface OssCallback {
        fun onSuccess(inputStream: InputStream?)
        fun onProgress(currentSize: Long, totalSizes: Long)
        fun onFailure(throwable: Exception)
    }

    /**
     * Starts a download and returns the SDK task so the caller can cancel or wait on it; null
     * means nothing was started because the key was empty or no callback was given.
     */
    fun asyncGetObject(obj: String?, ossCallback: OssCallback?): OSSAsyncTask<*>? {
        if (obj.isNullOrEmpty() || ossCallback == null) {
            return null
        }
        val get = GetObjectRequest(bucket, obj)
        // Asks the SDK to check the CRC64 of the transferred data.
        get.setCRC64(OSSRequest.CRC64Config.YES)
        get.setProgressListener(object : OSSProgressCallback<GetObjectRequest?> {
            override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
                ossCallback?.onProgress(currentSize, totalSize)
            }
        })
        val task: OSSAsyncTask<*> = oss.asyncGetObject(
            get,
            object : OSSCompletedCallback<GetObjectRequest?, GetObjectResult> {
                override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                    // The content stream is handed over unread; nothing in this object closes it.
                    ossCallback.onSuccess(result.getObjectContent())
                }

                override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // If both exceptions are set, onFailure runs twice, client error first.
                    clientException?.let { ossCallback.onFailure(it) }
                    serviceException?.let { ossCallback.onFailure(it) }
                }
            })
        return task
    }

    /**
     * Blocking download; returns null for an empty key or after printing the stack trace of either
     * SDK exception, so callers cannot tell these cases apart.
     */
    fun getObject(obj: String?): GetObjectResult? {
        if (obj.isNullOrEmpty()) {
            return null
        }
        val get = GetObjectRequest(bucket, obj)
        get.setCRC64(OSSRequest.CRC64Config.YES)
        try {
            val result: GetObjectResult = oss.getObject(get)
            return result
        } catch (e: ClientException) {
            e.printStackTrace()
        } catch (e: ServiceException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Copies an object to a new key in the same folder, named by the current time in milliseconds
     * plus .jpg, and returns that key only when the copy answers 200, else null.
     */
    fun copyObject(obj: String): String? {
        try {
            // Keeps everything up to and including the last slash: for "a/b/c.png" lastIndexOf
            // gives 3, so dirHead is "a/b/"; with no slash the index is -1, dirHead is empty and
            // the copy lands at the bucket root.
            val dirHead = obj.substring(0, obj.lastIndexOf("/") + 1)
            // With the clock at 12345 the example above gives "a/b/12345.jpg"; two copies in the
            // same millisecond from the same folder get the same key.
            val dest = dirHead + System.currentTimeMillis() + ".jpg"
            val copyObjectRequest =
                CopyObjectRequest("gprinter-private", obj, "gprinter-private", dest)
            val result: CopyObjectResult = oss.copyObject(copyObjectRequest)
            if (result.getStatusCode() == 200) {
                return dest
            }
        } catch (e: ClientException) {
            e.printStackTrace()
        } catch (e: ServiceException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uploads a local file in one request; it returns without calling the callback when an
     * argument is missing or the file does not exist.
     */
    fun asyncPutObject(obj: String?, localFile: String?, ossCallback: OssCallback?) {
        if (obj.isNullOrEmpty() || localFile == null || ossCallback == null) {
            return
        }
        val f = File(localFile)
        if (!f.exists()) {
            return
        }
        val put = PutObjectRequest(bucket, obj, localFile)
        put.setCRC64(OSSRequest.CRC64Config.YES)

        // Set callback
        if (callbackAddress != null) {
            put.setCallbackParam(object : HashMap<String?, String?>() {
                init {
                    put("callbackUrl", callbackAddress)
                    // The dollar sign is escaped so Kotlin sends the text ${object} unchanged,
                    // leaving OSS to put the object key into the body it posts to callbackUrl.
                    put("callbackBody", "filename=\${object}")
                }
            })
        }
        put.setProgressCallback(object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                ossCallback?.onProgress(currentSize, totalSize)
            }
        })
        val task: OSSAsyncTask<*> = oss.asyncPutObject(put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    ossCallback?.onSuccess(null)
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    clientExcepion?.printStackTrace()
                    clientExcepion?.let { ossCallback?.onFailure(it) }
                    serviceException?.let { ossCallback?.onFailure(it) }
                }
        })
    }

    /**
     * Blocking upload that throws NullPointerException for an empty key or a missing file; a null
     * localFile also ends in NullPointerException from the File constructor, and SDK exceptions
     * from putObject pass through to the caller.
     */
    @Throws(Exception::class)
    fun putObject(obj: String?, localFile: String?): PutObjectResult {
        if (obj.isNullOrEmpty()) {
            throw NullPointerException("对象的ke不能为空")
        }
        val f = File(localFile)
        if (!f.exists()) {
            throw NullPointerException("文件不存在")
        }
        val put = PutObjectRequest(bucket, obj, localFile)
        put.setCRC64(OSSRequest.CRC64Config.YES)
        return oss.putObject(put)
    }

    /**
     * Lists keys starting with android; with / as delimiter, keys holding a further slash after
     * the prefix are grouped as common prefixes and are not among the summaries logged here, and
     * nothing is returned.
     */
    fun asyncListObjectsWithBucketName() {
        val listObjects = ListObjectsRequest(bucket)
        listObjects.setPrefix("android")
        listObjects.setDelimiter("/")
        val task =
            oss.asyncListObjects(listObjects,
                object : OSSCompletedCallback<ListObjectsRequest?, ListObjectsResult> {
                    override fun onSuccess(request: ListObjectsRequest?, result: ListObjectsResult) {
                        OSSLog.logDebug("AyncListObjects", "Success!")
                        // objStr keeps growing and is logged on every pass, so with three objects
                        // the log gets entries of one, two and three lines.
                        var objStr = ""
                        var i = 0
                        while (i < result.getObjectSummaries().size) {
                            objStr += "\n" + String.format("object: %s %s %s", 
                                result.getObjectSummaries().get(i).getKey(),
                                result.getObjectSummaries().get(i).getETag(),
                                result.getObjectSummaries().get(i).getLastModified().toString())
                            OSSLog.logDebug("AyncListObjects", objStr)
                            i++
                        }
                    }

                    override fun onFailure(request: ListObjectsRequest?, clientExcepion: ClientException, serviceException: ServiceException) {
                        // 请求异常
                        clientExcepion.printStackTrace()
                        //服务异常
                        OSSLog.logError("ErrorCode", serviceException.getErrorCode())
                        OSSLog.logError("RequestId", serviceException.getRequestId())
                        OSSLog.logError("HostId", serviceException.getHostId())
                        OSSLog.logError("RawMessage", serviceException.getRawMessage())
                    }
                })
    }

    /**
     * Fetches object metadata asynchronously and only logs its length and content type; nothing
     * reaches the caller.
     */
    fun headObject(objectKey: String?) {
        val headObjectRequest = HeadObjectRequest(bucket, objectKey)
        val task: OSSAsyncTask<*> = oss.asyncHeadObject(headObjectRequest,
            object : OSSCompletedCallback<HeadObjectRequest?, HeadObjectResult?> {
                override fun onSuccess(
                    request: HeadObjectRequest?,
                    result: HeadObjectResult?
                ) {
                    // result is forced non-null, so a null result would throw here inside the SDK
                    // callback.
                    OSSLog.logDebug("headObject", "object Size: " + result!!.getMetadata().contentLength)
                    OSSLog.logDebug("headObject", "object Content Type: " + result.getMetadata().contentType)
                }

                override fun onFailure(request: HeadObjectRequest?, clientExcepion: ClientException, serviceException: ServiceException) {
                    // 请求异常
                    clientExcepion.printStackTrace()
                    //服务异常
                    OSSLog.logError("ErrorCode", serviceException.getErrorCode())
                    OSSLog.logError("RequestId", serviceException.getRequestId())
                    OSSLog.logError("HostId", serviceException.getHostId())
                    OSSLog.logError("RawMessage", serviceException.getRawMessage())
                }
            })
    }

    /**
     * Uploads a file in parts with the SDK's multipart request; unlike asyncPutObject it neither
     * checks that the file exists nor attaches the server callback, and it returns no task to
     * cancel.
     */
    fun asyncMultipartUpload(
        uploadKey: String?,
        uploadFilePath: String?,
        ossCallback: OssCallback?
    ) {
        if (uploadKey.isNullOrEmpty() || uploadFilePath.isNullOrEmpty() || ossCallback == null) {
            return
        }
        val request: MultipartUploadRequest<MultipartUploadRequest<*>> = MultipartUploadRequest(bucket, uploadKey, uploadFilePath)
        request.setCRC64(OSSRequest.CRC64Config.YES)
        request.setProgressCallback(object : OSSProgressCallback<MultipartUploadRequest<*>?> {
            override fun onProgress(request: MultipartUploadRequest<*>?, currentSize: Long, totalSize: Long) {
                ossCallback?.onProgress(currentSize, totalSize)
            }
        })
        oss.asyncMultipartUpload(request,
            object : OSSCompletedCallback<MultipartUploadRequest<*>?, CompleteMultipartUploadResult?> {
                override fun onSuccess(request: MultipartUploadRequest<*>?, result: CompleteMultipartUploadResult?) {
                    ossCallback?.onSuccess(null)
                }

                override fun onFailure(request: MultipartUploadRequest<*>?, clientException: ClientException?, serviceException: ServiceException?) {
                    clientException?.let { ossCallback?.onFailure(it) }
                    serviceException?.let { ossCallback?.onFailure(it) }
                }
            })
    }

    /**
     * Uploads through the SDK's resumable request; neither CRC64 nor the server callback is set
     * here, and the task is kept only in a local.
     */
    fun asyncResumableUpload(uploadKey: String?, resumableFilePath: String?, ossCallback: OssCallback?) {
        if (uploadKey.isNullOrEmpty() || resumableFilePath.isNullOrEmpty() || ossCallback == null) {
            return
        }
        val put = ResumableUploadRequest(bucket, uploadKey, resumableFilePath)
        // 设置断点上传进度回调
        put.setProgressCallback(object : OSSProgressCallback<ResumableUploadRequest?> {
            override fun onProgress(request: ResumableUploadRequest?, currentSize: Long, totalSize: Long) {
                ossCallback?.onProgress(currentSize, totalSize)
            }
        })
        val task: OSSAsyncTask<*> = oss.asyncResumableUpload(put,
            object : OSSCompletedCallback<ResumableUploadRequest?, ResumableUploadResult?> {
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                    ossCallback?.onSuccess(null)
                }

                override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    clientException?.let { ossCallback?.onFailure(it) }
                    serviceException?.let { ossCallback?.onFailure(it) }
                }
            })
    }

    /**
     * Signs a URL for the key valid for 300 seconds, then downloads through it with OkHttp to log
     * the object size or the error status; each call starts its own thread and client and returns
     * at once.
     */
    fun presignURLWithBucketAndKey(objectKey: String?) {
        if (objectKey == null || objectKey == "") {
            return
        }
        // 在实际使用中请异步执行此操作。
        val thread = Thread {
            try {
                val url: String =
                    oss.presignConstrainedObjectURL(bucket, objectKey, 5 * 60L) // 设置URL过期时间为5分钟。
                // The query part carries the signature and token, so only the path is logged
                OSSLog.logDebug("signContrainedURL", "get url: ${url.substringBefore('?')}")

                // 实例化Request对象。
                val request: okhttp3.Request = okhttp3.Request.Builder() // 设置URL地址。
                    .url(url)
                    .build()
                val okHttpClient: OkHttpClient = OkHttpClient()

                // 使用Request对象访问Object。
                val response: okhttp3.Response = okHttpClient.newCall(request).execute()
                // use closes the response, and with it the body, whichever branch runs.
                response.use {
                    if (response.code() == 200) {
                        // contentLength is -1 when the server sends no length.
                        val length: Long = response.body()!!.contentLength()
                        OSSLog.logDebug("signContrainedURL", "object size: $length")
                    } else {
                        OSSLog.logDebug(
                            "signContrainedURL",
                            ("get object failed, " + "error code: " + response.code()) + "error message: " + response.message()
                        )
                    }
                }
            } catch (e: IOException) {
                // Network and signing errors end here with only a stack trace; no caller is told.
                e.printStackTrace()
            } catch (e: ClientException) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

    /**
     * Runs once, on first access to the object, and passes whatever DataRepository.context holds
     * at that moment to the client.
     */
    init {
        val ossCredentialProvider: OSSCredentialProvider = OssAuthCreProvider("https://oss-gateway.example:8889/aliyun/oss-sts")

        var conf: ClientConfiguration = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        oss = OSSClient(
            DataRepository.context,
            "oss-cn-hangzhou.aliyuncs.com", // 杭州
            ossCredentialProvider,
            conf
        )
    }
}
