package unnamed

class PhotoDownloadCall(
    private val photoId: String,
    private val api: ProfileApi,
    private val token: String
) {

    suspend fun execute(): Result<ByteArray> {
        return runCatching {
            val url = "${ApiClient.apiConfig.baseUrl}api/driver/registration?action=downloadPhoto&photo_id=${photoId}"

            val request = ApiClient
                .postRequestWithParams(
                    api = api,
                    url = url,
                    token = token
                )
                .build()

            val client = api.getHttpClient()
            // The response is closed when this block ends. A 401 or any other unsuccessful status
            // becomes a failed Result through runCatching.
            client.newCall(request).execute().use { response ->
                if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
                if (!response.isSuccessful) error("Photo download failed with HTTP ${response.code}")
                response.body.bytes()
            }
        }
    }
}
