package com.miririo.mod_base.router

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miririo.mod_base.UserCenter
import com.therouter.TheRouter
import com.therouter.router.Navigator

object RouterHelper {

    /**
     * 需要会员才能访问的路由集合
     */
    val vipPaths: List<String> by lazy {
        mutableListOf<String>()
    }


    /**
     * A path is allowed when the user is VIP or the path is not listed in vipPaths.
     */
    fun canAccess(path: String): Boolean {
        return UserCenter.isVip() || !vipPaths.contains(path)
    }

    @JvmStatic
    fun buildNavigator(uri: String): Navigator {
        return TheRouter.build(uri)
    }


    fun inject(target: Any) {
        TheRouter.inject(target)
    }

    fun navigate(path: String, bundle: Bundle? = null) {

        // A blocked path opens the VIP center without the bundle. That call goes through navigate
        // again, so the VIP center path must never be in vipPaths or it recurses forever.
        if (canAccess(path)) {
            buildNavigator(path)
                .with(bundle)
                .navigation()
        } else {
            navigate("/vip/VipCenterActivity")
        }
    }

    fun openFragment(path:String):Fragment?{
        return  buildNavigator(path)
            .createFragment<Fragment>()
    }

    fun navigateForResult(context: Activity, path: String, bundle: Bundle? = null, requestCode: Int) {
        buildNavigator(path)
            .with(bundle)
            .navigation(context, requestCode)
    }

    fun navigateTo(path: String, bundle: Bundle? = null) =navigate(path, bundle)

    /**
     * Skips the VIP check entirely.
     */
    fun navigateDirect(path: String, bundle: Bundle? = null) {
        buildNavigator(path)
            .with(bundle)
            .navigation()
    }

}
