package com.welmenia.media.persistence

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A nullable string kept in the MMKV that [mmkv] gives, under the property's name. */
internal fun mmkvString(mmkv: () -> MMKV) = object : ReadWriteProperty<Any, String?> {
    // Returns null when the key was never written or has been removed.
    override fun getValue(thisRef: Any, property: KProperty<*>): String? = mmkv().decodeString(property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Null removes the key, so the getter returns null again instead of an empty string.
        if (value == null) mmkv().removeValueForKey(property.name) else mmkv().encode(property.name, value)
    }
}

/** A model kept as JSON in the MMKV that [mmkv] gives, under the property's name. */
internal inline fun <reified T> mmkvJson(noinline mmkv: () -> MMKV) = object : ReadWriteProperty<Any, T?> {
    // Stored as a string under the same key, so a null model removes the key.
    private val json = mmkvString(mmkv)

    // T must be a plain class. Type arguments are erased, so a List<X> would not decode to X.
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        json.getValue(thisRef, property)?.let { GsonUtils.fromJson(it, T::class.java) }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) =
        json.setValue(thisRef, property, value?.let { GsonUtils.toJson(it) })
}
