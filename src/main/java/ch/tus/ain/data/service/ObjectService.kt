/*
 * Searches objects and loads an object's details, either in full or with only its location. Every
 * call is forwarded unchanged to an ObjectAPI proxy built from the shared Retrofit with the hub
 * base URL.
 */
package ch.tus.ain.data.service

import ch.tus.ain.data.remote.ObjectAPI
import ch.tus.ain.domain.model.objectdata.Objekt

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response
import retrofit2.Retrofit

@Singleton
class ObjectService @Inject constructor(retrofit: Retrofit) : ObjectAPI {
    /**
     * This proxy is created on first access and reused for the lifetime of this singleton.
     */
    private val objectAPI by lazy {
        retrofit.newBuilder()
            .baseUrl("https://api.alarmhub.example/hub/")
            .build()
            .create(
                ObjectAPI::class.java
            )
    }

    /**
     * The search criteria map is handed on as is, so its keys and values must already have the
     * form ObjectAPI expects. Empty or duplicate criteria get no handling here.
     */
    override suspend fun searchObjects(params: Map<String, Any>): Response<ArrayList<Objekt>> =
        objectAPI.searchObjects(params)

    override suspend fun getObjectDetails(objectId: Int) =
        objectAPI.getObjectDetails(objectId)

    override suspend fun getObjectDetailsWithOnlyLocation(objectId: Int) =
        objectAPI.getObjectDetailsWithOnlyLocation(objectId)

}
