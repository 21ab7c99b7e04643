/*
 * Stores and reads typed key-value settings in one Jetpack Preferences DataStore, with a
 * suspending and a runBlocking version of each operation. Each read takes one snapshot of the data
 * flow, uses empty preferences when reading fails with IOException, and returns the caller's
 * default when the key is absent. Each write is a single edit transaction. Models are saved as
 * JSON strings through GsonUtils, built on the string methods. The store is taken from
 * Core.context on first use, so that context must be set before any call.
 */
package com.cyrovo.lib_core.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.*
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 数据简单存取工具类 基于DataStore
 */
object DataStoreUtil {

    /**
     * Cached store, null until dataStore() first runs; every method reaches the store through
     * dataStore(), never through this field directly.
     */
    private var dataStore: DataStore<Preferences>? = null

    /**
     * The preferencesDataStore delegate gives one DataStore per Context for the file named by
     * CyroVoCoreConfig.dataStoreName.
     */
    private val Context.preference: DataStore<Preferences> by preferencesDataStore(name = CyroVoCoreConfig.dataStoreName)

    /**
     * Lazily resolves the store through the Context.preference delegate and caches it, so later
     * calls skip the delegate lookup.
     */
    private fun dataStore(): DataStore<Preferences> {
        if (dataStore == null){
            dataStore = Core.context.preference
        }
        // The check above has just assigned the field if it was null, so the non-null assertion
        // holds here.
        return dataStore!!
    }

    /**
     * 阻塞方式 写入boolean
     */
    fun writeBooleanBlock(key:String, value: Boolean) = runBlocking {
        // runBlocking holds the calling thread until the edit transaction has finished.
        writeBoolean(key, value)
    }


    /**
     * 异步方式 写入boolean
     */
    suspend fun writeBoolean(key:String, value: Boolean){
        // edit runs the change as one atomic transaction and suspends until it has been persisted.
        // The typed key wraps the plain string name.
        dataStore().edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * 阻塞方式 读取boolean
     */
    fun readBooleanBlock(key:String, defaultValue: Boolean):Boolean = runBlocking {
        // Blocks until the suspending read below returns its single value.
        readBoolean(key,defaultValue)
    }


    /**
     * 异步方式 读取boolean
     */
    suspend fun readBoolean(key:String, defaultValue: Boolean): Boolean {
        // catch turns an IOException from reading the file into one emission of empty preferences,
        // and rethrows anything else. first() then takes one snapshot and stops collecting, so
        // this is a one-time read, not an observer.
        return dataStore().data.catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    // Example: if the file can't be read, readBoolean("k", true) sees no keys and
                    // returns true.
                    emit(emptyPreferences() )
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                // 获取boolean值
                preferences[booleanPreferencesKey(key)] ?: defaultValue
            }.first()
    }


    /**
     * 阻塞方式 写入int
     */
    fun writeIntBlock(key:String, value: Int) = runBlocking {
        writeInt(key, value)
    }

    /**
     * 异步方式 写入int
     */
    suspend fun writeInt(key:String, value: Int){
        // Same transaction pattern as writeBoolean, with an int-typed key.
        dataStore().edit { preferences ->
            preferences[intPreferencesKey(key)] = value
        }
    }

    /**
     * 阻塞方式 读取int
     */
    fun readIntBlock(key:String, defaultValue: Int):Int = runBlocking {
        readInt(key,defaultValue)
    }

    /**
     * 异步方式 读取int
     */
    suspend fun readInt(key:String, defaultValue: Int):Int {
        // Same read pattern as readBoolean: an IOException gives the default, any other error
        // propagates.
        return dataStore().data.catch { exception ->
            if (exception is IOException) {
                exception.printStackTrace()
                emit(emptyPreferences() )
            } else {
                throw exception
            }
        }
            .map { preferences ->
                // 获取int值
                preferences[intPreferencesKey(key)] ?: defaultValue
            }.first()
    }

    /**
     * 阻塞方式 写入String
     */
    fun writeStringBlock(key:String, value: String) = runBlocking {
        writeString(key, value)
    }


