package io.super_.cart

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sysavik.cosmetic.R

/**
 * The backend client: OkHttp with the Bearer header and the token refresh on 401, Retrofit with Moshi on the base URL of [backendUrl].
 */
val networkModule = module {
    single { MoshiHolder.moshi }
    single { InterceptorStub(get()) }
    single {
        OkHttpClient.Builder()
            .addInterceptor(get<InterceptorStub>())
            .authenticator(get<TokenAuthenticator>())
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(backendUrl(androidContext()))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    single(AppDiNames.retrofitKey) { get<Retrofit>() }
}

/**
 * The system property backend.url (tests point it at the stub backend they start), else the string
 * resource backend_url; a missing trailing slash is added, as Retrofit requires one.
 */
fun backendUrl(context: Context): String {
    val url = System.getProperty("backend.url")?.takeIf { it.isNotBlank() }
        ?: context.getString(R.string.backend_url)
    return if (url.endsWith("/")) url else "$url/"
}
