/*
 * Makes observers added with observe skip the value the LiveData already holds, so they get only
 * values set afterwards. After normal registration, hook reaches into LiveData's private observer
 * map and finds the wrapper made for this observer. It copies the LiveData's current version into
 * that wrapper's last-seen version, so the version check that would replay the stored value finds
 * nothing new. observeForever is not overridden, so observers added that way still receive the
 * current value.
 */
package com.miririo.mod_base.base.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field

class BusMutableLiveData<T> : MutableLiveData<T>() {

    private fun hook(observer: Observer<in T>) {
        try {
            //获取mObservers对象
            val liveDataClass = LiveData::class.java
            // mObservers is private to LiveData, so it is looked up on the LiveData class rather
            // than on this subclass.
            val mObserversField = liveDataClass.getDeclaredField("mObservers")
            mObserversField.isAccessible = true

            //获取到这个成员变量的对象
            val mObserversObject = mObserversField.get(this)
            //获取mObservers内部的所有元素 get 方法
            val mObserversClass: Class<*> = mObserversObject.javaClass
            //通过mObserversObject去大字典中找到 get 方法
            val get = mObserversClass.getDeclaredMethod("get", Any::class.java)
            get.isAccessible = true

            //执行get方法找到Entry,取到Observer
            val invokeEntry = get.invoke(mObserversObject, observer)
            var observerWraper: Any? = null
            if (invokeEntry != null && invokeEntry is Map.Entry<*, *>) {
                // The entry's value is the wrapper that super.observe created around this
                // observer.
                observerWraper = invokeEntry.value
            }
            //如果observerWraper为空，抛出异常
            if (observerWraper == null) {
                // Reached when super.observe added nothing, for example for an owner already
                // destroyed; the catch below only prints it.
                throw NullPointerException("ObserverWrapper can not be null")
            }
            // mLastVersion is declared on the wrapper's parent class, hence the superclass lookup.
            val mLastVersionFiled: Field = observerWraper.javaClass.superclass!!.getDeclaredField("mLastVersion")
            mLastVersionFiled.isAccessible = true
            val mVersionField = liveDataClass.getDeclaredField("mVersion")
            mVersionField.isAccessible = true
            val mVersionObject = mVersionField.get(this)
            //把ObserverWraper的mLastVersion成员属性 设置为 LiveData对象的mVersion成员属性值
            //拿LiveData的数据覆盖 ObserverWraper
            mLastVersionFiled.set(observerWraper, mVersionObject)
            mObserversField.isAccessible = false
            get.isAccessible = false
            mLastVersionFiled.isAccessible = false
            mVersionField.isAccessible = false
        } catch (e: Exception) {
            // Any reflection failure is only logged; the observer stays registered and may receive
            // the stored value.
            e.printStackTrace()
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        // Must follow super.observe, since the wrapper is in the map only after registration.
        hook(observer)
    }

}