    /**
     * 异步方式 写入String
     */
    suspend fun writeString(key:String, value: String){
        // A plain string write; writeModel also stores its JSON through this method.
        dataStore().edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    /**
     * 阻塞方式 读取String
     */
    fun readStringBlock(key:String, default: String):String = runBlocking {
        readString(key,default)
    }
    /**
     * 异步方式 读取String
     */
    suspend fun readString(key:String, default: String):String {
        // Example: with "name" never written, readString("name", "guest") returns "guest".
        return dataStore().data.catch { exception ->
            if (exception is IOException) {
                exception.printStackTrace()
                emit(emptyPreferences() )
            } else {
                throw exception
            }
        }
            .map { preferences ->
                // 获取String值
                preferences[stringPreferencesKey(key)] ?: default
            }.first()
    }


    /**
     * 阻塞方式 写入float
     */
    fun writeFloatBlock(key:String, value: Float) = runBlocking {
        writeFloat(key, value)
    }

    /**
     * 异步方式 写入float
     */
    suspend fun writeFloat(key:String, value: Float){
        // Same transaction pattern, with a float-typed key.
        dataStore().edit { preferences ->
            preferences[floatPreferencesKey(key)] = value
        }
    }

    /**
     * 阻塞方式 读取float
     */
    fun readFloatBlock(key:String, defaultValue: Float):Float = runBlocking {
        readFloat(key,defaultValue)
    }

    /**
     * 异步方式 读取float
     */
    suspend fun readFloat(key:String, defaultValue: Float):Float {
        // Same one-snapshot read, returning defaultValue when the key is missing or the read fails
        // with IOException.
        return dataStore().data.catch { exception ->
            if (exception is IOException) {
                exception.printStackTrace()
                emit(emptyPreferences() )
            } else {
                throw exception
            }
        }
            .map { preferences ->
                // 获取float值
                preferences[floatPreferencesKey(key)] ?: defaultValue
            }.first()
    }


    /**
     * 阻塞方式 写入long
     */
    fun writeLongBlock(key:String, value: Long) = runBlocking {
        writeLong(key, value)
    }

    /**
     * 异步方式 写入long
     */
    suspend fun writeLong(key:String, value: Long){
        // Same transaction pattern, with a long-typed key.
        dataStore().edit { preferences ->
            preferences[longPreferencesKey(key)] = value
        }
    }

    /**
     * 阻塞方式 读取long
     */
    fun readLongBlock(key:String, defaultValue: Long):Long = runBlocking {
        readLong(key,defaultValue)
    }

    /**
     * 异步方式 读取long
     */
    suspend fun readLong(key:String, defaultValue: Long):Long {
        // Same one-snapshot read with a long-typed key.
        return dataStore().data.catch { exception ->
            if (exception is IOException) {
                exception.printStackTrace()
                emit(emptyPreferences() )
            } else {
                throw exception
            }
        }
            .map { preferences ->
                // 获取long值
                preferences[longPreferencesKey(key)] ?: defaultValue
            }.first()
    }


    /**
     * 阻塞方式 写入模型
     */
    fun <T> writeModelBlock(key:String,value:T) = runBlocking {
        writeModel(key, value)
    }

    /**
     * 异步方式 写入模型
     */
    suspend fun <T>writeModel(key:String,value:T){
        // The value becomes a JSON string, so readString on the same key returns the raw JSON.
        val modelJson = GsonUtils.toJson(value)
        writeString(key,modelJson)
    }

    /**
     * 阻塞方式 获取模型
     */
    fun <T> readModelBlock(key:String,type:Class<T>):T? = runBlocking {
        readModel(key, type)
    }

    /**
     * 异步方式 获取模型
     */
    suspend fun <T> readModel(key:String,type:Class<T>):T?{
        // An absent key passes the empty default to GsonUtils.fromJson, and its result is returned
        // unchanged.
        val modelJson = readString(key,"")
        return GsonUtils.fromJson(modelJson,type)
    }


    /**
     * 阻塞方式 清空DataStore
     */
    fun clearBlock() = runBlocking {
        // Blocks the calling thread until every key has been removed.
        clear()
    }

    /**
     * 异步方式 清空DataStore
     */
    suspend fun clear(){
        // Removes every key in this store, including keys not written through this object, in one
        // transaction.
        dataStore().edit { preferences ->
            preferences.clear()
        }
    }


}
