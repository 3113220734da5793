/*
 * Adds the provider's token as the Authorization header on each outgoing OkHttp request, or
 * answers the request locally without using the network. With no token, a request to a path under
 * /user, /push or /pull gets a built 200 response whose JSON body carries code 401002. With a
 * token, the same kind of response is returned when the provider reports an environment change.
 */
package com.miririo.lib_repository.http.interceptor

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    /**
     * Content type of the JSON bodies in the responses that are built locally.
     */
    private val mediaType = "application/json".toMediaType()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 从 tokenProvider 获取 token
        val token = tokenProvider.getToken()
        if (token.isEmpty()) {
            // Requests outside the protected prefixes still go out, only without an Authorization
            // header.
            if (isProtectedPath(chain.request().url)) {
                // 用户登录已经过期，拦截请求
                return Response.Builder()
                    .message("")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body("{\"code\":401002,\"message\":\"用户已过期\",\"serverMessage\":\"用户已过期，拦截请求\"}".toResponseBody(mediaType))
                    .build()
            }
        } else {
            // 环境已经发生变化，强制退出
            if (tokenProvider.isEnvironmentChanged()) {
                // Returned before chain.proceed, so the server never receives this request.
                return Response.Builder()
                    .message("")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body("{\"code\":401002,\"message\":\"用户已过期\",\"serverMessage\":\"环境已经发生变化，强制退出\"}".toResponseBody(mediaType))
                    .build()
            }
        }

        val requestBuilder = chain.request().newBuilder()

        // The header is added only when the token is non-empty, and it holds the raw token with no
        // scheme prefix.
        if (token.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", token)
        }

        // 继续执行请求
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Plain prefix test on the encoded path: "/user/info" matches, "/api/user" does not.
     */
    private fun isProtectedPath(url: HttpUrl): Boolean = with(url.encodedPath) {
        startsWith("/user") || startsWith("/push") || startsWith("/pull")
    }
}
