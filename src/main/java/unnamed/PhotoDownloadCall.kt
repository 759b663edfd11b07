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
            // The response is closed when this block ends. A 401 becomes a failed Result through
            // runCatching, and any other status still returns the body bytes.
            client.newCall(request).execute().use { response ->
                if (response.code == 401) throw UnauthorizedException(request.url.toUrl())
                response.body.bytes()
            }
        }
    }
}
